/*
 * Handles the reply to the captcha request on the phone-login page. On failure or error it clears
 * the busy flag of the current activity when that activity is a BaseActivity, then reports a
 * LOGINPHONEGETCAPTCHAFAIL event with the error details. On success it passes the result, with the
 * phone number kept at construction, to LoginMainView.handleValidationCodeResult.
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

import app.service.adapter.AppContext;
import i.trace.core.EventReporter;
import app.analytics.AppUtils;

public class CaptchaRequestCallback extends ZZCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for onSuccess; neither failure path uses view or phone.
     */
    public final LoginMainView view;
    public final String phone;

    public CaptchaRequestCallback(LoginMainView view, String phone) {
        this.view = view;
        this.phone = phone;
    }

    @Override
    public void onFail(int code, @Nullable String reason) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), reason}, this, changeQuickRedirect, false, 19102, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no current activity, nothing is reported at all, not even the event.
        if (AppContext.getInstance().getEventService() == null) return;
        if(AppContext.getInstance().getEventService() instanceof BaseActivity) {
            ((BaseActivity) AppContext.getInstance().getEventService()).setOnBusy(false);
        }
        // The first argument is built by AppUtils from the reason and the red toast style. The
        // rest are key/value pairs: errCode is the numeric code turned into text, and errMsg falls
        // back to the fixed failure text when reason is null.
        EventReporter.report(AppUtils.initAndGetContext(reason, app.toast.ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", AppUtils.concatStringInt("", code), "errMsg", reason == null ? "获取验证码失败" : reason, "errExp", "onFail");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 19103, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The Throwable's text becomes errExp. errCode is the fixed NO_CODE because no server code
        // exists on this path.
        String strE = e.toString();
        if (AppContext.getInstance().getEventService() == null) return;
        if(AppContext.getInstance().getEventService() instanceof BaseActivity) {
            ((BaseActivity) AppContext.getInstance().getEventService()).setOnBusy(false);
        }
        EventReporter.report(AppUtils.initAndGetContext("获取验证码失败", app.toast.ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", "NO_CODE", "errMsg", "获取验证码失败", "errExp", strE);
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19104, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null data passes the cast; any other type throws ClassCastException.
        GetvalidationCodeVo codeVo = (GetvalidationCodeVo) data;
        // A second patch point for the typed step, checked after the cast.
        if (PatchProxy.proxy(new Object[]{codeVo}, this, changeQuickRedirect, false, 19101, new Class[]{GetvalidationCodeVo.class}, Void.TYPE).isSupported) {
            return;
        }
        String stringData = "2data:" + codeVo;
        LoginMainView.handleValidationCodeResult(view, codeVo, phone);
    }

}
