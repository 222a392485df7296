/*
 * Runs the screen where a user binds a phone number: it collects the number and a verification
 * code, and enables the bind button only when both inputs are long enough. The send-code control
 * runs a countdown, and results and slide-captcha success arrive as event bus posts. A successful
 * registration stores the account in UserLoginInfo, then either finishes the host activity or
 * routes to a fresh task. The two TextWatchers share the mobile, captcha and isTimer flags. The
 * fragment registers with the event bus in onCreateView and unregisters in onDestroyView, which
 * also saves the input state that onDestroy reports.
 */
package com.ralsavex.hunter.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.hunter.login.vo.AccountVo;
import com.ralsavex.hunter.login.vo.CheckMobileVo;
import com.ralsavex.hunter.login.vo.CheckUserPunishVo;
import com.ralsavex.hunter.login.vo.GetvalidationCodeVo;
import com.ralsavex.hunter.login.vo.LoginViewData;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import com.ralsavex.zzrouter.vo.RouteBus;

import i.trace.core.EventReporter;
import app.analytics.AppUtils;
import app.base.util.DeviceInfo;
import app.core.common.util.device.DeviceRegistry;
import app.res3.IntegerRes;
import app.res3.LoginLayoutIds;
import app.res3.StringRes2;
import app.res3.ViewIds;
import app.net.request.EventBusHelper;
import app.net.request.NetRequest;
import hunter.login.config.LoginConfig;
import app.login.request.PasswordRequest;
import app.core.login.lib.event.RegisterResultEvent;
import app.login.request.RequestParams2;
import app.login.provider.RouteBusProvider;
import app.login.provider.WXInfoProvider;
import app.config.callback.Constants;
import app.config.callback.CountDownController;
import app.core.feature.login.helper.PhoneValidator;
import app.config.callback.StringUtils;
import app.router2.RouteDispatcher;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * 绑定手机号页
 */
@NBSInstrumented
public final class LoginBindFragment extends BaseFragment implements View.OnClickListener, CountDownController.TimeFinishListener {
    /**
     * Set by the captcha watcher once the typed code reaches validateCodeLength. Together with
     * mobile, it decides whether btBind can be enabled.
     */
    private boolean captcha = false;
    /**
     * True from a slide-captcha success until onTimeFinish. While it is set, the mobile watcher
     * returns at once, so editing the number during the countdown leaves btBind as it is.
     */
    private boolean isTimer = false;

    /**
     * Minimum code length read from an integer resource. The captcha watcher compares the input
     * length against it.
     */
    private int validateCodeLength;
    /**
     * Filled by sendVerifyCaptchaReq from the mobile field. onEventMainThread later passes it to
     * sendRegisterEvent.
     */
    private String mMobileNum;

    private TextView mGreetTv;
    private TextWatcher mobileWatcher;

    private TextWatcher captchaWatcher;

    public View view;

    private Button btBind;

    private EditText etMobile;
    private EditText etCaptcha;

    private CountDownController countDownHelper;

    private TextView tvSendCaptcha;

    /**
     * Set through setIsKick and read only in dealRegistSuccess, where it chooses
     * Constants.toastType 2 instead of 7.
     */
    private boolean isKick;

    /**
     * Parcelable taken from the "data" argument. It supplies the WeChat nickname and info and the
     * captcha ID that the bind click requires.
     */
    private LoginViewData loginViewData;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Read before the watchers are built and attached, so the captcha watcher always has its
        // threshold.
        validateCodeLength = ServiceRegistry.getBaseService().getContext().getResources().getInteger(IntegerRes.validate_code_length);
        // The fragment must be created with an arguments bundle; getArguments() is dereferenced
        // directly here.
        loginViewData = getArguments().getParcelable("data");
        // The watchers must exist before etMobile and etCaptcha attach them below.
        initWatcher();
        view = inflater.inflate(LoginLayoutIds.loginlib_fragment_login_bind, container, false);
        TextView title = view.findViewById(ViewIds.title);
        title.setText("绑定手机号");
        mGreetTv = view.findViewById(ViewIds.greet_tv);
        // The greeting uses the nickname only when loginViewData, its WeChat info and the nickname
        // are all present. For example, a nickname "Tom" shows "Hi，Tom", and anything missing
        // shows "Hi".
        if (loginViewData != null && loginViewData.getWxInfo() != null && !TextUtils.isEmpty(loginViewData.getWxInfo().nickName)) {
            mGreetTv.setText(String.format("Hi，%s", loginViewData.getWxInfo().nickName));
        } else {
            mGreetTv.setText("Hi");
        }
        btBind = view.findViewById(ViewIds.bt_bind);
        btBind.setOnClickListener(this);
        tvSendCaptcha = view.findViewById(ViewIds.tv_send_captcha);
        tvSendCaptcha.setOnClickListener(this);
        view.findViewById(ViewIds.back_img).setOnClickListener(this);
        view.findViewById(ViewIds.tv_get_capture_fail).setOnClickListener(this);

