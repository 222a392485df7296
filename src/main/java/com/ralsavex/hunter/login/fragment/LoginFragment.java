/*
 * Runs the login screen. onCreateView inflates the layout, registers the fragment on the event bus
 * and calls initView, which wires the click targets and hands LoginMainView this fragment's
 * LoginViewData, privacy checkbox, fragment manager, cancellable and target page. Bus events for
 * slide-captcha success and for switching to mobile login are forwarded to LoginMainView, and the
 * captcha event only while `visible` is true (set in onResume, cleared in onStop). loginFinish
 * copies an AccountVo into loginViewData, then either keeps an unbound account in memory and
 * publishes it through the static sLoginData, or persists a bound account and routes to the main
 * page. Most methods first ask PatchProxy.proxy and, when it reports the call as supported, return
 * its result and skip their own body.
 */
package com.ralsavex.hunter.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.zennolio.common.widget.ZZImageButton;
import com.ralsavex.hunter.login.activity.LoginActivity;
import com.ralsavex.hunter.login.db.WXInfo;
import com.ralsavex.hunter.login.view.LoginMainView;
import com.ralsavex.hunter.login.vo.AccountVo;
import com.ralsavex.hunter.login.vo.LoginAndResgisterResultVo;
import com.ralsavex.hunter.login.vo.LoginViewData;
import com.ralsavex.hunter.login.vo.UserBasicInfo;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.privacy.state.PrivacyFlag;
import app.platform.base.util.context.ContextRegistry;
import app.base.util.ContextResources;
import app.res3.LoginLayoutIds;
import app.res3.ViewIds;
import app.net.request.EventBusHelper;
import hunter.login.config.LoginConfig;
import app.login.provider.WXInfoProvider;
import app.login.request.CaptchaRequest;
import app.login.request.RequestParams2;
import app.config.callback.Constants;
import app.config.callback.LoginInfoService;
import app.router2.RouteDispatcher;
import app.platform.service.adapter.ServiceRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model2.PopupInfo;
import app.analytics.AppUtils;
import i.trace.core.EventReporter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

