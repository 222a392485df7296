/* Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean of Tencent TUIKit: an image message and the local path of its picture. */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        setExtra("[图片]");
    }
}
