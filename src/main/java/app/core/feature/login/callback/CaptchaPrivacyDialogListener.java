package app.core.feature.login.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainView;

import app.dialog.model2.PopupInfo;
import app.dialog3.DialogCallback;

/**
 * Result of the privacy dialog shown from the "get code" button: agreeing ticks the privacy box
 * and taps the send-code button again.
 */
public class CaptchaPrivacyDialogListener extends DialogCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainView loginView;

    public CaptchaPrivacyDialogListener(LoginMainView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onResult(PopupInfo popupInfo) {
        if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 19131, new Class[]{PopupInfo.class}, void.class).isSupported) {
            return;
        }
        // 1003: agreed (same code the login-button dialog answers with)
        if (popupInfo.code == 1003) {
            loginView.privacyBtn.setSelected(true);
            loginView.sendCaptchaButton.postDelayed(() -> loginView.sendCaptchaButton.performClick(), 300);
        }
    }
}
