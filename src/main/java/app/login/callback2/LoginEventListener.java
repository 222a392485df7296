/*
 * Dialog callback for the login page. On result code 1003 it selects the privacy button, then
 * posts a DelayedViewClickTask that taps the send-captcha button after 300 ms.
 */
package app.login.callback2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainView;

import app.dialog3.DialogCallback;
import app.dialog.model2.PopupInfo;

public class LoginEventListener extends DialogCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainView view;

    public LoginEventListener(LoginMainView view) {
        this.view = view;
    }


    @Override
    public void onResult(PopupInfo popupInfo) {
        if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 19096, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other code is ignored.
        if (popupInfo.code == 1003) {
            view.privacyBtn.setSelected(true);
            // postDelayed runs the task on the UI thread 300 ms later, through the button's own
            // handler.
            view.sendCaptchaButton.postDelayed(new DelayedViewClickTask(this), 300);
        }
    }

}
