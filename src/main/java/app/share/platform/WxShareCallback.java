/*
 * Forwards the three share outcomes to the view of the SinaShareHandler it was built with, cast to
 * ShareViewDelegate: success, error with the exception message, and cancel. Each method first lets
 * PatchProxy run a patched body and skips its own when isSupported is true.
 */
package app.share.platform;

import androidx.annotation.NonNull;

import app.share2.ShareCallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.share.ShareException;

public class WxShareCallback implements ShareCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * host.view must be a ShareViewDelegate, or each callback throws ClassCastException.
	 */
	public final SinaShareHandler host;

	public WxShareCallback(SinaShareHandler host) {
		this.host = host;
	}

	@Override
	public void onSuccess() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1948, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		((ShareViewDelegate) host.view).notifySuccess();
	}

	@Override
	public void onError(@NonNull ShareException shareException) {
		if (PatchProxy.proxy(new Object[]{shareException}, this, changeQuickRedirect, false, 1947, new Class[]{ShareException.class}, Void.TYPE).isSupported) {
			return;
		}
		((ShareViewDelegate) host.view).notifyFailure(shareException.getMessage());
	}

	@Override
	public void onCancel() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1946, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		((ShareViewDelegate) host.view).cancelShare();
	}
}
