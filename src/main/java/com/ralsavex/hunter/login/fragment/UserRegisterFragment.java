/*
 * Drives a phone-number registration screen: the user enters a mobile number, requests an SMS
 * code, types the code, then submits registration. Two text watchers keep the mobile and captcha
 * flags in step with the inputs, and the register button is enabled only when both flags are true.
 * A tap on the send-code view validates the number, starts a countdown and sends the captcha
 * request, whose success callback stores the captcha ID and type in loginViewData. The register
 * tap needs that stored ID, so a code must be requested successfully before registration can be
 * sent, and the countdown's finish callback re-enables the send-code view.
 */
package com.ralsavex.hunter.login.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ralsavex.hunter.login.vo.CaptchaVo;
import com.ralsavex.hunter.login.vo.LoginViewData;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import app.res3.LoginLayoutIds;
import app.res3.StringRes2;
import app.res3.ViewIds;
import bellania.login.CaptchaRequest;
import app.config.callback.CountDownController;
import app.core.feature.login.helper.PhoneValidator;
import app.service.adapter.ServiceRegistry;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.analytics.AppUtils;
import app.callback2.ZZCallHolder;
import app.login.api2.LoginApi;
import app.login.callback2.LoginSuccessCallback;
import i.trace.core.EventReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册页面
 */