        etMobile = view.findViewById(ViewIds.et_mobile);
        etMobile.addTextChangedListener(mobileWatcher);
        etCaptcha = view.findViewById(ViewIds.et_captcha);
        etCaptcha.addTextChangedListener(captchaWatcher);
        // Registering this fragment as timeFinishListener lets onTimeFinish clear isTimer and
        // re-enable the send control when the countdown ends.
        countDownHelper = new CountDownController(tvSendCaptcha, "重新发送", 60, 1);
        countDownHelper.timeFinishListener = this;
        // Pushes the title bar below the status bar by setting its topMargin. The casts to
        // FrameLayout.LayoutParams and DeviceInfo can throw, and in that case the stack trace is
        // printed and the layout keeps its default margin.
        try {
            View viewTitleBar = view.findViewById(ViewIds.rl_title_bar);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewTitleBar.getLayoutParams();
            layoutParams.topMargin = ((DeviceInfo) DeviceRegistry.deviceInfo).getStatusBarHeight();
            viewTitleBar.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registration lets onEventMainThread and onSlideCaptchaSuccess receive posts.
        // onDestroyView unregisters, so events stop once the view is gone.
        EventBusHelper.register(this);


        return view;
    }

    /**
     * Set by the mobile watcher when the number has at least 11 characters. The captcha watcher
     * checks it before enabling btBind.
     */
    private boolean mobile = false;
    private int targetPage = -1;

    private void initWatcher() {
        mobileWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fewer than 11 characters disables btBind and clears mobile. With 11 or more, mobile
            // is set and the button is enabled only if the code is already complete. For example,
            // 10 digits keeps the button disabled, and 11 digits with a full code enables it.
            @Override
            public void afterTextChanged(Editable s) {
                // 倒计时期间手机号输入不影响确定按钮状态
                if(isTimer){
                    return;
                }
                // TODO 此处长度判断需要区分国内 国际手机号
                if (s.length() < 11) {
                    btBind.setEnabled(false);
                    mobile = false;
                } else {
                    mobile = true;
                    if (captcha) {
                        btBind.setEnabled(true);
                    }
                }

            }
        };

        captchaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors the mobile watcher for the code field. If the resource length is 4, typing 3
            // characters disables btBind, and typing the 4th enables it only when mobile is
            // already true.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < validateCodeLength) {
                    btBind.setEnabled(false);
                    captcha = false;
                } else {
                    if (mobile) {
                        btBind.setEnabled(true);
                    }
                    captcha = true;
                }
            }
        };

    }

    @Override
    public void onClick(View v) {

        // Every click is reported to the click tracker before the view id is dispatched.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);

        // Bind path: after the report it needs a non-empty captcha ID from loginViewData and a
        // non-empty typed code. Only then is the host marked busy and the code sent.
        if (v.getId() == ViewIds.bt_bind) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage",
                    "LOGINPHONEVERIFYBUTTONCLICK", "captchaId", loginViewData == null ? "" : loginViewData.getCaptchaID(),
                    "captcha", (etCaptcha != null && etCaptcha.getText() != null) ? etCaptcha.getText().toString() : "");
            if (TextUtils.isEmpty(loginViewData.getCaptchaID())) {
                ToastUtils.makeAppText("请获取验证码", ToastStyle.redStyle).show();
                return;
            }
            // This local shadows the captcha field, so the code sent is the text itself, not the
            // validity flag.
            String captcha = etCaptcha.getText().toString();
            if (ServiceRegistry.getRouteService().isEmpty(captcha, false)) {
                ToastUtils.makeAppText(ServiceRegistry.getBaseService().getContext().getString(StringRes2.please_input_verification_code), ToastStyle.redStyle).show();
                return;
            }
            ((BaseActivity) getActivity()).setOnBusy(true);
            sendVerifyCaptchaReq(captcha);
        } else if (v.getId() == ViewIds.tv_send_captcha) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage",
                    "LOGINPHONECAPTCHABUTTONCLICK", "phone", (etMobile != null && etMobile.getText() != null) ?
                            etMobile.getText().toString() : "");
            String mobileNum = etMobile.getText().toString();
            tvSendCaptcha.requestFocus();
            etMobile.clearFocus();
            if (ServiceRegistry.getRouteService().isEmpty(mobileNum, false) ||
                    !PhoneValidator.isValid(mobileNum)) {
                ToastUtils.makeAppText("请输入正确的手机号", ToastStyle.redStyle).show();
                return;
            }

            ((BaseActivity) getActivity()).setOnBusy(true);
            // Clearing the code fires captchaWatcher, which disables btBind and sets captcha to
            // false, so an old code cannot be reused with a new request.
            etCaptcha.setText("");
            getValidationCodeStep1Request(mobileNum);
        } else if (v.getId() == ViewIds.tv_get_capture_fail) {
            // Opens the help dialog for users who cannot receive a code, then reports the click
            // with the typed number.
            PhoneValidator.showTipDialog(getFragmentManager());

            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage",
                    "registerCaptchaPromptBtnClick", "phone",
                    (etMobile != null && etMobile.getText() != null) ? etMobile.getText().toString() : "");
        }
        // This is a separate if, not an else-if; only the back image matches it, and it finishes
        // the host activity when attached.
        if (v.getId() == ViewIds.back_img) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    private String mXxzlID;

    private String legoPhone;

    private String legoCaptcha;
    private String legoSend;

    private String legoBind;

    /**
     * The views are released after this point, so input texts and button states are copied into
     * the lego fields as "1" or "0". onDestroy then reports them.
     */
    @Override
    public void onDestroyView() {
        if (etMobile != null) {
            legoPhone = etMobile.getText().toString();
        }

        if (etCaptcha != null) {
            legoCaptcha = etCaptcha.getText().toString();
        }
        if (tvSendCaptcha != null) {
            legoSend = tvSendCaptcha.isEnabled() ? "1" : "0";
        }
        if (btBind != null) {
            legoBind = btBind.isEnabled() ? "1" : "0";
        }
        // Unregistering here pairs with the register call in onCreateView, so no event is handled
        // against a destroyed view.
        EventBusHelper.unregister(this);
        super.onDestroyView();

    }


    /**
     * Reacts only to PasswordRequest posts. It reports fixed "0" coordinates and starts
     * registration for the number saved in mMobileNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(NetRequest netRequest) {
        if (netRequest instanceof PasswordRequest) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage",
                    "registerGetLocationResult", "lat", "0", "lon", "0");
            sendRegisterEvent(mMobileNum, "0", "0");
        }
    }


    private void getValidationCodeStep1Request(String phoneNumber) {

    }

    private void getValidationCodeStep2Request(RequestParams2 loginVerifyParams) {

    }


    private void sendCheckMobileRequest(String mobileNum) {

    }

    /**
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void sendRegisterEvent(String mobileNum, String latitude, String longitude) {
        // The host is marked busy only while the fragment is attached, because getActivity() is
        // null otherwise.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setOnBusy(true);
        }
    }

    /**
     * Marks the host activity busy in the same way as sendRegisterEvent, only while attached.
     */
    public void getLocation() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setOnBusy(true);
        }
    }

    private void sendVerifyCaptchaReq(String captcha) {
        // Captures the number at verify time, falling back to "" when the field or its text is
        // null. The register event later uses this value.
        mMobileNum = etMobile != null && etMobile.getText() != null ? etMobile.getText().toString() : "";
    }


    /**
     * 检查绑定手机号.
     *
     * @param mobileNum     手机号
     */
    private void dealCheckMobileSuccess(CheckMobileVo checkMobileVo, String mobileNum) {
        // A null response is reported as a failure with errCode "0" and nothing else happens.
        if (checkMobileVo == null) {
            EventReporter.report(AppUtils.initAndGetContext("服务器错误", ToastStyle.redStyle),
                    "loginAndRegisterPage", "LOGINPHONECHECKFAIL", "errMsg", "服务器错误",
                    "errCode", "0", "errExp", "onSuccess");
            return;
        }
        EventReporter.report(
                ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage",
                "LOGINPHONECHECKSUCCESS",
                "isBind", String.valueOf(checkMobileVo.isIsBind()));
        // Clearing the captcha ID makes the bind click refuse to proceed until a new code is
        // obtained.
        loginViewData.setCaptchaID(null);
        // An unbound number goes straight to the code request. A bound number first asks the user
        // in a two-button dialog, with the number formatted into the message.
        if (!checkMobileVo.isIsBind()) {
            // 未被绑定, 发送验证码
            getValidationCodeStep1Request(mobileNum);
        } else {
            // 手机号已经被绑定
            DialogLauncher launcher = DialogLauncher.create();
            launcher.tag = "HunterTitleContentLeftAndRightTwoBtnType";
            DialogArgs dialogArgs = new DialogArgs();
            dialogArgs.title = "提示";
            dialogArgs.content = String.format(ServiceRegistry.getBaseService().getString(StringRes2.phone_number_has_already_bind), mobileNum);
            dialogArgs.buttons = new String[]{"取消", "确定"};
            launcher.dialogData = dialogArgs;
            DialogLayoutConfig layoutConfig = new DialogLayoutConfig();
            layoutConfig.gravity = 0;
            launcher.config = layoutConfig;
            launcher.callback = new DialogCallback() {
                @Override
                public void onResult(PopupInfo popupInfo) {
                    // Only popup code 1002 takes the confirm path and requests a code anyway;
                    // every other code is treated as cancel and only reported.
                    if (popupInfo.code != 1002) {
                        EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage", "registerBindPhoneCancel");
                    } else {
                        getValidationCodeStep1Request(mobileNum);
                        EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage", "registerBindPhoneConfirm");
                    }
                }
            };
            launcher.show(getFragmentManager());
        }
    }

    /**
     * A null payload is ignored. isTimer is set before the countdown starts, so mobile edits
     * during the countdown cannot toggle btBind. Step 2 of the code request then runs with the
     * verified parameters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSlideCaptchaSuccess(RequestParams2 loginVerifyParams) {
        if (loginVerifyParams == null) {
            return;
        }
        isTimer=true;
        countDownHelper.start();
        getValidationCodeStep2Request(loginVerifyParams);
    }

    /**
     * 处理发送验证码回调.
     *
     */
    private void handleSendCaptcha(GetvalidationCodeVo getvalidationCodeVo, String uuid) {
        // Busy state is cleared on whichever activity is current, not through getActivity(), and
        // only when it is a BaseActivity.
        if (ServiceRegistry.getBaseService().getCurrentActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getCurrentActivity()).setOnBusy(false);
        }
        // A blank alert code means success when the response exists. A toast confirms it and the
        // "id" entry of the extends map is kept in mXxzlID. A null response is reported as a
        // server data error.
        if (getvalidationCodeVo == null || StringUtils.isBlank(getvalidationCodeVo.getAlertCode())) {

            if (getvalidationCodeVo != null) {
                EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage",
                        "LOGINPHONEGETCAPTCHASUCCESS");
                ToastUtils.makeAppText("验证码发送成功", ToastStyle.tertiaryStyle).show();
                mXxzlID = getvalidationCodeVo.getExtendsMap().get("id");
            } else {
                EventReporter.report(AppUtils.initAndGetContext("服务器数据错误，请重试", ToastStyle.redStyle),
                        "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", "0", "errMsg",
                        "服务器数据错误，请重试", "errExp", "onSuccess");
            }

        } else if ("111".equals(getvalidationCodeVo.getAlertCode())) {//图形验证码验证

            // Builds the slide-captcha page address with type, uuid and scene parameters and opens
            // it through the router with requestCode 1002.
            String slideCaptchaUri = ServiceRegistry.getUrlService().appendParams(
                    "https://captcha.example/spam?clientid=slidecaptcha", "type", "4", "uuid", uuid, "scene", "2501");
            Bundle bundle = new Bundle();
            bundle.putString("url", slideCaptchaUri);
            RouteBus routeBus = RouteDispatcher.buildBusFromString("marketapp://jump/core/slideCaptcha/jump").resetExtras(bundle);
            routeBus.requestCode = 1002;
            routeBus.jumpFromContext(getContext());
            return;

        } else if ("17".equals(getvalidationCodeVo.getAlertCode())) {
            // 该手机无法登录
            CheckUserPunishVo checkUserPunishVo = getvalidationCodeVo.getAlertWinInfo();
            // An interdicted user with a valid context stops here; nothing more is done for this
            // alert code.
            if (getContext() != null && checkUserPunishVo != null && checkUserPunishVo.isInterdicted()) {
                return;
            }
        }
    }


    /**
     * 注册成功处理
     *
     * @param accountVo
     */
    private void dealRegistSuccess(AccountVo accountVo) {
        // An account carrying alert-window info only reports the dialog and posts
        // RegisterResultEvent. Its login fields are not stored and the page stays open.
        if (accountVo != null && accountVo.getAlertWinInfo() != null) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage",
                    "registerDialogShow");
            EventBusHelper.post(new RegisterResultEvent());
            return;
        }
        if (accountVo != null) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage",
                    "registerUserSuccess");
            // When a provider supplies the DAO, stored WeChat info is cleared and replaced with
            // the current one, so exactly one row remains.
            AbstractDao WXInfoDao = null;
            WXInfoProvider wxInfoProvider = LoginConfig.loginListener;
            if (wxInfoProvider != null) {
                WXInfoDao = wxInfoProvider.getWXInfoDao();
            }
            if (WXInfoDao != null) {
                WXInfoDao.deleteAll();
                WXInfoDao.insertOrReplace(loginViewData.getWxInfo());
            }
            // The account's PPU, UID, portrait, nickname and payment fields are copied into the
            // UserLoginInfo singleton before the result event is posted.
            UserLoginInfo.getInstance().setPPU(accountVo.getPpu());
            UserLoginInfo.getInstance().setUID(accountVo.getUid());
            UserLoginInfo.getInstance().setPortrait(accountVo.getHeadImg());
            UserLoginInfo.getInstance().setNickName(accountVo.getNickName());
            UserLoginInfo.getInstance().setIsPay(accountVo.isNeedPay(), accountVo.getNeedPayMoney(), accountVo.getResultPayMoney());
            if (isKick) {
                Constants.toastType = 2;
            } else {
                Constants.toastType = 7;
            }
            EventBusHelper.post(new RegisterResultEvent());

            // If a previous UID exists and differs from the new one, the app is relaunched through
            // the provider's route with the task cleared. Otherwise the activity returns RESULT_OK
            // and finishes. For example, PRE_UID "a" with new uid "b" reroutes, while an empty
            // PRE_UID finishes.
            if (!ServiceRegistry.getRouteService().isEmpty(UserLoginInfo.getInstance().getPRE_UID(), false) &&
                    !UserLoginInfo.getInstance().getPRE_UID().equals(accountVo.getUid())) {
                if (isAdded()) {
                    RouteBusProvider routeBusProvider = LoginConfig.dialogHandler;
                    if (routeBusProvider != null && routeBusProvider.getRouteBus() != null) {
                        RouteBus routeBus = LoginConfig.dialogHandler.getRouteBus();
                        // Assignment replaces any flags already on the route bus with
                        // FLAG_ACTIVITY_CLEAR_TASK alone.
                        routeBus.intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        routeBus.jumpFromContext(getActivity());
                    }
                }

            } else {
                getActivity().setResult(Activity.RESULT_OK, null);
                getActivity().finish();
            }

        } else {
            // A null account only shows this toast; the user stays on the page.
            ToastUtils.makeAppText("请求成功", ToastStyle.redStyle).show();
        }

    }


    /**
     * Resetting the countdown stops it from calling back after destruction. The exit report uses
     * the values saved in onDestroyView, which stay null for any view that was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.reset();
        }
        EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginAndRegisterPage", "registerUserExit",
                "phone", legoPhone, "captcha", legoCaptcha, "sendBtn", legoSend, "bindBtn", legoBind);
    }

    /**
     * Ends the countdown lock, so mobile edits affect btBind again, and lets the user request
     * another code.
     */
    @Override
    public void onTimeFinish() {
        isTimer=false;
        tvSendCaptcha.setEnabled(true);
    }


    /**
     * Stores the page target passed in by the host; the default is -1.
     */
    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }

    /**
     * Must be called before registration completes to take effect, because dealRegistSuccess reads
     * isKick only at that point.
     */
    public void setIsKick(boolean isKick) {
        this.isKick = isKick;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
