/*
 * Drives a password-reset screen: the user enters a mobile number, requests an SMS verification
 * code, types that code and a new password, then confirms. Three text watchers keep the mobile and
 * captcha flags in step with the fields and enable the confirm button only when their conditions
 * hold, while isTimer silences the mobile watcher during a countdown. Tapping the send link
 * validates the number, starts a countdown on that link and sends a code request whose success
 * stores a code ID in loginViewData. Confirm is refused until that ID exists. Every method first
 * consults a patch proxy and returns early when the proxy handles the call.
 */
package com.ralsavex.hunter.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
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
import com.ralsavex.hunter.login.vo.GetvalidationCodeVo;
import com.ralsavex.hunter.login.vo.LoginViewData;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.res3.LoginLayoutIds;
import app.res3.StringRes2;
import app.res3.ViewIds;
import bellania.login.ValidationCodeRequest;
import app.config.callback.CountDownController;
import app.base.util.UtilRegistry;
import app.core.feature.login.helper.PhoneValidator;
import app.login.callback2.PasswordMaskTransformation;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.service.adapter.ServiceRegistry;

/**
 * Gets the prefilled phone number through the routed field loginPhoneNum and acts as its own click
 * and countdown-finish listener, so all taps go through onClick and the countdown end goes through
 * onTimeFinish.
 */
@NBSInstrumented
@RouteParam
public final class ForgetPassWordFragment extends BaseFragment implements CountDownController.TimeFinishListener,View.OnClickListener {

    /**
     * Shared by all instances; each PatchProxy.proxy call below passes it with a method-specific
     * id, and when the result is supported the method returns early, using the proxied value where
     * a result is expected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Button btOk;

    /**
     * Filled by route parameter injection; initData copies it into the mobile field, which in turn
     * runs the mobile watcher.
     */
    @RouteParam(name = "phoneNumber")
    private String loginPhoneNum;

    /**
     * Holds the verification code ID from the last successful code request; it is cleared on each
     * new send, and its presence gates the confirm action.
     */
    private LoginViewData loginViewData = new LoginViewData();

    private EditText etMobile;

    private ImageView ivClearPassword;

    private EditText etCaptcha;

    private EditText etPassword;

    private TextView tvSendCaptcha;

    /**
     * Set by the mobile watcher when the mobile field holds at least 11 characters; read by the
     * password watcher.
     */
    private boolean mobile = false;

    /**
     * Set by the captcha watcher once the code field reaches validateCodeLength characters.
     */
    private boolean captcha = false;

    private TextWatcher mobileWatcher;

    private TextWatcher captchaWatcher;

    private TextWatcher passWordWatcher;

    private ImageView ivHidePassword;//明文显示密码按钮

    private ImageView ivShowPassword;//密文显示密码按钮

    private ImageView ivClearPhone;


    /**
     * True from the moment a code send starts until onTimeFinish; while true the mobile watcher
     * ignores edits, so neither this flag's partner mobile, the clear-phone icon nor the button
     * state follow the mobile field.
     */
    private boolean isTimer = false;

    private Handler handler=new Handler();

    /**
     * Created in initView around the send-code link, with this fragment registered to be told when
     * it finishes.
     */
    private CountDownController countDownHelper;

