/*
 * Hides the soft keyboard for the focused view in the activity that ServiceRegistry.appInfo, cast
 * to ContextResources, reports as current. Nothing happens when no view has focus or when the
 * input method is not active.
 */
package app.relation.callback;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardHelper {
    /************** robust 补丁注入字段  **************/
    public static ChangeQuickRedirect changeQuickRedirect;//启用hotfix 需要配置项

    public static void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18002, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Assumes getCurrentActivity returns a non-null activity, because a null here throws
            // on the next line.
            Activity activity = ((ContextResources) ServiceRegistry.appInfo).getCurrentActivity();
            View focusView = activity.getCurrentFocus();
            if (focusView != null) {
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager = (InputMethodManager) focusView.getContext().getSystemService("input_method");
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(focusView.getApplicationWindowToken(), 0);
                }

            }
        }
    }

}
