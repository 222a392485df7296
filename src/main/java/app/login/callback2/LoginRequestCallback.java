/*
 * Handles the result of a login request for one AccountVo and updates the login page, the global
 * user state and the current activity. On success, with a top activity present, it clears the busy
 * flag and reports the login. If the account carries alert-window info, it only logs that a dialog
 * was shown. Otherwise it saves the account locally, fills UserLoginInfo and the view's
 * loginViewData, and closes the page. onError and onFail clear the busy flag and show a red toast.
 * The response data passed to onSuccess is used only by the patch hooks.
 */
package app.login.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.db.WXInfo;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;
import com.ralsavex.hunter.login.vo.AccountRegisterVo;
import com.ralsavex.hunter.login.vo.AccountVo;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import org.greenrobot.greendao.AbstractDao;

import app.base.util.StringUtils;
import app.base.util.UtilRegistry;
import app.res3.AnimRes;
import hunter.login.db.LoginDaoSession;
import hunter.login.db.LoginDbHolder;
import hunter.login.config.LoginConfig;
import app.login.provider.WXInfoProvider;
import app.service.adapter.PrefsStore;
import app.service.adapter.ServiceRegistry;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import i.trace.core.EventReporter;

public class LoginRequestCallback extends ZZCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AccountVo accountVo;
    public final LoginMainVirtualView loginView;

    public LoginRequestCallback(LoginMainVirtualView loginView,AccountVo mAccountVo){
        this.loginView = loginView;
        accountVo = mAccountVo;
    }

    @Override
    public void onSuccess(@Nullable Object data0) {
        // Patch hooks for this method and for its AccountRegisterVo form; if a patch handles
        // either one, nothing below runs.
        if(PatchProxy.proxy(new Object[]{data0},this,changeQuickRedirect,false,19145,new Class[]{Object.class},void.class).isSupported) {
            return;
        }
        if(PatchProxy.proxy(new Object[]{(AccountRegisterVo)data0},this,changeQuickRedirect,false,19142,new Class[]{AccountRegisterVo.class},void.class).isSupported) {
            return;
        }
        new StringBuilder("登录data:").append(accountVo).toString();
        // With no top activity, none of the work below happens, including clearing the busy flag.
        if (ServiceRegistry.getBaseService().getTopActivity() != null) {
            if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
            }
            // These two hooks let a patch on LoginMainVirtualView's success handling take over the
            // rest of this method, with the fixed arguments "请求成功", "0" and "onSuccess".
            if (PatchProxy.proxy(new Object[]{loginView, accountVo, "请求成功", "0", "onSuccess"}, null,
                    LoginMainVirtualView.changeQuickRedirect, true, 19132,
                    new Class[]{LoginMainVirtualView.class, AccountVo.class, String.class, String.class, String.class},
                    void.class).isSupported) {
                return;
            }
            if (PatchProxy.proxy(new Object[]{accountVo, "请求成功", "0", "onSuccess"}, loginView,
                    LoginMainVirtualView.changeQuickRedirect, false, 19126,
                    new Class[]{AccountVo.class, String.class, String.class, String.class}, void.class).isSupported) {
                return;
            }
            if (accountVo != null) {
                EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage",
                        "LOGININVOKELOGINSUCCESS", "loginVo", accountVo.toString());
            }
            // When there is alert-window info, only the dialog-show event is reported: no account
            // data is stored and the page stays open.
            if (accountVo != null && accountVo.getAlertWinInfo() != null) {
                EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "loginDialogShow");
            } else if (accountVo != null) {
                ((PrefsStore) ServiceRegistry.disabledSwitch).putString("preLoginMobile", loginView.mobile);
                // Unless a patch on the view handles this step, the third-party account is saved
                // to the database and the global UserLoginInfo is filled in.
                if (!PatchProxy.proxy(new Object[]{accountVo}, loginView, LoginMainVirtualView.changeQuickRedirect, false,
                        19127, new Class[]{AccountVo.class}, void.class).isSupported) {
                    // 保存第三方账号信息到本地数据库
                    WXInfo info = new WXInfo();
                    info.openID = accountVo.getThirdPartyId();
                    info.deviceId = UtilRegistry.deviceInfo.getAndroidId();
                    info.loginTime = String.valueOf(System.currentTimeMillis());
                    info.nickName = accountVo.getNickName();
                    info.sex = Integer.valueOf(accountVo.getGender());
                    info.headImageUrl = accountVo.getHeadImg();
                    // A missing session or DAO skips the save without notice. insertOrReplace
                    // overwrites a stored row with the same key. Any failure is only printed, so
                    // login goes on.
                    LoginDaoSession session = LoginDbHolder.getSession();
                    AbstractDao dao;
                    if (session == null) {
                        dao = null;
                    } else {
                        dao = session.getWXInfoDao();
                    }
                    if (dao != null) {
                        try {
                            dao.insertOrReplace(info);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                    UserLoginInfo.getInstance().setIsAuthorized(true);
                    // 以"TT=开头的票据需要补上PPU=前缀
                    String ppu = accountVo.getPpu().startsWith("\"TT=")
                            ? "PPU=" + accountVo.getPpu() : accountVo.getPpu();
                    UserLoginInfo.getInstance().setPPU(ppu);
                    UserLoginInfo.getInstance().setUID(accountVo.getUid());
                    UserLoginInfo.getInstance().setPortrait(accountVo.getHeadImg());
                    UserLoginInfo.getInstance().setNickName(accountVo.getNickName());
                    UserLoginInfo.getInstance()
                            .setIsPay(accountVo.isNeedPay(), accountVo.getNeedPayMoney(), accountVo.getResultPayMoney());
                }
                // Worked out again because the earlier value is scoped to the patchable block; the
                // view gets the same string either way.
                String ppu = accountVo.getPpu().startsWith("\"TT=")
                        ? "PPU=" + accountVo.getPpu() : accountVo.getPpu();
                loginView.loginViewData.setPPU(ppu);
                loginView.loginViewData.setUID(accountVo.getUid());
                loginView.loginViewData.setIsPay(accountVo.isNeedPay());
                loginView.loginViewData.setNeedPayMoney(accountVo.getNeedPayMoney());
                loginView.loginViewData.setResultPayMoney(accountVo.getResultPayMoney());
                loginView.loginViewData.setHeaderImage(accountVo.getHeadImg());
                loginView.loginViewData.setNickName(accountVo.getNickName());
                loginView.loginViewData.setMobile(accountVo.getMobile());
                // Both flags are set to 1 on every successful login that reaches this point,
                // whatever the account fields hold.
                loginView.loginViewData.setIsBind(1);
                loginView.loginViewData.setIsRegister(1);
                // Done again outside the patchable block, so the pay info reaches UserLoginInfo
                // even when a patch skipped that block.
                UserLoginInfo.getInstance()
                        .setIsPay(accountVo.isNeedPay(), accountVo.getNeedPayMoney(), accountVo.getResultPayMoney());
                LoginConfig.getInstance();
                // overridePendingTransition is called right after finish, so closing plays the
                // top-to-bottom animation with no enter animation.
                ServiceRegistry.getBaseService().getTopActivity().finish();
                ServiceRegistry.getBaseService().getTopActivity()
                        .overridePendingTransition(0, AnimRes.activity_close_ftom_top_to_bottom);
            } else {
                // Reached only when accountVo is null.
                ToastUtils.makeAppText("请求成功", ToastStyle.redStyle).show();
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,19144,new Class[]{Throwable.class},void.class).isSupported){
            return;
        }
        ToastUtils.makeAppText("网络异常,请稍后重试...", ToastStyle.redStyle).show();
        e.toString();
        // The busy flag is cleared only when the top activity is a BaseActivity.
        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
        }
    }

    @Override
    public void onFail(int errCode, @Nullable String errMsg) {
        if(PatchProxy.proxy(new Object[]{new Integer(errCode),errMsg},this,changeQuickRedirect,false,19143,new Class[]{int.class,String.class},void.class).isSupported){
            return;
        }
        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
        }
        // A blank message from the server falls back to a generic retry toast; otherwise the
        // server's own message is shown.
        if (((StringUtils) UtilRegistry.stringUtils).isBlank(errMsg, true)) {
            ToastUtils.makeAppText("登录失败，请重试~",ToastStyle.redStyle).show();
        } else {
            ToastUtils.makeAppText(errMsg, ToastStyle.redStyle).show();
        }

    }

}
