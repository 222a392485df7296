/*
 * Passes a sex picker result of 1 or 2 into the holder SexDialog and runs its onSexSelected; other
 * codes are ignored.
 */
package app.dialog;

import app.dialog.model2.PopupInfo;
import app.dialog3.DialogCallback;

public class SexEventListener extends DialogCallback {
    public final SexDialog dialog;

    public SexEventListener(SexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(PopupInfo info) {
        int resultCode = info.code;
        if (resultCode == 1 || resultCode == 2) {
            dialog.selectedSex = resultCode;
            // onSexSelected must be set before a result arrives.
            dialog.onSexSelected.run();
        }
    }
}
