/*
 * Checks the phone field after each edit. Nothing happens once a captcha has been sent. Fewer than
 * 11 characters disables login and clears isPhoneValid. Eleven or more sets isPhoneValid and
 * enables login only if isCodeValid already holds. The clear-account button is shown only while
 * the field has text.
 */
package app.login.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainView;

public class PhoneInputWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainView view;

    public PhoneInputWatcher(LoginMainView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 19099, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // This return also skips the clear-button update below.
        if (view.isCaptchaSent) {
            return;
        }
        // Example: 10 digits disable login; the 11th enables it if the code is valid.
        if (s.length() < 11) {
            view.loginButton.setEnabled(false);
            view.isPhoneValid = false;
        } else {
            view.isPhoneValid = true;
            if (view.isCodeValid) {
                view.loginButton.setEnabled(true);
            }
        }
        if (s.length() > 0) {
            view.clearAccountButton.setVisibility(View.VISIBLE);
        } else {
            view.clearAccountButton.setVisibility(View.GONE);
        }
    }

}
