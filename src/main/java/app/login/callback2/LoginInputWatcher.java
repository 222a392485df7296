/*
 * Watches an input field on the login view and updates that view after each edit. It shows the
 * clear icon while the field has text, and it tracks whether the text has reached the length held
 * in loginView.mode. Only afterTextChanged does anything; the other two callbacks are empty.
 */
package app.login.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;

public class LoginInputWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainVirtualView loginView;


    public LoginInputWatcher(LoginMainVirtualView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(PatchProxy.proxy(new Object[]{s},this, changeQuickRedirect,false,19141, new Class[]{Editable.class},void.class).isSupported){
            return;
        }
        if(s == null){
            return;
        }
        if (s.length() > 0) {
            loginView.clearPasswordIcon.setVisibility(View.VISIBLE);
        } else {
            loginView.clearPasswordIcon.setVisibility(View.GONE);
        }
        // mode works as the minimum length. With mode 6, "12345" disables the button and clears
        // captchaValid, while "123456" sets captchaValid.
        if (s.length() < loginView.mode) {
            loginView.loginButton.setEnabled(false);
            loginView.captchaValid = false;
        } else {
            // The button is enabled only if the phone number is also valid; otherwise its enabled
            // state is left unchanged.
            if (loginView.phoneValid) {
                loginView.loginButton.setEnabled(true);
            }
            loginView.captchaValid = true;
        }

    }
}
