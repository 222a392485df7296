/*
 * Keeps the login button and clear icon of a LoginMainVirtualView in step with the phone field.
 * Only afterTextChanged does any work. It sets phoneValid from the text length and enables the
 * button when captchaValid is also set, then shows the clear icon whenever the field has text.
 */
package app.login.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;

public class PhoneInputWatcher2 implements TextWatcher {
    public final LoginMainVirtualView virtualView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneInputWatcher2(LoginMainVirtualView loginView) {
        this.virtualView = loginView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 19140, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // 输入满 11 位才视为完整，另一项也完整时启用按钮
        if (editable.length() < 11) {
            virtualView.loginButton.setEnabled(false);
            virtualView.phoneValid = false;
        } else {
            virtualView.phoneValid = true;
            if (virtualView.captchaValid) {
                virtualView.loginButton.setEnabled(true);
            }
        }
        // Only emptiness matters here: one character shows the icon, and an empty field hides it
        // with GONE so it takes no space.
        if (editable.length() > 0) {
            virtualView.clearAccountIcon.setVisibility(View.VISIBLE);
        } else {
            virtualView.clearAccountIcon.setVisibility(View.GONE);
        }
    }
}
