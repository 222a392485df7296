/*
 * Runs a phone-number login screen. The user types a mobile number, asks for an SMS captcha, types
 * the code, and submits both to log in. Two text watchers enable the submit button only when both
 * inputs reach their length thresholds. A countdown on the send button gates repeat sends until
 * onTimeFinish. Request callbacks feed loginFinish, or, for an unregistered number, a dialog that
 * hands the number back to the hosting activity. A PasswordRequest on the event bus starts a
 * registration request whose result goes to dealRegistSuccess, and loginViewData from the fragment
 * arguments carries captcha and account data between these steps.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.hunter.login.activity.LoginActivity;
import com.ralsavex.hunter.login.db.WXInfo;
import com.ralsavex.hunter.login.vo.AccountVo;
import com.ralsavex.hunter.login.vo.CaptchaVo;
import com.ralsavex.hunter.login.vo.CheckMobileVo;
import com.ralsavex.hunter.login.vo.LoginViewData;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.res3.IntegerRes;
import app.res3.LoginLayoutIds;
import app.core.hunter.login.StringRes;
import app.res3.ViewIds;
import app.net.request.EventBusHelper;
import app.net.request.NetRequest;
import hunter.login.config.LoginConfig;
import app.login.request.PasswordRequest;
import app.login.request.PhoneRequest;
import app.login.provider.RouteBusProvider;
import app.login.provider.WXInfoProvider;
import bellania.login.CaptchaRequest;
import bellania.login.LoginBySmsRequest;
import bellania.login.RegisterRequest;
import app.config.callback.Constants;
import app.config.callback.CountDownController;
import app.core.hunter.login.util.LoginHelper;
import app.config.callback.LoginInfoService;
import app.service.adapter.ServiceRegistry;
import app.base.util.DeviceInfo;
import app.base.util.UtilRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import i.trace.core.EventReporter;
import app.analytics.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * Acts as the click listener for every view it wires up. It also listens for the countdown finish,
 * so the send-captcha button can be used again once the timer ends.
 */
