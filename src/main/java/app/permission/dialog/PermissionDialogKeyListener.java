/*
 * Key listener that closes the given dialog when the Back key is released.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PermissionDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public PermissionDialogKeyListener(Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface,
                               int keyCode,
                               KeyEvent keyEvent) {

        // Dismissal waits for ACTION_UP, so one press closes the dialog once. The matching
        // ACTION_DOWN is consumed without action, and every other key returns false and passes
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        // Returning true consumes Back keys, so the dialog's own Back handling never runs.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
