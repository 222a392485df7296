/*
 * Completes a login when a follow-up request returns, using the AccountVo from the earlier step
 * and the response's AccountRegisterVo. Errors and failures clear the busy state and show a red
 * toast. On success with an activity in front, it reports the login. If the account carries alert
 * window info, it only reports a dialog. Otherwise it stores the mobile, saves third-party profile
 * data to the local database, fills UserLoginInfo and the view's loginViewData, finishes the
 * current activity with a closing animation and syncs web cookies. A null AccountVo ends with a
 * "request succeeded" toast.
 */
package app.login.callback2;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.db.WXInfo;
import com.ralsavex.hunter.login.view.LoginMainView;
import com.ralsavex.hunter.login.vo.AccountRegisterVo;
import com.ralsavex.hunter.login.vo.AccountVo;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.module.webview.container.buz.cookie.WebCookieManager;

import org.greenrobot.greendao.AbstractDao;

import app.base.util.UtilRegistry;
import app.res3.AnimRes;
import hunter.login.config.LoginConfig;
import hunter.login.db.LoginDaoSession;
import hunter.login.db.LoginDbHolder;
import app.login.provider.WXInfoProvider;
import app.service.adapter.PrefsStore;
import app.service.adapter.ServiceRegistry;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import i.trace.core.EventReporter;

/**
 * 描述: 登录成功回调
 */
