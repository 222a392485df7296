/*
 * Handles the result of a dialog in the change-mobile flow. Depending on the popup's code, it
 * either finishes the activity hosting the listener's fragment or opens the login screen in
 * change-mobile mode.
 */
package app.login.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.activity.LoginActivity;
import com.ralsavex.hunter.login.fragment.ChangeMobilePhoneFragment;

import app.dialog.model2.PopupInfo;
import app.dialog3.DialogCallback;

public class LoginCallbackAdapter extends DialogCallback {


    public static ChangeQuickRedirect changeQuickRedirect;
    public final ChangeMobilePhoneFragment.ChangeMobileListener listener;

    public LoginCallbackAdapter(ChangeMobilePhoneFragment.ChangeMobileListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(PopupInfo popupInfo) {
        // When a Robust patch is installed for this method, the patched code runs instead and this
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false,
                18576, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (popupInfo.code) {
            // Codes 1000 and 1001 take the same path, and every code other than 1000 to 1002 does
            // nothing. For these codes the listener must be non-null, because its fragment field
            // is read.
            case 1000:
                ChangeMobilePhoneFragment.finishActivityOf(listener.fragment);
                break;
            case 1001:
                ChangeMobilePhoneFragment.finishActivityOf(listener.fragment);
                break;
            // getActivity() returns null once the fragment is detached, and that value is passed
            // on as is.
            case 1002:
                // 切换手机号
                LoginActivity.JumpToLoginActivityChangeMobile(listener.fragment.getActivity(), false, true, true);
                break;
            default:
                break;
        }
    }
}
