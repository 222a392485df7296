/*
 * Handles the response of an account login request made from LoginMainView. Errors and failures
 * clear the current BaseActivity's busy state and show a red toast: the server message, or a fixed
 * "login failed, please retry" text. On success, a non-null AccountVo is not applied here. It is
 * wrapped, with this callback, in a LoginAccountCallback and registered with ConfigDispatcher.
 */
package app.login.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.view.LoginMainView;
import com.ralsavex.hunter.login.vo.AccountVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import app.base.util.UtilRegistry;
import app.config.callback.ConfigDispatcher;
import app.service.adapter.ServiceRegistry;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

/**
 * 账号登录回调
 */
public class LoginCallback extends ZZCallback {
    public final LoginMainView loginView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginCallback(LoginMainView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 19111, new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        e.toString();
        // There is no null check first, but instanceof is false for null, so the busy reset is
        // simply skipped.
        if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
        }
        // The thrown error is not shown; the user sees only the fixed retry text.
        ToastUtils.makeAppText("登录失败，请重试~", ToastStyle.redStyle).show();
    }

    @Override
    public void onFail(int code, @Nullable String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 19110, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
        }
        // A message judged blank by stringUtils.isBlank, with its second argument true, falls back
        // to the fixed retry text.
        if (UtilRegistry.stringUtils.isBlank(msg, true)) {
            ToastUtils.makeAppText("登录失败，请重试~", ToastStyle.redStyle).show();
        } else {
            ToastUtils.makeAppText(msg, ToastStyle.redStyle).show();
        }
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19112, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        AccountVo vo = (AccountVo) data;
        if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 19109, new Class[]{AccountVo.class}, void.class).isSupported) {
            return;
        }
        String msg = "登录data:" + vo;
        // With no activity in front, nothing happens, not even the busy reset.
        if (ServiceRegistry.getBaseService().getCurrentActivity() != null) {
            if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
                ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
            }
            if (vo == null) {
                return;
            }

            // The account goes to ConfigDispatcher inside a LoginAccountCallback instead of being
            // applied here. Passing this lets that callback reach loginView.
            ConfigDispatcher.INSTANCE.register(new LoginAccountCallback(this, vo));
        }
    }
}