@NBSInstrumented
public final class LoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static redirect handle passed, with a per-method number, to every PatchProxy.proxy call in
     * this class; no code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 登陆数据的VO
     **/
    private static LoginViewData sLoginData;
    /**
     * Per-fragment login state: loginFinish and getWXInfo write into it, and initView hands this
     * same instance to LoginMainView.
     */
    private LoginViewData loginViewData = new LoginViewData();
    /**
     * 是否需要微信直接登陆
     **/
    private boolean loginWechatDirect;
    /**
     * Read only in loginFinish, where a null or empty value makes a registered user's login finish
     * the activity; nothing in this class assigns it.
     */
    private String resultVoHint;
    /**
     * 登录主视图
     **/
    private LoginMainView loginMainView;
    /**
     * 判断当前是否处在可前台显示的可见阶段
     */
    private boolean visible = false;
    /**
     * 为true时onResume中将页面置为忙碌状态
     */
    private boolean loadingShow = false;
    /**
     * 登陆类型
     **/
    private int operatorType = 0;
    /**
     * 目标地址，点击登陆后想要跳转的地址
     **/
    private int targetPage = -1;
    /**
     * Defaults to true and changes only through setmIsNeedRealLogin.
     */
    private boolean mIsNeedRealLogin = true;
    /**
     * 隐私政策控件:勾选图标
     **/
    private ZZImageButton privacyBtn;

    /**
     * 登录来源
     */
    private int loginSource = 0;
    /**
     * 短信登录带入的手机号
     */
    private String phoneFromLoginBySms = "";

    /**
     * 微信登录Icon
     */
    private ImageView ivLoginWechat;

    /**
     * Returns the static sLoginData, which stays null until setLoginViewData runs, for example
     * from loginFinish for an unbound account.
     */
    public static LoginViewData getLoginViewData() {
        return sLoginData;
    }

    public void loginWechat() {
    }

    /**
     * Creates the WXInfo inside loginViewData on first use, so on the normal path callers get a
     * non-null object, and repeated calls return that same object. This is why the field writes in
     * getWXInfo(LoginAndResgisterResultVo) all land on one instance.
     */
    private WXInfo getWXInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18615,
                new Class[0], WXInfo.class);
        if (proxyResult.isSupported) {
            return (WXInfo) proxyResult.result;
        } else {
            if (loginViewData.getWxInfo() == null) {
                loginViewData.setWxInfo(new WXInfo());
            }
            return loginViewData.getWxInfo();
        }
    }

    /**
     * Static, so it works from the current activity's focused view rather than from this fragment.
     * It returns quietly when nothing has focus, and hides the soft keyboard only when the input
     * method manager reports itself active.
     */
    public static void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18617,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = ((ContextResources) ContextRegistry.resources).getCurrentActivity().getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager inputManger = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputManger.isActive()) {
            inputManger.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Must run right after inflation: onClick, showPrivacyDialog and the bus handlers dereference
     * ivLoginWechat, privacyBtn and loginMainView, which are assigned here. targetPage is passed
     * by value, so a setTargetPage call made after this point changes only this fragment's field,
     * not what LoginMainView was given.
     */
    private void initView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 18614, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This fragment is the one click listener for all five views, and onClick tells them apart
        // by view id.
        inflate.findViewById(ViewIds.back_img).setOnClickListener(this);
        //  协议
        inflate.findViewById(ViewIds.tv_agree).setOnClickListener(this);
        // 隐私政策
        inflate.findViewById(ViewIds.tv_privacy_policy).setOnClickListener(this);
        // 微信登录
        ivLoginWechat = inflate.findViewById(ViewIds.iv_login_wechat);
        ivLoginWechat.setOnClickListener(this);
        /** 隐私政策选择 **/
        privacyBtn = inflate.findViewById(ViewIds.ib_read_tip_select);
        privacyBtn.setOnClickListener(this);
        /** 登录输入框处理 **/
        loginMainView = inflate.findViewById(ViewIds.loginMainView);
        // LoginMainView gets the same button instance that onClick toggles and that the privacy
        // dialog selects.
        loginMainView.setPrivacyBtn(privacyBtn);
        loginMainView.setLoginViewData(loginViewData);
        loginMainView.setFragmentManager(getFragmentManager());
        loginMainView.setiCancellable(getCancellable());
        loginMainView.setTargetPage(targetPage);
    }


    /**
     * A null loginVo only reports the failure with the three error strings. Otherwise the success
     * is reported and the account fields are copied into loginViewData. The isBind flag then picks
     * the path: an unbound account is saved in memory only and returns early, while a bound
     * account is persisted and goes on to the registration checks and navigation.
     */
    private void loginFinish(AccountVo loginVo, String errMsg, String errCode, String errExp) {
        if (PatchProxy.proxy(new Object[]{loginVo, errMsg, errCode, errExp},
                this, changeQuickRedirect, false, 18620, new Class[]{AccountVo.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (loginVo != null) {
            EventReporter.report(ServiceRegistry.app().getContext(), "pageLoginAndRegister", "LOGININVOKELOGINSUCCESS", "loginVo", loginVo.toString());
        }
        Bundle args = null;
        if (null != loginVo) {
            // 弹窗内容
            loginVo.getAlertWinInfo();

            if (null != loginVo) {
                loginViewData.setPPU(loginVo.getPpu());
                loginViewData.setUID(loginVo.getUid());
                loginViewData.setIsPay(loginVo.isNeedPay());
                loginViewData.setNeedPayMoney(loginVo.getNeedPayMoney());
                loginViewData.setResultPayMoney(loginVo.getResultPayMoney());
                loginViewData.setHeaderImage(loginVo.getHeadImg());
                loginViewData.setNickName(loginVo.getNickName());
                // isBind is stored as an int, 1 when bound and 0 when not.
                if (loginVo.isBind()) {
                    loginViewData.setIsBind(1);
                } else {
                    loginViewData.setIsBind(0);
                }
                // The unbound branch returns here, so toastType, the pay-info update and every
                // route jump below run only for bound accounts.
                if (loginVo.isBind() == false) {
                    loginViewData.setIsRegister(loginVo.isRegister() ? 1 : 0);
                    // The memory save runs before publishing to sLoginData, so readers of
                    // getLoginViewData see a UserLoginInfo already holding the new ppu and uid.
                    saveWXInfoAndZZInfoInMem();
                    setLoginViewData(loginViewData);
                    args = new Bundle();
                    args.putParcelable("data", loginViewData);
                    return;
                } else {
                    // A bound account is written to the WXInfo table and to UserLoginInfo before
                    // any navigation is decided.
                    saveWXInfoAndZZInfo();
                }

                /** bind就是登陆 **/
                if (loginVo.isRegister()) {
                    loginViewData.setIsRegister(1);
                    // Picks toastType from operatorType: 2 gives 1, and any other value, including
                    // the default 0, gives 6.
                    if (operatorType == 2) {
                        Constants.toastType = 1;
                    } else {
                        Constants.toastType = 6;
                    }

                    // When a previous UID is stored and differs from the new one, the app jumps to
                    // the main page with intent flags 0x00008000 and finishes this activity, but
                    // only if the fragment is still added. With no previous UID or the same UID,
                    // the activity finishes only when resultVoHint is null or empty.
                    if (!ServiceRegistry.strings().isEmpty(UserLoginInfo.getInstance().getPRE_UID(), false)
                            && !UserLoginInfo.getInstance().getPRE_UID().equals(loginVo.getUid())) {
                        // 直接回到首页
                        if (isAdded()) {
                            RouteBus bus = RouteDispatcher.newBus();
                            bus.group = "core";
                            bus.page = "mainPage";
                            bus.action = "jump";
                            bus.intentFlags = 0x00008000;
                            bus.jumpFromContext(getActivity());
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    } else if (ServiceRegistry.strings().isNullOrEmpty(resultVoHint, true)) {
                        getActivity().finish();
                    }
                    // Writes the pay state into UserLoginInfo straight from loginVo, after
                    // saveWXInfoAndZZInfo has already stored the copy held in loginViewData.
                    UserLoginInfo.getInstance().setIsPay(loginVo.isNeedPay(), loginVo.getNeedPayMoney(), loginVo.getResultPayMoney());

                    // 处理拉起登录
                    if (targetPage == 33) {
                        RouteBus bus = RouteDispatcher.newBus();
                        bus.group = "core";
                        bus.page = "mainPage";
                        bus.action = "jump";
                        bus.putInt("tabId", 2).jumpFromContext(getActivity());
                    }

                    if (targetPage == 34) {
                        RouteBus bus = RouteDispatcher.newBus();
                        bus.group = "core";
                        bus.page = "mainPage";
                        bus.action = "jump";
                        bus.putInt("tabId", 1).jumpFromContext(getActivity());
                    }

                    if (targetPage == 36) {
                        RouteBus bus = RouteDispatcher.newBus();
                        bus.group = "core";
                        bus.page = "mainPage";
                        bus.action = "jump";
                        bus.putInt("tabId", 4).jumpFromContext(getActivity());
                    }
                } else {
                    // 未注册用户
                    loginViewData.setIsRegister(0);
                    args = new Bundle();
                    args.putParcelable("data", loginViewData);
                }

                LoginInfoService.getInstance();
            }
        } else {
            // Failure report carries errMsg, errCode and errExp exactly as received, which may be
            // null.
            EventReporter.report(ServiceRegistry.app().getContext(), "pageLoginAndRegister", "LOGININVOKELOGINFAIL", "errMsg", errMsg, "errCode", errCode, "errExp", errExp);
        }
    }

    /**
     * 保存微信和转转用户信息
     */
    private void saveWXInfoAndZZInfo() {
        // The DAO comes from LoginConfig.loginListener, and the database step is skipped when the
        // provider or its DAO is null. deleteAll runs before insertOrReplace, so the table ends up
        // holding only the current WXInfo. Any Throwable is printed and swallowed, so the
        // UserLoginInfo update below still runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18621,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WXInfoProvider provider = LoginConfig.loginListener;
        AbstractDao dao = provider == null ? null : provider.getWXInfoDao();
        if (null != dao) {
            try {
                dao.deleteAll();
                dao.insertOrReplace(getWXInfo());// 替换插入
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        /** 保存到UserLoginInfo **/
        UserLoginInfo.getInstance().setPPU(loginViewData.getPPU());
        UserLoginInfo.getInstance().setUID(loginViewData.getUID());
        UserLoginInfo.getInstance().setPortrait(loginViewData.getHeaderImage());
        UserLoginInfo.getInstance().setNickName(loginViewData.getNickName());
        UserLoginInfo.getInstance().setIsPay(loginViewData.isPay(), loginViewData.getNeedPayMoney(), loginViewData.getResultPayMoney());
    }

    /**
     * Stores the same five UserLoginInfo values as saveWXInfoAndZZInfo but writes nothing to the
     * DAO. clearLoginDataDiskCache runs last, after the setters.
     */
    private void saveWXInfoAndZZInfoInMem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18622,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /** 只存内存，清除磁盘缓存 **/
        UserLoginInfo.getInstance().setPPU(loginViewData.getPPU());
        UserLoginInfo.getInstance().setUID(loginViewData.getUID());
        UserLoginInfo.getInstance().setPortrait(loginViewData.getHeaderImage());
        UserLoginInfo.getInstance().setNickName(loginViewData.getNickName());
        UserLoginInfo.getInstance().setIsPay(loginViewData.isPay(), loginViewData.getNeedPayMoney(), loginViewData.getResultPayMoney());
        UserLoginInfo.getInstance().clearLoginDataDiskCache();
    }

    /**
     * 设置登录数据
     */
    public static void setLoginViewData(LoginViewData loginViewData) {
        // Static, so the latest call from any instance replaces the value every getLoginViewData
        // caller sees.
        sLoginData = loginViewData;
    }

    /**
     * True between onResume and onStop unless setVisible overrides it.
     */
    public boolean visible() {
        return visible;
    }

    /**
     * 展示隐私合规弹窗
     */
    private void showPrivacyDialog() {
        // Reports that the alert was shown, then opens a dialog tagged "hunterPrivacyDialog". Only
        // a result code of 1003 selects the privacy checkbox and, 300 ms later, clicks the WeChat
        // icon again, which re-enters onClick for that view. Any other code leaves the checkbox as
        // it was.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18618,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 上报
        EventReporter.report(ServiceRegistry.app().getContext(), "pageLoginAndRegister", "protocolAlertShow");
        DialogLauncher dialogLauncher = DialogLauncher.create();
        dialogLauncher.tag = "hunterPrivacyDialog";
        dialogLauncher.callback = new DialogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(PopupInfo data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18631,
                        new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 同意隐私政策
                if (data.code == 1003) {
                    // 勾选隐私政策图标
                    privacyBtn.setSelected(true);

                    // 触发微信登录
                    ivLoginWechat.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            // The pre and post hooks wrap both exit paths of run, including the
                            // early return when PatchProxy handles the call.
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18632,
                                    new Class[0], Void.TYPE).isSupported) {
                                NBSRunnableInstrumentation.sufRunMethod(this);
                                return;
                            }
                            ivLoginWechat.performClick();
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    }, 300);
                }
            }
        };
        dialogLauncher.show(getFragmentManager());
    }

    /**
     * Returns without changes when the result or its UserBasicInfo is null. Otherwise it fills the
     * shared WXInfo with the third-party id, device id, current time in milliseconds as a decimal
     * string, nickname, gender and head image, and only then marks UserLoginInfo as authorized.
     */
    private void getWXInfo(LoginAndResgisterResultVo resultVO) {
        if (PatchProxy.proxy(new Object[]{resultVO}, this, changeQuickRedirect, false, 18629,
                new Class[]{LoginAndResgisterResultVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (resultVO == null) {
            return;
        }
        UserBasicInfo info = resultVO.getUserBasicInfo();
        if (info == null) {
            return;
        }
        /** 微信OpenId **/
        getWXInfo().openID = info.getThirdPartyId();
        getWXInfo().deviceId = ServiceRegistry.app().getDeviceId();
        getWXInfo().loginTime = String.valueOf(System.currentTimeMillis());
        /** 微信昵称 **/
        getWXInfo().nickName = info.getNickName();
        /** 微信性别 **/
        getWXInfo().sex = Integer.valueOf(info.getGender());
        /** 微信头像 **/
        getWXInfo().headImageUrl = info.getHeadImg();
        // 已经授权了

        UserLoginInfo.getInstance().setIsAuthorized(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the PatchProxy check and passes the result to the superclass.
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 18628,
                new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Click enter and exit hooks are paired on every return path, including the early returns for
     * the PatchProxy redirect and for the privacy dialog.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18616,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Without agreement, a WeChat icon click shows the privacy dialog and returns before the
        // click is reported. With agreement, this branch only reports the click event.
        if (v.getId() == ViewIds.iv_login_wechat) {
            // 未同意隐私政策
            if (!loginMainView.isPrivacyAgreed()) {
                showPrivacyDialog();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 点击微信登录
            EventReporter.report(ServiceRegistry.app().getContext(), "pageLoginAndRegister", "loginByWechatClick");
        } else if (v.getId() == ViewIds.tv_agree) {
            RouteDispatcher.buildBusFromString(LoginConfig.userInfoUrl).jumpFromContext(getActivity());
        } else if (v.getId() == ViewIds.tv_privacy_policy) {
            RouteDispatcher.buildBusFromString(LoginConfig.privacyPolicyUrl).jumpFromContext(getActivity());
        } else if (v.getId() == ViewIds.back_img) {
            // When PrivacyFlag is enabled, user info is removed (the call gets false) before the
            // keyboard is hidden and the activity finishes.
            boolean isSwitchOn = PrivacyFlag.isEnabled();
            if (isSwitchOn) {
                UserLoginInfo.getInstance().removeUserInfo(false);
            }
            hideKeyboard();
            getActivity().finish();
        }
        // 勾选隐私政策图标
        else if (v.getId() == ViewIds.ib_read_tip_select) {
            // The selection event is reported only when the box goes from unselected to selected,
            // and the state is flipped afterwards.
            if(!privacyBtn.isSelected()){
                EventReporter.report(ServiceRegistry.app().getContext(), "pageLoginAndRegister", "protocolButtonSelected");
            }
            privacyBtn.setSelected(!privacyBtn.isSelected());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the PatchProxy check is added before the normal create.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18623,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The NBS view-creation session is opened and closed on both paths. On the normal path the
     * fragment registers on the bus before inflating, so it can receive the events handled below.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18613,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View viewxcx = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return viewxcx;
        } else {
            EventBusHelper.register(this);
            EventReporter.report(ServiceRegistry.app().getContext(), "pageLoginAndRegister", "loginAndRegisterPageShow");

            View view = inflater.inflate(LoginLayoutIds.loginlib_fragment_login, container, false);
            initView(view);
            View viewxcx = view;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return viewxcx;
        }
    }


    /**
     * Delivered on the main thread. A null payload is ignored, and so is any event that arrives
     * while `visible` is false, for example after onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSlideCaptchaSuccess(RequestParams2 data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18619,
                new Class[]{RequestParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        if (visible) {
            loginMainView.loginByCaptcha(data);
        }
    }

    /**
     * Guards against loginMainView being null, which it is until initView has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSwitchMobileLogin(CaptchaRequest captchaRequest) {
        if (PatchProxy.proxy(new Object[]{captchaRequest}, this, changeQuickRedirect, false, 18630,
                new Class[]{CaptchaRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (loginMainView != null) {
            loginMainView.switchToMobileLogin();
        }
    }

    /**
     * Unregisters from the bus and releases LoginMainView before the superclass teardown, so no
     * bus event reaches a released view.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18624,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBusHelper.unregister(this);
        if (loginMainView != null) {
            loginMainView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18626,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    /**
     * Sets `visible` before the busy check. The busy state is requested only when loadingShow is
     * true, and the cast assumes the host activity is a LoginActivity.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18625,
                new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        visible = true;

        if (loadingShow) {
            ((LoginActivity) getActivity()).setOnBusy(true);
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * Clears `visible`, pairing with onResume, so captcha results that arrive while stopped are
     * dropped.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18627,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        visible = false;
    }

    /**
     * loginFinish reads this value: 2 selects toastType 1 and any other value selects 6.
     */
    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    /**
     * Reaches LoginMainView only if called before onCreateView, but loginFinish always reads the
     * current field for its tab routing.
     */
    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }

    /**
     * Overrides the lifecycle-driven flag that gates onSlideCaptchaSuccess, until the next
     * onResume or onStop resets it.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setmIsNeedRealLogin(boolean mIsNeedRealLogin) {
        this.mIsNeedRealLogin = mIsNeedRealLogin;
    }

    public void setLoginWechatDirect(boolean loginWechatDirect) {
        this.loginWechatDirect = loginWechatDirect;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public void setPhoneFromLoginBySms(String phone) {
        this.phoneFromLoginBySms = phone;
    }
}
