/*
 * Runs once a storage permission request answers, and downloads the share image when permission is
 * granted. A granted result builds the image url from the share content and wraps this task in an
 * ImageDownloadCallback. It then starts a Fresco fetch whose BitmapSaveSubscriber reports back to
 * that callback, which reads this task's helper, shareInfo and handler to finish or fail the
 * share. A denied result fails at once with a missing-permission message.
 */
package app.share.base;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

import app.image.fresco.BitmapSaveSubscriber;
import app.image.fresco.FrescoImageUtils;
import app.base.util.UtilRegistry;
import app.privacy.permission.event.ResultCallback;
import app.log.Logger2;

/**
 * 图片分享任务
 */
public class ImageShareTask implements ResultCallback<Boolean> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final ShareHelper helper;
	public final ShareInfoProxy shareInfo;
	public final ShareHandler handler;

	public ImageShareTask(ShareHelper helper, ShareInfoProxy shareInfo, ShareHandler handler) {
		this.helper = helper;
		this.shareInfo = shareInfo;
		this.handler = handler;
	}

	@Override
	public void onResult(Boolean isGranted) {
		if (PatchProxy.proxy(new Object[]{isGranted}, this, changeQuickRedirect, false, 2118, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// isGranted must be non-null, since it is unboxed here.
		if (isGranted) {
            // The image url is the share info's image, fixed for the CDN with size 0; an empty
            // one takes the failure branch below.
            String imageUrl = FrescoImageUtils.fixCdnUrl(shareInfo.shareContent.getUrl(), 0);
			// 图片下载成功后扫描图片更新图库并分享
			ImageDownloadCallback callback = new ImageDownloadCallback(this, imageUrl);
			// Unless FrescoImageUtils' own redirect takes the request, a url that UtilRegistry's
			// string check judges empty fails at once with a null exception. Any other url is
			// fetched and decoded by Fresco, with the subscriber run through CallerThreadExecutor.
			if (!PatchProxy.proxy(new Object[]{imageUrl, callback}, null, FrescoImageUtils.changeQuickRedirect, true, 31406, new Class[]{String.class, FrescoImageUtils.ResultCallback.class}, Void.TYPE).isSupported) {
				if (UtilRegistry.stringUtil.isEmpty(imageUrl, true)) {
					callback.onFailure(null);
				} else {
					ImageRequest request = ImageRequest.fromUri(imageUrl);
					Fresco.getImagePipeline().fetchDecodedImage(request, UtilRegistry.appInfo.getContext())
							.subscribe(new BitmapSaveSubscriber(imageUrl, callback), CallerThreadExecutor.getInstance());
				}
			}
		} else {
			Logger2.log(30, "未授权存储权限，图片分享失败");
			handler.showShareText(shareInfo, "缺少存储权限，分享图片下载失败");
			ShareHelper.notifyShareFailure(helper, shareInfo, "缺少存储权限，分享图片下载失败");
		}
	}
}