    /**
     * Runs when the countdown ends: clearing isTimer lets the mobile watcher react again, and the
     * send link is re-enabled with its idle colour.
     */
    @Override
    public void onTimeFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isTimer = false;
        tvSendCaptcha.setEnabled(true);
        tvSendCaptcha.setTextColor(Color.parseColor("#ff5100"));
    }

    /**
     * Accepts 8 to 18 characters from digits and ASCII letters, and the lookaheads reject strings
     * made only of digits, only lowercase, only uppercase, only letters, only digits and
     * lowercase, or only digits and uppercase, so a match needs at least one digit, one lowercase
     * and one uppercase letter. For example Abc12345 matches, abc12345 fails the
     * digits-and-lowercase lookahead, and Abc1234 is one character short.
     */
    private boolean checkPassWord(String mobile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 18584, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String regex="^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![a-zA-Z]+$)(?![0-9a-z]+$)(?![0-9A-Z]+$)[0-9A-Za-z]{8,18}$";
        return mobile.matches(regex);
    }

    /**
     * Must run after initView: setting the text fires the mobile watcher, which touches btOk and
     * ivClearPhone, so those views must already be bound.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        etMobile.setText(loginPhoneNum);
        setEdittextSelection(etMobile, loginPhoneNum);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18580, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        btOk = view.findViewById(ViewIds.btn_ok);
        btOk.setOnClickListener(this);
        // Minimum code length read by the captcha watcher at each edit; with 1, any non-empty code
        // counts as entered.
        validateCodeLength = 1;
        // Watchers are built before the fields are looked up so the instances exist when they are
        // attached below.
        initWatcher();

        tvSendCaptcha = view.findViewById(ViewIds.tv_send_captcha);
        tvSendCaptcha.setOnClickListener(this);
        ivHidePassword = view.findViewById(ViewIds.iv_hide_password);
        ivHidePassword.setOnClickListener(this);
        ivShowPassword = view.findViewById(ViewIds.iv_show_password);
        ivShowPassword.setOnClickListener(this);
        ivClearPassword = view.findViewById(ViewIds.iv_clear_password);
        ivClearPassword.setOnClickListener(this);
        view.findViewById(ViewIds.back_img).setOnClickListener(this);
        ivClearPhone = view.findViewById(ViewIds.iv_clear_phone);
        ivClearPhone.setOnClickListener(this);

        etMobile = view.findViewById(ViewIds.et_mobile);
        etMobile.addTextChangedListener(mobileWatcher);

        etCaptcha = view.findViewById(ViewIds.et_captcha);
        etCaptcha.addTextChangedListener(captchaWatcher);
        // Caps the code at 6 characters.
        etCaptcha.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        etPassword = view.findViewById(ViewIds.et_password);
        etPassword.addTextChangedListener(passWordWatcher);
        // The 18-character cap matches the upper bound in checkPassWord's pattern.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Starts masked; the hide and show icons in onClick switch between no transformation and a
        // new mask.
        etPassword.setTransformationMethod(new PasswordMaskTransformation());
        countDownHelper = new CountDownController(tvSendCaptcha, "重新获取", 60, 1);
        // Registering this fragment makes the countdown call onTimeFinish when done, which is the
        // only place isTimer is reset.
        countDownHelper.timeFinishListener=this;
    }

    private void initWatcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mobileWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18588, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (ForgetPassWordFragment.this.isTimer) {
                    return;
                }
                // Fewer than 11 characters always disables confirm; at 11 or more the button is
                // enabled only if a code has been entered, with no password check on this path.
                if (s.length() < 11) {
                    btOk.setEnabled(false);
                    mobile = false;
                } else {
                    mobile = true;
                    if (ForgetPassWordFragment.this.captcha) {
                        btOk.setEnabled(true);
                    }
                }
                // The clear icon follows whether the field has any text at all, independent of the
                // 11-character rule.
                if (s.length() > 0) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.GONE);
                }

            }
        };

        captchaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18589, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Below validateCodeLength, which is 1 after initView, means an empty field;
                // clearing the field in onClick lands here and disables confirm.
                if (s.length() < validateCodeLength) {
                    captcha = false;
                    if (btOk != null) {
                        btOk.setEnabled(false);
                    }
                } else {
                    captcha = true;
                    // Null checks cover edits made before the button and password field are bound;
                    // the mobile flag is not consulted on this path.
                    if (etPassword != null && btOk != null && !UtilRegistry.stringUtils.isEmpty(etPassword.getText().toString(), true)) {
                        btOk.setEnabled(true);

                    }
                }
            }
        };


        passWordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18590, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty password hides its clear icon and disables confirm; a non-empty one
                // enables confirm only when both the mobile and captcha flags are already set.
                if (s.length() < 1) {
                    ivClearPassword.setVisibility(View.GONE);
                    btOk.setEnabled(false);
                } else {
                    ivClearPassword.setVisibility(View.VISIBLE);
                    if (ForgetPassWordFragment.this.mobile && ForgetPassWordFragment.this.captcha) {
                        btOk.setEnabled(true);
                    }
                }
            }
        };
    }


    /**
     * Builds a form request with the given number and fixed channel and action values and passes
     * getCancellable() to send; each callback clears the busy state that the send click set on the
     * top activity.
     */
    private void sendGetCaptchaRequest(String mobile) {
        if (PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 18585, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FormRequestEntity.get().addReqParamInfo(ValidationCodeRequest.class)
                .setTel(mobile)
                .setChannel("smssa")
                .setAction("203")
                .send(getCancellable(),new IReqWithEntityCaller<GetvalidationCodeVo>() {


                    @Override
                    public void onSuccess(GetvalidationCodeVo result, IRequestEntity requestEntity) {
                        if (PatchProxy.proxy(new Object[]{result, requestEntity}, this, changeQuickRedirect, false, 18594, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A second patch check follows with the typed signature, so a patch may
                        // target either the generic or the typed form of this callback.
                        GetvalidationCodeVo vo = result;
                        if (PatchProxy.proxy(new Object[]{vo, requestEntity}, this, changeQuickRedirect, false, 18591, new Class[]{GetvalidationCodeVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // With no top activity there is nothing to show feedback on, so the
                        // callback stops before any toast.
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        // a response carrying an alert window is not handled here
                        if (vo == null || vo.getAlertWinInfo() == null) {
                            // A null body gets an error toast; a body without alert info gets the
                            // success toast and its code ID is stored, which unlocks the confirm
                            // branch in onClick.
                            if (vo != null) {
                                ToastUtils.makeAppText("验证码发送成功", ToastStyle.successStyle).show();
                                loginViewData.setCaptchaID(vo.getValidationCodeId());
                            } else {
                                ToastUtils.makeAppText("服务器数据错误，请重试", ToastStyle.redStyle).show();
                            }
                        }
                    }

                    @Override
                    public void onError(ReqError error, IRequestEntity requestEntity) {
                        if (PatchProxy.proxy(new Object[]{error, requestEntity}, this, changeQuickRedirect, false, 18593, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        ToastUtils.makeAppText("获取验证码失败", ToastStyle.redStyle).show();
                    }

                    @Override
                    public void onFail(ResponseErrorEntity errorEntity, IRequestEntity requestEntity) {
                        if (PatchProxy.proxy(new Object[]{errorEntity, requestEntity}, this, changeQuickRedirect, false, 18592, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() == null) {
                            return;
                        }
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                        }
                        // Uses the server's error message when an error entity is present,
                        // otherwise the default failure text.
                        String msg = "获取验证码失败";
                        if (null != errorEntity) {
                            msg = errorEntity.getRespErrorMsg();
                        }
                        ToastUtils.makeAppText(msg, ToastStyle.redStyle).show();
                    }
                });

    }

    private void sendChangePasswordReq() {}


    /**
     * Moves the cursor to the end of text, and skips text that the helper reports as empty so no
     * position is set for a field without content.
     */
    private void setEdittextSelection(EditText et, String text) {
        if (PatchProxy.proxy(new Object[]{et, text}, this, changeQuickRedirect, false, 18586, new Class[]{EditText.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!UtilRegistry.stringUtils.isEmpty(text, true)) { //判断是否为空，true为空
            et.setSelection(text.length());//光标放到末尾
        }
    }
    /**
     * Checks the view id against each control in turn; every exit path, including the early return
     * for a blank code, calls onClickEventExit to pair the enter call at the top.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18583, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        if(view.getId() == ViewIds.btn_ok){
            if (!TextUtils.isEmpty(loginViewData.getCaptchaID())) {  //判断验证码ID是否为空
                etPassword.getText().toString();
                String captcha = etCaptcha.getText().toString();

                // A blank code stops here with a toast before the change-password request; this
                // check uses isBlank with false while the watchers use isEmpty with true.
                if (UtilRegistry.stringUtils.isBlank(captcha, false)) {
                    ToastUtils.makeAppText(ServiceRegistry.getBaseService().getAppContext().getString(StringRes2.please_input_verification_code), ToastStyle.redStyle).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                sendChangePasswordReq();
            } else {
                ToastUtils.makeAppText("请获取验证码", ToastStyle.redStyle).show();
            }
        }

        if(view.getId() == ViewIds.tv_send_captcha){
            String mobile = etMobile.getText().toString();
            // Focus moves off the mobile field before the number is validated.
            tvSendCaptcha.requestFocus();
            etMobile.clearFocus();
            // A blank number and one rejected by PhoneValidator get the same toast, and the
            // countdown, code field and stored ID stay untouched.
            if (UtilRegistry.stringUtils.isBlank(mobile, false) || !PhoneValidator.isValidMobile(mobile)) {
                ToastUtils.makeAppText("请输入正确的手机号", ToastStyle.redStyle).show();
            } else {
                if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                    ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(true);
                }
                // Clearing the code field runs the captcha watcher, which resets captcha and
                // disables confirm; nulling the ID means confirm is refused until this new request
                // succeeds.
                etCaptcha.setText("");
                loginViewData.setCaptchaID(null);
                // isTimer is set before the countdown starts so the mobile watcher stops reacting
                // for the whole countdown.
                isTimer=true;
                countDownHelper.setTextColor(Color.parseColor("#4257EF"));
                countDownHelper.start();

                sendGetCaptchaRequest(mobile);
            }
        }
        // The hide and show icons swap visibility so only one is shown at a time; after the
        // transformation changes, the cursor is put back at the end of the password.
        if (view.getId() == ViewIds.iv_hide_password) {
            ivHidePassword.setVisibility(View.GONE);
            ivShowPassword.setVisibility(View.VISIBLE);
            //显示为文本，并且文本可见
            etPassword.setTransformationMethod(null);
            setEdittextSelection(etPassword, etPassword.getText().toString());
        }
        if (view.getId() == ViewIds.iv_show_password) {
            ivHidePassword.setVisibility(View.VISIBLE);
            ivShowPassword.setVisibility(View.GONE);
            //隐藏为密文
            etPassword.setTransformationMethod(new PasswordMaskTransformation());
            setEdittextSelection(etPassword, etPassword.getText().toString());
        }
        if (view.getId() == ViewIds.iv_clear_password) {
            // Clearing fires the password watcher, which hides the clear icon and disables
            // confirm.
            etPassword.setText(null);
        }

        if(view.getId()==ViewIds.back_img){
            // Closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
        if(view.getId()==ViewIds.iv_clear_phone){
            // Clearing fires the mobile watcher, but while isTimer is true that watcher returns at
            // once, so the clear icon stays visible and the button state is unchanged.
            etMobile.setText(null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Zero until initView sets it to 1.
     */
    private int validateCodeLength;
    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // When the patch proxy supplies a view it is returned directly, skipping initView and
        // initData, but the instrumentation session is still closed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18578, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        // Binding views before initData is required because initData writes into etMobile and
        // triggers its watcher.
        View view = inflater.inflate(LoginLayoutIds.loginlib_fragment_forget_password, container, false);
        initView(view);
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        // A patched resume still closes the instrumentation session, but skips the superclass
        // call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18587, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }
    @Override
    public void onStart() {
        // Only instrumentation wraps the superclass call here; no patch check is made.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
