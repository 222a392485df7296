/* Stand-in for com.tencent.qcloud.tuikit.tuichat.presenter.ChatFileDownloadPresenter of Tencent TUIKit: fetches a message's media file. No IM file server is reachable from this host: a video already on this device is answered with its path, any other ends in an error. */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

public class ChatFileDownloadPresenter {
    /** Error code of a download that no IM file server answered. */
    public static final int ERR_NO_SERVER = 6014;

    public static void downloadVideo(VideoMessageBean message, TUIValueCallback callback) {
        if (callback == null) {
            return;
        }
        String path = message != null ? message.getVideoPath() : null;
        if (FileUtil.isFileExists(path)) {
            callback.onProgress(100, 100);
            callback.onSuccess(path);
        } else {
            callback.onError(ERR_NO_SERVER, "no IM file server reachable");
        }
    }
}
