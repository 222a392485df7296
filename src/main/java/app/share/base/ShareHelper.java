/*
 * Shows share failures and registers downloaded files with the media library. notifyShareFailure
 * and scanMediaFile are static entry points that take a ShareHelper instance, and ImageShareTask
 * and ImageDownloadCallback call them with the task's helper.
 */
package app.share.base;

import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

import app.service.adapter.ServiceRegistry;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.log.Logger2;

import java.io.File;

/**
 * 分享操作相关工具方法
 */
public final class ShareHelper {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 创建ShareHelper
	 */
	public static ShareHelper create() {
		// Returns the PatchProxy result when supported, and otherwise a new instance on each call.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2099, new Class[0], ShareHelper.class);
		if (proxy.isSupported) {
			return (ShareHelper) proxy.result;
		}
		return new ShareHelper();
	}

	/**
	 * 通知分享失败
	 *
	 * @param shareInfo 分享内容
	 * @param toast     提示语
	 */
    public static void notifyShareFailure(ShareHelper shareHelper, ShareInfoProxy shareInfo, String toast) {
		if (PatchProxy.proxy(new Object[]{shareHelper, shareInfo, toast}, null, changeQuickRedirect, true, 2117, new Class[]{ShareHelper.class, ShareInfoProxy.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// shareHelper must be non-null, since the work runs on it.
		shareHelper.showFailure(shareInfo, toast);
	}

	/**
	 * 展示分享失败提示
	 */
	public final void showFailure(ShareInfoProxy shareInfo, String toast) {
		if (PatchProxy.proxy(new Object[]{shareInfo, toast}, this, changeQuickRedirect, false, 2114, new Class[]{ShareInfoProxy.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Both the reference and its target are checked, since the activity may already be gone; a
		// live activity has its busy flag cleared.
		if (shareInfo.activityRef != null && shareInfo.activityRef.get() != null) {
			shareInfo.activityRef.get().setOnBusy(false);
		}
		// A toast that Logger2.isEmpty judges empty falls back to the generic 分享失败 message.
		if (Logger2.isEmpty(toast)) {
			ToastUtils.makeAppText("分享失败", ToastStyle.legacyStyle).show();
		} else {
			ToastUtils.makeAppText(toast, ToastStyle.legacyStyle).show();
		}
	}

	/**
	 * 扫描文件更新媒体库
	 *
	 * @param filePath 文件路径
	 */
	public static void scanMediaFile(ShareHelper shareHelper, final String filePath) {
		if (PatchProxy.proxy(new Object[]{shareHelper, filePath}, null, changeQuickRedirect, true, 2116, new Class[]{ShareHelper.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// A second PatchProxy check, under the instance's own redirect entry, guards the scan
		// itself.
		if (!PatchProxy.proxy(new Object[]{filePath}, shareHelper, changeQuickRedirect, false, 2113, new Class[]{String.class}, Void.TYPE).isSupported) {
			try {
				// 分享前扫描图片文件
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(new File(filePath)));
				ServiceRegistry.getBaseService().getAppContext().sendBroadcast(intent);
			} catch (Exception e) {
				// Any failure in building or sending the broadcast is logged under "share" and not
				// rethrown, so the caller goes on to start the share.
				ServiceRegistry.getAuthService().logMessage("share", e.toString());
			}
		}
	}

}