@NBSInstrumented
public final class UserRegisterFragment extends BaseFragment implements CountDownController.TimeFinishListener, View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.proxy call below; when a call's result reports
     * isSupported, the method returns at once, with the proxied result where it has a return
     * value, and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
	
    /**
     * Minimum captcha length for the captcha watcher; it stays 0 until initView sets it.
     */
    private int validateCodeLength;//验证码长度
    /**
     * Holds the captcha ID and type from the last successful code request; the register tap reads
     * them and a new send-code tap clears the ID.
     */
    private LoginViewData loginViewData = new LoginViewData();

    /**
     * Built in initView over tvSendCaptcha and reports back through onTimeFinish.
     */
    private CountDownController countDownHelper;
    private Button btRegister;
    private TextView tvSendCaptcha;
    private EditText etMobile;
    private EditText etCaptcha;
    /**
     * Set by the phone watcher once the number reaches 11 characters; read by the captcha watcher
     * when it decides whether to enable register.
     */
    private boolean mobile = false;
    private boolean captcha = false;
    /**
     * True from a send-code tap until onTimeFinish; while set, the phone watcher ignores edits, so
     * the mobile flag and the clear icon are not updated during the countdown.
     */
    private boolean isTimer = false;
    private ImageView ivClearPhone;

    /**
     * 监听手机号
     */
    private TextWatcher mobileWatcher;

    /**
     * 监听验证码
     */
    private TextWatcher captchaWatcher;


    /**
     * The session begin and end calls bracket the super call so the instrumentation times exactly
     * the base lifecycle work.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // An early return still calls fragmentOnCreateViewEnd, so every begin call has a matching
        // end call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18690, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return resultView;
        }
        // Passing false for attachToRoot leaves attaching the view to the container to the
        // fragment framework.
        View view = inflater.inflate(LoginLayoutIds.loginlib_fragment_user_register, container, false);
        initView(view);

        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    private void initView(View view){
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18691, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // initWatcher must run before the edit texts are looked up, because addTextChangedListener
        // below takes the watchers it creates.
        btRegister = (Button) view.findViewById(ViewIds.btn_register);
        btRegister.setOnClickListener(this);

        // With a minimum of 1, a single typed character is enough to set the captcha flag.
        validateCodeLength = 1;
        initWatcher();

        tvSendCaptcha = (TextView) view.findViewById(ViewIds.tv_send_captcha);
        tvSendCaptcha.setOnClickListener(this);
        etMobile = (EditText) view.findViewById(ViewIds.et_mobile);
        etMobile.addTextChangedListener(mobileWatcher);

        etCaptcha = (EditText) view.findViewById(ViewIds.et_captcha);
        etCaptcha.addTextChangedListener(captchaWatcher);

        countDownHelper = new CountDownController(tvSendCaptcha,"重新获取",60,1);
        // Registers this fragment so onTimeFinish runs when the countdown ends.
        countDownHelper.timeFinishListener = this;
        //返回
        view.findViewById(ViewIds.back_img).setOnClickListener(this);
        ivClearPhone = (ImageView) view.findViewById(ViewIds.iv_clear_phone);
        ivClearPhone.setOnClickListener(this);
    }

    /**
     * 初始化监听
     */
    private void initWatcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tracks the phone field: it sets the mobile flag, enables register only when the captcha
        // flag is already set, and shows the clear icon while the field has text.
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
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18697, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 有计时器直接返回
                if (isTimer) {
                    return;
                }
                // Example: ten digits disable register and clear the flag; an eleventh digit sets
                // the flag, but register is enabled only if a code has already been typed. Format
                // is not checked here; PhoneValidator runs on the send-code tap.
                if (s.length() < 11) {
                    btRegister.setEnabled(false);
                    UserRegisterFragment.this.mobile = false;
                } else {
                    UserRegisterFragment.this.mobile = true;
                    if (UserRegisterFragment.this.captcha) {
                        btRegister.setEnabled(true);
                    }
                }
                // The clear icon follows emptiness, not validity, so one typed digit already shows
                // it.
                if (s.length() > 0) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.GONE);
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
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18698, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // validateCodeLength is set to 1 in initView, so any non-empty code counts. Like
                // the phone watcher, this one enables register only when the mobile flag is set.
                if (s.length() < validateCodeLength) {
                    UserRegisterFragment.this.captcha = false;
                    btRegister.setEnabled(false);

                } else {
                    UserRegisterFragment.this.captcha = true;
                    btRegister.setEnabled(UserRegisterFragment.this.mobile);
                }
            }
        };
    }

    /**
     * 请求获取验证码
     */
    private void sendGetCaptchaRequest(String phoneNumber) {
        if (PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 18696, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type "1", level "4" and the mobile number are sent as request parameters;
        // getCancellable() ties the request to this fragment.
        FormRequestEntity.get()
                .addReqParamInfo(CaptchaRequest.class)
                .setType("1")
                .setLevel("4")
                .setMobile(phoneNumber)
                .send(getCancellable(), new IReqWithEntityCaller<CaptchaVo>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(CaptchaVo o, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{o, entity}, this, changeQuickRedirect, false, 18702, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The second proxy check repeats the pattern with the typed CaptchaVo
                        // signature, so either hook can end the callback.
                        CaptchaVo vo = o;

                        if (PatchProxy.proxy(new Object[]{vo, entity}, this, changeQuickRedirect, false, 18699, new Class[]{CaptchaVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // With no top activity there is nothing to un-busy, and the callback
                        // returns before recording any result.
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        // Clears the busy state set by the send-code tap; this happens in all
                        // three callbacks, whatever the outcome.
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        // A null body counts as a failure: no captcha ID is stored, so a later
                        // register tap still asks for a code.
                        if (vo != null) {
                            // 获取验证码成功
                            ToastUtils.makeAppText("验证码发送成功", ToastStyle.tertiaryStyle).show();
                            // These two values are what sendRegisterReq later sends as xxzlCp and
                            // captchaType.
                            loginViewData.setCaptchaID(vo.getId());
                            loginViewData.setCaptchaType(vo.getType());
                            EventReporter.report(ServiceRegistry.getBaseService().getContext(), "loginByMobilePage", "LOGINPHONEGETCAPTCHASUCCESS");
                        } else {
                            EventReporter.report(AppUtils.initAndGetContext("服务器数据错误，请重试", ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", "0", "errMsg", "服务器数据错误，请重试", "errExp", "onSuccess");
                        }
                    }

                    @Override
                    public void onError(ReqError reqError, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{reqError, entity}, this, changeQuickRedirect, false, 18701, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // 校验
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        // The failure event carries a fixed "NO_CODE" error code and the ReqError
                        // text, or "onError" when reqError is null.
                        EventReporter.report(AppUtils.initAndGetContext("获取验证码失败", ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", "NO_CODE", "errMsg", "获取验证码失败", "errExp", reqError == null ? "onError" : reqError.toString());

                    }

                    @Override
                    public void onFail(ResponseErrorEntity errorEntity, IRequestEntity entity) {
                        if (PatchProxy.proxy(new Object[]{errorEntity, entity}, this, changeQuickRedirect, false, 18700, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        // When the server error entity is present, its response code, turned into
                        // a string, and its message go into the event; when it is null, the same
                        // defaults as onError are used.
                        EventReporter.report(AppUtils.initAndGetContext(errorEntity == null ? "获取验证码失败" : errorEntity.getRespErrorMsg(), ToastStyle.redStyle), "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", errorEntity == null ? "NO_CODE" : AppUtils.newBuilderFromString("").append(errorEntity.getRespCode()).toString(), "errMsg", errorEntity == null ? "获取验证码失败" : errorEntity.getRespErrorMsg(), "errExp", "onFail");
                    }
                });
    }

    /**
     * Reads both fields and the stored captcha data when it runs, so what is sent is whatever the
     * inputs hold at the register tap.
     */
    private void sendRegisterReq() {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", etMobile.getText().toString());
        // Null here means no code was stored; onClick blocks that case before calling this method.
        param.put("xxzlCp", loginViewData.getCaptchaID());
        param.put("captchaType", loginViewData.getCaptchaType());
        param.put("captchaInput", etCaptcha.getText().toString());
        // 注册结果与短信登录一样交给登录回调
        ZZCallHolder.Holder.INSTANCE.create(LoginApi.class).registerAccount(new JSONObject(param).toString()).enqueue(new LoginSuccessCallback(null, null));
    }

    /**
     * Called by the countdown controller when it ends; re-enables the send-code view and restores
     * its colour.
     */
    @Override
    public void onTimeFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the flag lets the phone watcher react to edits again, but only from the next
        // edit; the current text is not re-checked.
        isTimer = false;
        tvSendCaptcha.setEnabled(true);
        tvSendCaptcha.setTextColor(Color.parseColor("#ff5100"));
    }

    /**
     * 检测密码的规则
     */
    private boolean checkPassWord(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18695, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Allows 8 to 18 ASCII letters and digits, not all digits and not all letters: "abc12345"
        // matches, while "12345678", "abcdefgh" and the 7-character "abc1234" do not.
        String regExp = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$";
        return input.matches(regExp);
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, so each enter call is paired with an
        // exit call.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18694, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Each id check is a separate if; a view has one id, so only one branch runs per tap.
        if(v.getId() == ViewIds.btn_register){
            // 注册
            if (!TextUtils.isEmpty(loginViewData.getCaptchaID())) {
                // The captcha ID comes from the last successful code request and is cleared on
                // every new send-code tap, so an old ID cannot be paired with a new code.
                String captcha = etCaptcha.getText().toString();
                // 校验
                if (ServiceRegistry.getRouteService().isEmpty(captcha, false)) {
                    ToastUtils.makeAppText(ServiceRegistry.getBaseService().getContext().getString(StringRes2.please_input_verification_code), ToastStyle.redStyle).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Busy is switched on before the request; sendRegisterReq hands the result to
                // LoginSuccessCallback.
                if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                    ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(true);
                }
                sendRegisterReq();

            } else {
                // Shown when no code request has succeeded since the last send-code tap, including
                // while a request is still pending.
                ToastUtils.makeAppText("请获取验证码", ToastStyle.redStyle).show();
            }
        }
        // The phone number is reported with the click event before it is validated, so invalid
        // numbers are logged as well.
        if(v.getId() == ViewIds.tv_send_captcha){
            Context context = ServiceRegistry.getBaseService().getContext();
            EventReporter.report(context, "loginByMobilePage", "LOGINPHONECAPTCHABUTTONCLICK", "phone", etMobile != null && etMobile.getText() != null ? etMobile.getText().toString() : "");
            String phoneStr = etMobile.getText().toString();
            // 让etMobile失去焦点
            tvSendCaptcha.requestFocus();
            // Moving focus to the send-code view ends editing of the phone field before the
            // request.
            etMobile.clearFocus();
            // 点击获取验证码
            if (ServiceRegistry.getRouteService().isEmpty(phoneStr, false) || !PhoneValidator.isValidMobile(phoneStr)) {
                ToastUtils.makeAppText("请输入正确的手机号", ToastStyle.redStyle).show();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Busy is set only after validation passes, so a rejected number never leaves the
            // activity busy.
            if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                ((BaseActivity)  ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(true);
            }
            // Emptying the code field fires the captcha watcher, which clears the captcha flag and
            // disables register until a new code is typed.
            etCaptcha.setText("");
            // Dropping the old ID makes a register tap fail the ID check until the new request
            // succeeds.
            loginViewData.setCaptchaID(null);
            // 获取验证码
            isTimer = true;
            // isTimer was set just above, before the countdown starts, so phone edits from here on
            // are ignored until onTimeFinish.
            countDownHelper.setCountingTextColor(Color.parseColor("#4257EF"));
            countDownHelper.start();
            // Sent after the countdown starts, so the countdown keeps running even if the request
            // fails.
            sendGetCaptchaRequest(phoneStr);
        }
        // Closes the hosting activity rather than popping this fragment.
        if(v.getId() == ViewIds.back_img){
            getActivity().finish();
        }

        // Setting null text fires the phone watcher, which, unless a countdown is running, hides
        // this icon and disables register.
        if(v.getId() == ViewIds.iv_clear_phone){
            etMobile.setText(null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
