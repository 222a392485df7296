/*
 * Dialog result callback. When the popup reports code 1003, it marks the privacy button selected
 * and, through ClickRunnable, posts a click on the login button to run 300 ms later. Every other
 * code is ignored.
 */
package app.login.callback2;

import app.dialog.model2.PopupInfo;
import app.dialog3.DialogCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;

public class LoginEventListener3 extends DialogCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LoginMainVirtualView loginView;

    public LoginEventListener3(LoginMainVirtualView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onResult(PopupInfo popupInfo) {
        if(PatchProxy.proxy(new Object[]{popupInfo},this, changeQuickRedirect,false,19146,new Class[]{PopupInfo.class},void.class).isSupported){
            return;
        }
        if (popupInfo.code == 1003) {
            // 勾选隐私协议后延迟触发登录按钮点击
            loginView.privacyBtn.setSelected(true);
            // postDelayed queues the click on the button's message queue, so it runs after this
            // callback has returned.
            loginView.loginButton.postDelayed(new ClickRunnable(this), 300);
        }
    }
}
