/*
 * Receives dialog results; both hooks are no-ops, so a subclass overrides whichever form it needs.
 */
package app.dialog3;

import app.dialog.model2.PopupInfo;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class DialogCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onResult(PopupInfo popupInfo){

    }

    public void onResultWithTag(PopupInfo popupInfo, String tag){

    }
}
