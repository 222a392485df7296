/*
 * Finishes the warning dialog's host activity when any dialog button is pressed, after recording
 * the click for auto tracking.
 */
package app.tracking2;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.module.warningdialog.DialogContainerActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DialogContainerActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogButtonListener(DialogContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If a patch handles the click, the activity is left running.
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 25239, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The click is tracked before finish is called, so the event is recorded while the dialog
        // and activity still exist.
        AutoTrackClick.INSTANCE.autoTrackDialogOnClick(dialog, which);
        activity.finish();
    }
}
