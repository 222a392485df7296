/*
 * Reacts to the result of a login popup. For result code 1003 it selects the privacy button and,
 * 300 ms later, runs a ViewClickTask posted on the login button. Other codes are ignored.
 */
package app.login.callback2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.view.LoginMainView;

import app.dialog.model2.PopupInfo;
import app.dialog3.DialogCallback;

/**
 * 描述: 登录弹窗结果监听
 */
public class LoginEventListener2 extends DialogCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainView loginView;

    public LoginEventListener2(LoginMainView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onResult(PopupInfo popupInfo) {
        if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 19118, new Class[]{PopupInfo.class}, void.class).isSupported) {
            return;
        }
        // 结果码为 1003 时勾选协议并延迟执行
        if (popupInfo.code == 1003) {
            loginView.privacyBtn.setSelected(true);
            // ViewClickTask receives this listener, and through it the loginView field.
            loginView.loginButton.postDelayed(new ViewClickTask(this), 300);
        }
    }
}
