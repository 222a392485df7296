/*
 * Receives the result of downloading a share image for an ImageShareTask. On success, the saved
 * file path becomes the share text, the media library is told about the file, and the share is
 * started with the task's handler. On failure, the url is logged, and the task's handler and
 * helper both show a failure message.
 */
package app.share.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.analytics.AppUtils;
import app.image.fresco.FrescoImageUtils;
import app.share.platform.ShareManager;
import app.log.Logger2;

/**
 * 图片下载回调
 */
public class ImageDownloadCallback implements FrescoImageUtils.ResultCallback<String> {
	public static ChangeQuickRedirect changeQuickRedirect;

    public final String imageUrl;
    public final ImageShareTask shareTask;

    public ImageDownloadCallback(ImageShareTask task, final String imageUrl) {
        this.shareTask = task;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(String filePath) {
        // When PatchProxy reports the call as supported, its handling replaces this body.
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 2120, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 图片下载成功，通知图库更新
        shareTask.shareInfo.setText(filePath);
        ShareHelper.scanMediaFile(shareTask.helper, filePath);
        ShareManager.share(shareTask.shareInfo, shareTask.handler);
    }

    @Override
    public void onFailure(Exception ex) {
        if (PatchProxy.proxy(new Object[]{ex}, this, changeQuickRedirect, false, 2121, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // 图片下载失败
        Logger2.log(30, AppUtils.newBuilderFromString("图片下载失败：").append(imageUrl).toString());
        // The handler shows its message first, then the helper shows its toast, which also clears
        // the activity's busy flag.
        shareTask.handler.showShareText(shareTask.shareInfo, "分享图片下载失败");
        ShareHelper.notifyShareFailure(shareTask.helper, shareTask.shareInfo, "分享图片下载失败");
    }
}