public class LoginSuccessCallback extends ZZCallback {
    /**
     * Account from the earlier login step; read only on success, and may be null.
     */
    public final AccountVo accountVo;
    public final LoginMainView loginView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginSuccessCallback(LoginMainView loginView, AccountVo accountVo) {
        this.loginView = loginView;
        this.accountVo = accountVo;
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 19116, new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        // The toast appears even when no activity is in front; only the busy reset depends on the
        // activity.
        ToastUtils.makeAppText("网络异常,请稍后重试...", ToastStyle.redStyle).show();
        throwable.toString();
        Activity activity = ServiceRegistry.getBaseService().getCurrentActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setOnBusy(false);
        }
    }

    @Override
    public void onFail(int code, @Nullable String msg) {
        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 19115, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        Activity activity = ServiceRegistry.getBaseService().getCurrentActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setOnBusy(false);
        }
        // Null or blank text, as judged by stringUtils.isBlank, is replaced with the fixed retry
        // text.
        if (UtilRegistry.stringUtils.isBlank(msg, true)) {
            ToastUtils.makeAppText("登录失败，请重试~", ToastStyle.redStyle).show();
        } else {
            ToastUtils.makeAppText(msg, ToastStyle.redStyle).show();
        }
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19117, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // The response body is cast to AccountRegisterVo. A null body leaves vo null, which only
        // skips the register-info step further down.
        AccountRegisterVo vo = (AccountRegisterVo) data;
        if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 19114, new Class[]{AccountRegisterVo.class}, void.class).isSupported) {
            return;
        }
        String msg = "登录data:" + accountVo;
        Activity activity = ServiceRegistry.getBaseService().getCurrentActivity();
        // Without a foreground activity, none of the login state below is written.
        if (activity != null) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setOnBusy(false);
            }
            // These two checks consult LoginMainView's own hook: first a static entry taking the
            // view, then an instance entry on loginView. Both get the fixed success text, code "0"
            // and the onSuccess tag. If either one handles the call, the rest is skipped.
            if (PatchProxy.proxy(new Object[]{loginView, accountVo, vo, "请求成功", "0", "onSuccess"}, null,
                    LoginMainView.changeQuickRedirect, true, 19094,
                    new Class[]{LoginMainView.class, AccountVo.class, AccountRegisterVo.class, String.class,
                            String.class, String.class}, void.class).isSupported) {
                return;
            }
            if (PatchProxy.proxy(new Object[]{accountVo, vo, "请求成功", "0", "onSuccess"}, loginView,
                    LoginMainView.changeQuickRedirect, false, 19084,
                    new Class[]{AccountVo.class, AccountRegisterVo.class, String.class, String.class,
                            String.class}, void.class).isSupported) {
                return;
            }
            if (accountVo != null) {
                // The whole account text is attached to the LOGININVOKELOGINSUCCESS event.
                EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage",
                        "LOGININVOKELOGINSUCCESS", "loginVo", accountVo.toString());
            }
            // An alert window on the account stops the flow after the dialog event, so no state is
            // saved and the activity stays open.
            if (accountVo != null && accountVo.getAlertWinInfo() != null) {
                EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "loginDialogShow");
            } else if (accountVo != null) {
                ((PrefsStore) ServiceRegistry.disabledSwitch).putString("preLoginMobile", loginView.mobile);
                // This block runs only when LoginMainView's hook does not take the call. The
                // loginViewData updates after it run either way.
                if (!PatchProxy.proxy(new Object[]{accountVo}, loginView, LoginMainView.changeQuickRedirect, false,
                        19085, new Class[]{AccountVo.class}, void.class).isSupported) {
                    // 保存第三方账号信息并更新登录态
                    WXInfo info = new WXInfo();
                    info.openID = accountVo.getThirdPartyId();
                    info.deviceId = UtilRegistry.deviceInfo.getAndroidId();
                    // loginTime is the current epoch time in milliseconds as a decimal string.
                    info.loginTime = String.valueOf(System.currentTimeMillis());
                    info.nickName = accountVo.getNickName();
                    info.sex = Integer.valueOf(accountVo.getGender());
                    info.headImageUrl = accountVo.getHeadImg();
                    LoginDaoSession daoSession = LoginDbHolder.getSession();
                    AbstractDao dao;
                    // The session may be null. The dao then stays null and the save is skipped
                    // instead of throwing.
                    if (daoSession == null) {
                        dao = null;
                    } else {
                        dao = daoSession.getWXInfoDao();
                    }
                    if (dao != null) {
                        // insertOrReplace overwrites a row with the same key. Any error is printed
                        // and swallowed, so a failed write does not stop the login.
                        try {
                            dao.insertOrReplace(info);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    // Marks the shared UserLoginInfo singleton as authorized and copies into it
                    // the ppu, uid, portrait, nickname and pay state.
                    UserLoginInfo.getInstance().setIsAuthorized(true);
                    UserLoginInfo.getInstance().setPPU(accountVo.getPpu());
                    UserLoginInfo.getInstance().setUID(accountVo.getUid());
                    UserLoginInfo.getInstance().setPortrait(accountVo.getHeadImg());
                    UserLoginInfo.getInstance().setNickName(accountVo.getNickName());
                    UserLoginInfo.getInstance()
                            .setIsPay(accountVo.isNeedPay(), accountVo.getNeedPayMoney(), accountVo.getResultPayMoney());
                }
                // The view's own data mirrors the account. Bind and register flags are set to 1
                // for every account that reaches this point.
                loginView.loginViewData.setPPU(accountVo.getPpu());
                loginView.loginViewData.setUID(accountVo.getUid());
                loginView.loginViewData.setIsPay(accountVo.isNeedPay());
                loginView.loginViewData.setNeedPayMoney(accountVo.getNeedPayMoney());
                loginView.loginViewData.setResultPayMoney(accountVo.getResultPayMoney());
                loginView.loginViewData.setHeaderImage(accountVo.getHeadImg());
                loginView.loginViewData.setNickName(accountVo.getNickName());
                loginView.loginViewData.setMobile(accountVo.getMobile());
                loginView.loginViewData.setIsBind(1);
                loginView.loginViewData.setIsRegister(1);
                // Pay state is written to UserLoginInfo again here, so it is set even when the
                // hook took the block above.
                UserLoginInfo.getInstance()
                        .setIsPay(accountVo.isNeedPay(), accountVo.getNeedPayMoney(), accountVo.getResultPayMoney());
                // Only a non-null response contributes the edit-user-info flag.
                if (vo != null) {
                    UserLoginInfo.getInstance().setAccountRegisterVo(vo.getNeedEditUserInfo());
                }
                LoginConfig.getInstance();
                // overridePendingTransition is called right after finish so that the exit
                // animation applies, with 0 meaning no enter animation. Each line fetches the
                // current activity again.
                ServiceRegistry.getBaseService().getCurrentActivity().finish();
                ServiceRegistry.getBaseService().getCurrentActivity()
                        .overridePendingTransition(0, AnimRes.activity_close_ftom_top_to_bottom);
                // Cookies are synced for a fixed web page, using the application context and the
                // same address parsed as a Uri.
                WebCookieManager.Companion.getInstance()
                        .syncCookie(UtilRegistry.appInfo.getContext(),
                                "https://m.market.example/market/goods-detail?needHideHead=1",
                                Uri.parse("https://m.market.example/market/goods-detail?needHideHead=1"));
            } else {
                // Reached only when accountVo is null.
                ToastUtils.makeAppText("请求成功", ToastStyle.redStyle).show();
            }
        }
    }
}
