/*
 * Runs an optional Kotlin no-argument callback when a dialog is dismissed.
 */
package webview.client;

import android.content.DialogInterface;

import com.meituan.robust.PatchProxy;
import com.ralsavex.module.webview.container.helper.WebFileChooseHelper;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
   @Override
   public final void onDismiss(DialogInterface dialog) {
      Function0 callback = this.callback;
      // The callback runs only if no patch handled the call, checked statically through
      // WebFileChooseHelper's redirect field, and if the callback is not null; a null callback is
      // skipped.
      if (!PatchProxy.proxy(new Object[]{callback, dialog}, null, WebFileChooseHelper.changeQuickRedirect, true, 26403, new Class[]{Function0.class, DialogInterface.class}, Void.TYPE).isSupported && callback != null) {
         callback.invoke();
      }
   }

   public final Function0 callback;

   public DismissCallbackListener(Function0 callback) {
      this.callback = callback;
   }
}
