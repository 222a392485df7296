/*
 * Checks the password or code field after each edit. In login type 1, it shows the clear button
 * only while the field holds text. Any type compares the length with view.viewState: below it,
 * login is disabled and isCodeValid is cleared. At or above it, isCodeValid is set, and login is
 * enabled only if isPhoneValid is already true. PhoneInputWatcher applies the mirror rule, so the
 * button turns on whichever field becomes valid last.
 */
package app.login.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainView;

public class PasswordInputWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainView view;

    public PasswordInputWatcher(final LoginMainView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 19100, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == editable) {
            return;
        }

        if (view.loginType == 1) {

            if (editable.length() > 0) {
                view.clearPasswordButton.setVisibility(View.VISIBLE);
            } else {
                view.clearPasswordButton.setVisibility(View.GONE);
            }
        }


        // Example with viewState 6: five characters disable the button; six characters with a
        // valid phone enable it.
        if (editable.length() < view.viewState) {
            view.loginButton.setEnabled(false);
            view.isCodeValid = false;
        } else {
            if (view.isPhoneValid) {
                view.loginButton.setEnabled(true);
            }
            view.isCodeValid = true;
        }
    }

}
