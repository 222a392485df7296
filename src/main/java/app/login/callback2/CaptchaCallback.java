/*
 * Handles the three outcomes of a verification-code request for a phone login. On error or
 * failure, if an activity is in front, it clears that activity's busy state when it is a
 * BaseActivity and reports a LOGINPHONEGETCAPTCHAFAIL event on the loginByMobilePage page. On
 * success it passes the response, with the stored view and phone, to
 * LoginMainView.handleValidationCodeResult. Each method first asks PatchProxy whether the static
 * changeQuickRedirect hook handles the call, and returns at once if it does.
 */
package app.login.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.view.LoginMainView;
import com.ralsavex.hunter.login.vo.GetvalidationCodeVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import app.analytics.AppUtils;
import app.service.adapter.ServiceRegistry;
import app.toast.ToastStyle;
import i.trace.core.EventReporter;

/**
 * 获取验证码回调
 */
public class CaptchaCallback extends ZZCallback {
    /**
     * Static redirect hook shared by all instances; PatchProxy reads it at the top of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginMainView loginView;
    /**
     * The phone number the code was requested for, passed unchanged to the result handler.
     */
    public final String phone;

    public CaptchaCallback(LoginMainView loginView, String phone) {
        this.loginView = loginView;
        this.phone = phone;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 19107, new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        e.toString();
        // With no foreground activity there is nothing to unblock, and the failure is not reported
        // either.
        if (ServiceRegistry.getBaseService().getCurrentActivity() == null) {
            return;
        }
        if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
        }
        // The report context comes from AppUtils.initAndGetContext with the fixed failure text and
        // red style. errCode is fixed to NO_CODE because a thrown error has no server code, and
        // errExp carries the exception text.
        EventReporter.report(AppUtils.initAndGetContext("获取验证码失败", ToastStyle.redStyle),
                "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL",
                "errCode", "NO_CODE", "errMsg", "获取验证码失败", "errExp", e.toString());
    }

    @Override
    public void onFail(int code, @Nullable String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 19106, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        if (ServiceRegistry.getBaseService().getCurrentActivity() == null) {
            return;
        }
        if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
        }
        // errCode is the server code as text, so code 500 gives "500". A null msg is reported as
        // the fixed failure text, and errExp marks the path as onFail.
        EventReporter.report(AppUtils.initAndGetContext(msg, ToastStyle.redStyle), "loginByMobilePage",
                "LOGINPHONEGETCAPTCHAFAIL", "errCode", AppUtils.concatStringInt("", code),
                "errMsg", msg == null ? "获取验证码失败" : msg, "errExp", "onFail");
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19108, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        GetvalidationCodeVo vo = (GetvalidationCodeVo) data;
        // A second check keyed by the typed value lets the hook take over handling of the cast
        // result. A null data gives a null vo, which is still passed on below.
        if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 19105, new Class[]{GetvalidationCodeVo.class}, void.class).isSupported) {
            return;
        }
        String msg = "data:" + vo;
        // This path does not clear the busy state itself.
        LoginMainView.handleValidationCodeResult(loginView, vo, phone);
    }
}
