/*
 * Turns the supergroup share channel's outcome callbacks into calls on that channel's view: an
 * error becomes notifyFailure with the exception message, a cancel becomes cancelShare and a
 * success becomes notifySuccess. Each callback first offers the call to PatchProxy and returns
 * early when a patch reports it handled it.
 */
package app.share.platform;

import androidx.annotation.NonNull;

import app.share2.ShareCallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.share.ShareException;

public class ShareCallbackListener implements ShareCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The view is read when each callback fires, so it must already be set when the share starts, as
   * ShareManager.doShare does.
   */
  public final SupergroupShareHandler shareHandler;

  public ShareCallbackListener(SupergroupShareHandler handler) {
    this.shareHandler = handler;
  }

  @Override
  public void onError(@NonNull ShareException e) {
    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1952, new Class[]{ShareException.class}, Void.TYPE).isSupported) {
      return;
    }
    shareHandler.view.notifyFailure(e.getMessage());
  }

  @Override
  public void onCancel() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1951, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    shareHandler.view.cancelShare();
  }

  @Override
  public void onSuccess() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1953, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    shareHandler.view.notifySuccess();
  }
}