@NBSInstrumented
public final class LoginPhoneFragment extends BaseFragment
        implements View.OnClickListener, CountDownController.TimeFinishListener {

    /**
     * Patch redirect checked at the top of each method through PatchProxy.proxy. When the returned
     * result reports isSupported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root view inflated in onCreateView and handed back to the framework.
     */
    public View view;
    /**
     * Parcelled into the arguments under "data" and read in onCreateView. It carries the captcha
     * id and type from the send request to the verify request, the WeChat info used for
     * registration, and the account fields copied in by loginFinish. The submit click, verify,
     * register and login paths read it without a null check, so the arguments must supply it.
     */
    private LoginViewData loginViewData;
    private EditText etMobile, etCaptcha;
    private TextView tvSendCaptcha;
    private Button btBind;
    /**
     * Countdown bound to tvSendCaptcha, created in onCreateView and reset in onDestroy.
     */
    private CountDownController countDownHelper;
    private TextWatcher mobileWatcher, captchaWatcher;
    /**
     * mobile and captcha record whether each input has reached its length threshold. Each watcher
     * enables btBind only when the other flag is already true, so the button turns on only once
     * both inputs qualify.
     */
    private boolean mobile = false;
    private boolean captcha = false;
    /**
     * Set when a captcha send starts and cleared by onTimeFinish. While it is true the mobile
     * watcher ignores edits, so changing the number during the countdown neither disables btBind
     * nor resets the mobile flag.
     */
    private boolean isTimer = false;
    /**
     * Set through setIsKick. dealRegistSuccess reads it to choose toast type 2 when true and 7
     * when false.
     */
    private boolean isKick;
    private int targetPage = -1;
    /**
     * Minimum captcha length, read from an integer resource in onCreateView and compared against
     * by the captcha watcher.
     */
    private int validateCodeLength;
    /**
     * 乐高数据上报，退出时的参数集合
     */
    private String legoPhone;
    /**
     * legoCaptcha, legoSend and legoBind are captured together with legoPhone in onDestroyView,
     * while the views still exist, and are reported in onDestroy. Button states are recorded as
     * "1" for enabled and "0" for disabled.
     */
    private String legoCaptcha;
    private String legoSend;
    private String legoBind;

    /**
     * 登录时输入的手机号码
     */
    private String mMobileNum;

    /**
     * Builds the screen and wires every listener. The instrumentation begin call is matched by an
     * end call on both return paths, which is why the patched branch also calls
     * fragmentOnCreateViewEnd before returning.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18633, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return patchedView;
        }
        EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "loginByMobilePageShow");
        // Read before the watchers exist, so the captcha threshold is in place by the first
        // keystroke.
        validateCodeLength = ServiceRegistry.getBaseService().getContext().getResources().getInteger(IntegerRes.validate_code_length);
        // Must be set before any click handler or request callback runs, because they read
        // loginViewData.
        loginViewData = getArguments().getParcelable("data");
        // The watchers are built before the inputs are looked up, so they already exist when they
        // are attached below.
        initWatcher();
        view = inflater.inflate(LoginLayoutIds.hunter_loginlib_fragment_login_phone, container, false);
        ((TextView) view.findViewById(ViewIds.title)).setText("登录");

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
        // Registering this fragment as timeFinishListener routes the end of the countdown to
        // onTimeFinish. That method clears isTimer and enables the send button again.
        countDownHelper = new CountDownController(tvSendCaptcha, "", 60, 1);
        countDownHelper.timeFinishListener = this;

        // Pushes the title bar below the status bar by setting its top margin to the status bar
        // height. The cast assumes the bar's parent gives it FrameLayout parameters. Any exception
        // is printed and the bar keeps its layout margin, so the screen still opens.
        try {
            View v = view.findViewById(ViewIds.rl_title_bar);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
            layoutParams.topMargin = ((DeviceInfo) UtilRegistry.deviceInfo).getStatusBarHeight();
            v.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Subscribes this fragment so onEventMainThread receives bus events. It is paired with the
        // unregister in onDestroyView, so delivery stops once the view is gone.
        EventBusHelper.register(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    /**
     * Snapshots the input text and button states into the lego fields while the views still exist,
     * then unsubscribes from the event bus. Each view is null-checked because all of them stay
     * null when onCreateView returned through the patched branch.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18644, new Class[0], Void.TYPE).isSupported) {
            return;
        }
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
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs after onDestroyView, so the lego fields already hold their final values. They are null
     * if the view was never built. The countdown is reset before the exit event reports the
     * snapshot.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.reset();
        }
        EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "registerUserExit", "phone", legoPhone, "captcha", legoCaptcha, "sendBtn", legoSend, "bindBtn", legoBind);
    }

    /**
     * Creates the two watchers that gate btBind. Only afterTextChanged does any work. It uses the
     * shared mobile, captcha and isTimer flags, so each watcher's decision depends on the other
     * input's last state.
     */
    private void initWatcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mobileWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18650, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Skipped while a countdown runs. Otherwise 11 characters is the threshold. At 10
                // the button is disabled and the flag cleared. At 11 or more the flag is set, and
                // the button is enabled only if the captcha already meets its length.
                if (!isTimer) {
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
            }
        };

        captchaWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18651, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Example with a validateCodeLength of 6. Typing the fifth digit disables the
                // button and clears the flag. The sixth sets captcha to true and enables the
                // button only if the mobile flag is set. Unlike the mobile watcher, this check
                // runs even during a countdown.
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

    /**
     * 手机号校验成功后开始倒计时并请求验证码
     *
     * @param checkMobile 接口返回数据
     * @param mobile      发送验证码时填写的手机号
     */
    private void dealCheckMobileSuccess(CheckMobileVo checkMobile, String mobile) {
        // A null response shows a server-error toast and starts neither the countdown nor a
        // request. Otherwise the old captcha id is cleared before sending. Until the new send
        // succeeds, a submit click then gets the request-a-code toast instead of verifying against
        // a stale id.
        if (PatchProxy.proxy(new Object[]{checkMobile, mobile}, this, changeQuickRedirect, false, 18636, new Class[]{CheckMobileVo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkMobile == null) {
            ToastUtils.makeAppText("服务器错误", ToastStyle.redStyle).show();
            return;
        }
        loginViewData.setCaptchaID(null);
        isTimer = true;
        countDownHelper.start();
        sendGetCaptchaRequest(mobile);
    }

    /**
     * Dispatches on the clicked view's id. The instrumentation exit call is made on every return
     * path, including the patched branch and the blank-captcha early return.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18635, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        if (view.getId() == ViewIds.bt_bind) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "LOGINPHONEVERIFYBUTTONCLICK", "captchaId", loginViewData == null ? "" : loginViewData.getCaptchaID(), "captcha", etCaptcha == null || etCaptcha.getText() == null ? "" : etCaptcha.getText().toString());
            // A captcha id exists only after sendGetCaptchaRequest succeeded with a body. Without
            // one the user is told to get a code first. The busy state set before verifying is
            // cleared by each callback of sendVerifyCaptchaReq once the fragment is still
            // attached.
            if (!TextUtils.isEmpty(loginViewData.getCaptchaID())) {
                String captcha = etCaptcha.getText().toString();
                if (UtilRegistry.stringUtils.isBlank(captcha, false)) {
                    ToastUtils.makeAppText(ServiceRegistry.getBaseService().getContext().getString(StringRes.please_input_verification_code), ToastStyle.redStyle).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(true);
                sendVerifyCaptchaReq(captcha);
            } else {
                ToastUtils.makeAppText("请获取验证码", ToastStyle.redStyle).show();
            }
        } else if (view.getId() == ViewIds.tv_send_captcha) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "LOGINPHONECAPTCHABUTTONCLICK", "phone", etMobile == null || etMobile.getText() == null ? "" : etMobile.getText().toString());
            String mobile = etMobile.getText().toString();
            // Moves focus off the mobile field onto the send button before the number is checked.
            tvSendCaptcha.requestFocus();
            etMobile.clearFocus();
            // The number must be non-blank and pass LoginHelper.isValidMobile. Clearing etCaptcha
            // fires the captcha watcher, which disables btBind. Clearing the captcha id means a
            // submit before the new code arrives gets the request-a-code toast. isTimer is set
            // before the countdown starts, so mobile edits stop toggling the button from here on.
            if (!UtilRegistry.stringUtils.isBlank(mobile, false) && LoginHelper.isValidMobile(mobile)) {
                ((BaseActivity) getActivity()).setOnBusy(true);
                etCaptcha.setText("");
                loginViewData.setCaptchaID(null);
                isTimer = true;
                countDownHelper.start();
                sendGetCaptchaRequest(mobile);
            } else {
                ToastUtils.makeAppText("请输入正确的手机号", ToastStyle.redStyle).show();
            }
        } else if (view.getId() == ViewIds.tv_get_capture_fail) {
            LoginHelper.showCaptureFailDialog(getFragmentManager());
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "registerCaptchaPromptBtnClick", "phone", etMobile == null || etMobile.getText() == null ? "" : etMobile.getText().toString());
        }
        if (view.getId() == ViewIds.back_img) {
            // Finishes the host activity only if the fragment is still attached.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void sendGetCaptchaRequest(String mobile) {
        // Sends a captcha request for the number with type "1" and level "4". Each callback
        // returns early when the fragment is detached, leaving the busy state untouched. Otherwise
        // it clears the busy flag before handling the outcome.
        if (PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 18637, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FormRequestEntity.get().addReqParamInfo(CaptchaRequest.class)
                .setType("1")
                .setLevel("4")
                .setMobile(mobile).send(getCancellable(), new IReqWithEntityCaller<CaptchaVo>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(CaptchaVo vo, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{vo, paramIRequestEntity}, this, changeQuickRedirect, false, 18652, new Class[]{CaptchaVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);
                // A response with a body stores the captcha id and type that the submit click and
                // the verify request rely on. A null body is reported as a failure with errCode
                // "0" and errExp "onSuccess".
                if (vo != null) {
                    ToastUtils.makeAppText("验证码发送成功", ToastStyle.tertiaryStyle).show();
                    loginViewData.setCaptchaID(vo.getId());
                    loginViewData.setCaptchaType(vo.getType());
                    EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage",
                            "LOGINPHONEGETCAPTCHASUCCESS");
                } else {
                    EventReporter.report(AppUtils.initAndGetContext("服务器数据错误，请重试", ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", "0", "errMsg", "服务器数据错误，请重试", "errExp", "onSuccess");
                }
            }

            @Override
            public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{responseErrorEntity, paramIRequestEntity}, this, changeQuickRedirect, false, 18653, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);
                // errCode is the response code turned into a string, or "NO_CODE" when no error
                // entity arrived. errMsg falls back to the fixed fetch-failed text in that case.
                EventReporter.report(AppUtils.initAndGetContext(responseErrorEntity == null ? "获取验证码失败" : responseErrorEntity.getRespErrorMsg(), ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", responseErrorEntity == null ? "NO_CODE" : AppUtils.newBuilderFromString("").append(responseErrorEntity.getRespCode()).toString(), "errMsg", responseErrorEntity == null ? "获取验证码失败" : responseErrorEntity.getRespErrorMsg(), "errExp", "onFail");

            }

            @Override
            public void onError(ReqError paramReqError, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{paramReqError, paramIRequestEntity}, this, changeQuickRedirect, false, 18654, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);
                // The request error's string form becomes errExp, or "onError" when the error
                // itself is null.
                EventReporter.report(AppUtils.initAndGetContext("获取验证码失败", ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", "NO_CODE", "errMsg", "获取验证码失败", "errExp", paramReqError == null ? "onError" : paramReqError.toString());
            }

        });
    }

    /**
     * 将获得的验证码发送给服务端
     *
     * @param captcha 用户填入的验证码
     */
    private void sendVerifyCaptchaReq(String captcha) {
        // Stores the number in mMobileNum before sending. The unregistered-number dialog and the
        // later registration in onEventMainThread both read it from there. The captcha type is
        // turned into a string by appending it to an empty builder.
        if (PatchProxy.proxy(new Object[]{captcha}, this, changeQuickRedirect, false, 18638, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mMobileNum = etMobile != null && etMobile.getText() != null ? etMobile.getText().toString() : "";
        LoginBySmsRequest request = FormRequestEntity.get().addReqParamInfo(LoginBySmsRequest.class)
                .setType("1").setCaptcha_id(loginViewData.getCaptchaID())
                .setCaptcha_type(AppUtils.newBuilderFromString("").append(loginViewData.getCaptchaType()).toString())
                .setCaptcha_input(captcha).setMobile(mMobileNum);

        request.send(getCancellable(), new IReqWithEntityCaller<AccountVo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(AccountVo vo, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{vo, paramIRequestEntity}, this, changeQuickRedirect, false, 18656, new Class[]{AccountVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);
                loginFinish(vo, "请求成功", "0", "onSuccess");
            }

            @Override
            public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{responseErrorEntity, paramIRequestEntity}, this, changeQuickRedirect, false, 18657, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);
                // The fallbacks below treat a missing error entity as an empty source and message.
                // In that case respCode becomes -1000 and errCode becomes "NO_CODE".
                String sourceStr = responseErrorEntity == null ? "" : responseErrorEntity.getSourceStzring();
                final String errorText = responseErrorEntity == null ? "" : responseErrorEntity.getRespErrorMsg();
                String errCode = responseErrorEntity == null ? "NO_CODE" : AppUtils.newBuilderFromString("").append(responseErrorEntity.getRespCode()).toString();
                final int respCode = responseErrorEntity == null ? -1000 : responseErrorEntity.getRespCode();
                String errExp = "onFail";

                // Picks the message in order. An empty source string gives the generic login-error
                // text. If the source is present but errorText is empty, the login-failed text is
                // used. Otherwise the server's own message is shown.
                final String message = TextUtils.isEmpty(sourceStr) ? "登录错误" : TextUtils.isEmpty(errorText) ? "登录失败" : errorText;
                // Code -88 opens a two-button dialog, whose text says the number is unregistered
                // and offers WeChat authorization. It does not go through loginFinish, so no toast
                // appears and the activity stays open unless the user picks authorize.
                if (respCode == -88) {
                    EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "loginMobileNewUser");
                    DialogLauncher dialogLauncher = DialogLauncher.create();
                    dialogLauncher.tag = "HunterTitleContentLeftAndRightTwoBtnType";
                    DialogArgs dialogArgs = new DialogArgs<>();
                    dialogArgs.title = "提示";
                    dialogArgs.content = "该手机号未注册，请使用微信账号授权注册";
                    dialogArgs.buttons = new String[]{"取消", "去授权"};
                    dialogLauncher.dialogData = dialogArgs;
                    DialogLayoutConfig layoutConfig = new DialogLayoutConfig();
                    layoutConfig.gravity = 0;
                    dialogLauncher.config = layoutConfig;
                    dialogLauncher.callback = new DialogCallback() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(PopupInfo popupInfo) {
                            if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 18660, new Class[]{PopupInfo.class}, Void.TYPE).isSupported)
                                return;
                            // 点击去授权
                            if (popupInfo.code == 1002) {
                                // 去授权的手机号
                                LoginActivity.setDirectLoginWechatFlagWithRegisterPhone(true, mMobileNum);
                                // 退回到微信登录页面
                                getActivity().finish();
                            }
                        }
                    };
                    // The dialog is shown on the fragment manager. The busy state was already
                    // cleared above, so the screen is interactive behind it.
                    dialogLauncher.show(getFragmentManager());
                } else {
                    loginFinish(null, message, errCode, errExp);
                }
            }

            @Override
            public void onError(ReqError paramReqError, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{paramReqError, paramIRequestEntity}, this, changeQuickRedirect, false, 18658, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);
                // Transport errors go through loginFinish with no account, so they always end in a
                // red toast with the client-error text.
                loginFinish(null, "客户端错误，登录失败。", "NO_CODE", paramReqError == null ? "nullReqError" : paramReqError.toString());
            }

        });
    }

    /**
     * 处理登录结果，记录登录日志
     *
     * @param data     登录返回的信息
     * @param errMsg   失败时提示的文案
     * @param errCode  error code
     * @param errExp   error exception
     */
    private void loginFinish(AccountVo data, String errMsg, String errCode, String errExp) {
        // Handles three outcomes. An account with alert info only reports the dialog event and
        // leaves the screen open. An account without alert info saves the session, copies its
        // fields into loginViewData, sets RESULT_OK and finishes the activity. A null account
        // shows errMsg as a red toast.
        if (PatchProxy.proxy(new Object[]{data, errMsg, errCode, errExp}, this, changeQuickRedirect, false, 18646, new Class[]{AccountVo.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
        // 记录登录日志
        EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "LOGININVOKELOGINSUCCESS", "loginVo", data.toString());
        }

        if (data != null && data.getAlertWinInfo() != null) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "loginDialogShow");
        } else if (data != null) {

            // Persisting comes first, so UserLoginInfo is filled before the activity finishes with
            // RESULT_OK.
            saveThirdPartyIdAndZZInfo(data);

            loginViewData.setPPU(data.getPpu());
            loginViewData.setUID(data.getUid());
            loginViewData.setIsPay(data.isNeedPay());
            loginViewData.setNeedPayMoney(data.getNeedPayMoney());
            loginViewData.setResultPayMoney(data.getResultPayMoney());
            loginViewData.setHeaderImage(data.getHeadImg());
            loginViewData.setNickName(data.getNickName());
            loginViewData.setMobile(data.getMobile());
            // A successful phone login always marks the data as bound and registered.
            loginViewData.setIsBind(1);
            loginViewData.setIsRegister(1);

            UserLoginInfo.getInstance().setIsPay(data.isNeedPay(), data.getNeedPayMoney(), data.getResultPayMoney());

            LoginInfoService.getInstance();
            // The request callbacks that reach this method checked getActivity for null just
            // before. That check is what keeps these two calls from failing.
            getActivity().setResult(Activity.RESULT_OK, null);
            getActivity().finish();
        } else {
            ToastUtils.makeAppText(errMsg, ToastStyle.redStyle).show();
        }
    }

    /**
     * Stores a WXInfo row built from the account, then fills the UserLoginInfo singleton. The
     * third-party id goes into unionID, and loginTime is the current epoch milliseconds written as
     * a decimal string. The DAO comes from LoginConfig.loginListener. With no provider or no DAO
     * the row is skipped. An insert error is printed and does not stop the session update that
     * follows.
     */
    private void saveThirdPartyIdAndZZInfo(AccountVo accountVo) {

        if (PatchProxy.proxy(new Object[]{accountVo}, this, changeQuickRedirect, false, 18647,
                new Class[]{AccountVo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (accountVo == null) {
            return;
        }

        String openId = accountVo.getThirdPartyId();

        WXInfo wxInfo = new WXInfo();
        wxInfo.unionID = openId;
        wxInfo.deviceId = UtilRegistry.deviceInfo.getAndroidId();

        wxInfo.loginTime = String.valueOf(System.currentTimeMillis());

        wxInfo.nickName = accountVo.getNickName();
        wxInfo.sex = Integer.valueOf(accountVo.getGender());
        wxInfo.headImageUrl = accountVo.getHeadImg();

        WXInfoProvider wxInfoProvider = LoginConfig.loginListener;
        AbstractDao abstractDao;
        if (wxInfoProvider == null) {
            abstractDao = null;
        }
        else{
            abstractDao = wxInfoProvider.getWXInfoDao();
        }

        if (abstractDao != null) {
            try {
                abstractDao.insertOrReplace(wxInfo);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Marks the user authorized and copies the credentials, portrait, name and payment info.
        // loginFinish then sets the payment info again with the same values.
        UserLoginInfo.getInstance().setIsAuthorized(true);
        UserLoginInfo.getInstance().setPPU(accountVo.getPpu());
        UserLoginInfo.getInstance().setUID(accountVo.getUid());
        UserLoginInfo.getInstance().setPortrait(accountVo.getHeadImg());
        UserLoginInfo.getInstance().setNickName(accountVo.getNickName());
        UserLoginInfo.getInstance().setIsPay(accountVo.isNeedPay(), accountVo.getNeedPayMoney(), accountVo.getResultPayMoney());
    }

    /**
     * 定位前将页面置为忙碌状态
     */
    public void getLocation() {
        // Sets the busy state on the host activity, only while the fragment is attached.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setOnBusy(true);
        }
    }

    /**
     * 用来向服务器发送注册请求信息
     *
     * @param mobile 用来注册的手机号码
     * @param lat    用户的纬度信息
     * @param lng    用户的经度信息
     */
    private void sendRegisterEvent(String mobile, final String lat, final String lng) {
        // Registers the number using the WeChat profile in loginViewData, type "2", and the given
        // coordinates. loginViewData.getWxInfo() must be non-null, since every WeChat field is
        // read from it directly. A missing gender or privilege is sent as an empty string.
        if (PatchProxy.proxy(new Object[]{mobile, lat, lng}, this, changeQuickRedirect, false, 18639, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setOnBusy(true);
        }

        RegisterRequest request = FormRequestEntity.get().addReqParamInfo(RegisterRequest.class)
                .setOpenId(loginViewData.getWxInfo().openID)
                .setUnionId(loginViewData.getWxInfo().unionID)
                .setType("2")
                .setNickName(loginViewData.getNickName())
                .setCity(loginViewData.getWxInfo().city)
                .setMobile(mobile)

                .setHeadImg(loginViewData.getWxInfo().headImageUrl)
                .setWeChat(loginViewData.getWxInfo().nickName)
                .setGender(loginViewData.getWxInfo().sex == null ? "" : "" + loginViewData.getWxInfo().sex)
                .setPrivilege(loginViewData.getPrivilege() == null ? "" : loginViewData.getPrivilege().toString())
                .setCity(loginViewData.getWxInfo().city)
                .setLatitude(lat)
                .setLongitude(lng)
                .setAccessToken(loginViewData.getWxInfo().accessToken)
                .setRefreshToken(loginViewData.getWxInfo().refreshToken);

        // On success the busy state is cleared before dealRegistSuccess runs. On failure or error
        // a PhoneRequest is posted on the event bus after the failure report.
        request.send(getCancellable(), new IReqWithEntityCaller<AccountVo>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(AccountVo vo, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{vo, paramIRequestEntity}, this, changeQuickRedirect, false, 18661, new Class[]{AccountVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);

                dealRegistSuccess(vo);
            }

            @Override
            public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{responseErrorEntity, paramIRequestEntity}, this, changeQuickRedirect, false, 18662, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                // A missing entity or a blank server message falls back to the fixed
                // registration-failed text. The same text serves as both the report message and
                // errMsg.
                String errMsg = responseErrorEntity == null || UtilRegistry.stringUtils.isBlank(responseErrorEntity.getRespErrorMsg(), false) ? "注册失败" : responseErrorEntity.getRespErrorMsg();
                ((BaseActivity) getActivity()).setOnBusy(false);
                EventReporter.report(AppUtils.initAndGetContext(errMsg, ToastStyle.redStyle), "loginByMobilePage", "registerUserFail", "errCode", responseErrorEntity == null ? "NO_CODE" : "" + responseErrorEntity.getRespCode(), "errMsg", errMsg, "errExp", "onFail");
                EventBusHelper.post(new PhoneRequest());

            }

            @Override
            public void onError(ReqError paramReqError, IRequestEntity paramIRequestEntity) {
                if (PatchProxy.proxy(new Object[]{paramReqError, paramIRequestEntity}, this, changeQuickRedirect, false, 18663, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).setOnBusy(false);
                EventReporter.report(AppUtils.initAndGetContext("注册失败", ToastStyle.redStyle), "loginByMobilePage", "registerUserFail", "errCode", "NO_CODE", "errMsg", "注册失败", "errExp", paramReqError == null ? "onError" : paramReqError.toString());
                EventBusHelper.post(new PhoneRequest());
            }

        });
    }


    /**
     * 善后工作，主要是记录一下用户的登录信息
     *
     * @param vo 注册返回信息
     */
    private void dealRegistSuccess(AccountVo vo) {
        // An alert-info response only reports and posts a PhoneRequest. A plain response replaces
        // the stored WeChat row, fills the session, picks the toast type, posts a PhoneRequest,
        // and then either routes or finishes. A null response shows a red toast.
        if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 18640, new Class[]{AccountVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vo != null && vo.getAlertWinInfo() != null) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "registerDialogShow");
            EventBusHelper.post(new PhoneRequest());
        } else if (vo != null) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "registerUserSuccess");
            WXInfoProvider wxInfoProvider = LoginConfig.loginListener;
            AbstractDao abstractDao;
            if (wxInfoProvider == null)
            {
                abstractDao = null;
            }
            else{
                abstractDao = wxInfoProvider.getWXInfoDao();
            }
            if (abstractDao != null) {
                // deleteAll runs before insertOrReplace, so afterwards the table holds just the
                // WXInfo row from loginViewData.
                abstractDao.deleteAll();
                abstractDao.insertOrReplace(loginViewData.getWxInfo());
            }

            UserLoginInfo.getInstance().setPPU(vo.getPpu());
            UserLoginInfo.getInstance().setUID(vo.getUid());
            UserLoginInfo.getInstance().setPortrait(vo.getHeadImg());
            UserLoginInfo.getInstance().setNickName(vo.getNickName());

            UserLoginInfo.getInstance().setIsPay(vo.isNeedPay(), vo.getNeedPayMoney(), vo.getResultPayMoney());
            // Stores toast type 2 after a kick and 7 otherwise in the shared Constants field, for
            // code that reads it later.
            if (isKick) {
                Constants.toastType = 2;
            } else {
                Constants.toastType = 7;
            }
            EventBusHelper.post(new PhoneRequest());

            // A non-blank previous uid that differs from the new uid routes with
            // FLAG_ACTIVITY_CLEAR_TASK, but only if the fragment is added and a route bus is
            // configured. If either check fails, nothing further happens. An empty previous uid,
            // or one equal to the new uid, finishes the activity with RESULT_OK instead.
            if (!UtilRegistry.stringUtils.isBlank(UserLoginInfo.getInstance().getPRE_UID(), false) && !UserLoginInfo.getInstance().getPRE_UID().equals(vo.getUid())) {
                // 判断当前Fragment是否已添加到Activity中
                if (isAdded()) {
                    RouteBusProvider routeBusProvider = LoginConfig.dialogHandler;
                    if (routeBusProvider != null && routeBusProvider.getRouteBus() != null) {
                        RouteBus routeBus = LoginConfig.dialogHandler.getRouteBus();
                        routeBus.intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        routeBus.jumpFromContext(getActivity());
                    }
                }
            } else {
                getActivity().setResult(Activity.RESULT_OK, null);
                getActivity().finish();
            }

        } else {
            ToastUtils.makeAppText("请求成功", ToastStyle.redStyle).show();
        }
    }

    /**
     * 收到定位结果事件后发送注册请求
     *
     * @param request 收到的通知对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(NetRequest request) {
        // Delivered on the main thread for any NetRequest, and only a PasswordRequest acts. It
        // registers mMobileNum, the number last submitted in sendVerifyCaptchaReq, with latitude
        // and longitude fixed at "0". It reports those zeros as well. If no verify was sent before
        // the event, mMobileNum is still null.
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 18642, new Class[]{NetRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (request instanceof PasswordRequest) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "registerGetLocationResult", "lat", "0", "lon", "0");
            sendRegisterEvent(mMobileNum, "0", "0");
        }
    }

    @Override
    public void onTimeFinish() {
        // Ends the countdown state. Clearing isTimer lets the mobile watcher react to edits again,
        // and the send button can request a new code. The mobile and captcha flags and btBind are
        // not recomputed here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isTimer = false;
        tvSendCaptcha.setEnabled(true);
    }

    /**
     * 设置是否被踢，使用场景：登录页
     */
    public void setIsKick(boolean isKick) {
        // Read only by dealRegistSuccess when it chooses the toast type.
        this.isKick = isKick;
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }

    @Override
    public void onResume() {
        // The instrumentation begin and end calls bracket the superclass resume.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        // The instrumentation begin and end calls bracket the superclass start, in the same way as
        // onResume.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

}
