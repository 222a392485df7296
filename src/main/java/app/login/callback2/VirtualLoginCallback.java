/*
 * Handles the login response for LoginMainVirtualView. With an activity in front, errors and
 * failures clear the BaseActivity busy state and report LOGINPHONEGETCAPTCHAFAIL with the code,
 * message and error text, as CaptchaCallback does. On success, a non-null AccountVo is wrapped
 * with this callback in a VirtualLoginAccountCallback and registered with ConfigDispatcher; a null
 * one is dropped.
 */
package app.login.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;
import com.ralsavex.hunter.login.vo.AccountVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import app.analytics.AppUtils;
import app.config.callback.ConfigDispatcher;
import app.service.adapter.ServiceRegistry;
import app.toast.ToastStyle;
import i.trace.core.EventReporter;

/**
 * 账号登录回调
 */
public class VirtualLoginCallback extends ZZCallback {
    public final LoginMainVirtualView virtualView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public VirtualLoginCallback(LoginMainVirtualView virtualView) {
        this.virtualView = virtualView;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 19137, new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        e.toString();
        // With no activity in front, there is no busy reset and no event report.
        if (ServiceRegistry.getBaseService().getCurrentActivity() == null) {
            return;
        }
        if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
        }

        // Reports the fixed "failed to get verification code" text with errCode NO_CODE, since a
        // thrown error has no server code; errExp holds the exception text.
        EventReporter.report(AppUtils.initAndGetContext("获取验证码失败", ToastStyle.redStyle), "loginByMobilePage",
                "LOGINPHONEGETCAPTCHAFAIL", "errCode", "NO_CODE", "errMsg", "获取验证码失败", "errExp", e.toString());
    }

    @Override
    public void onFail(int code, @Nullable String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 19136, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        if (ServiceRegistry.getBaseService().getCurrentActivity() == null) {
            return;
        }
        if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
        }
        // errCode is the numeric code as text, so 401 gives "401". A null msg is replaced by the
        // fixed failure text in errMsg, while initAndGetContext gets msg as it is.
        EventReporter.report(AppUtils.initAndGetContext(msg, ToastStyle.redStyle), "loginByMobilePage",
                "LOGINPHONEGETCAPTCHAFAIL", "errCode", AppUtils.concatStringInt("", code),
                "errMsg", msg == null ? "获取验证码失败" : msg, "errExp", "onFail");
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19138, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        AccountVo vo = (AccountVo) data;
        if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 19135, new Class[]{AccountVo.class}, void.class).isSupported) {
            return;
        }
        String msg = "2data:" + vo;
        // A null account ends here without a message, and the busy state is left as it was.
        if (vo == null) {
            return;
        }

        // The account is handed to ConfigDispatcher inside a VirtualLoginAccountCallback, which
        // also receives this callback.
        ConfigDispatcher.INSTANCE.register(new VirtualLoginAccountCallback(this, vo));
    }
}
