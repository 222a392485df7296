/*
 * Clears the host activity's dialog field when its dialog is dismissed, so the activity no longer
 * holds the dismissed dialog.
 */
package app.tracking2;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.warningdialog.DialogContainerActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogContainerActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogDismissListener(DialogContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // If a patch handles the dismiss, the field keeps its old value.
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 25240, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field then stays null until something assigns a new dialog.
        this.activity.dialog = null;
    }
}
