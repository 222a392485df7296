/*
 * A login form built on LinearLayout that signs users in either by phone number plus SMS code
 * (loginType 2, the default) or by account plus password (loginType 1), reshaping the second input
 * field and its controls when the type changes. Clicks are routed by view id through onClick.
 * Sending a code first checks the phone number and privacy agreement, then calls the
 * validation-code API; CaptchaCallback returns through handleValidationCodeResult, which either
 * opens a slide-check page or stores the captcha id and type in loginViewData and starts a
 * countdown. The login button later sends that stored id together with the typed code. The host
 * must supply loginViewData and fragmentManager before the user taps, and should call release when
 * the page is torn down.
 */
package com.ralsavex.hunter.login.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.common.widget.ZZImageButton;
import com.ralsavex.hunter.login.vo.CheckUserPunishVo;
import com.ralsavex.hunter.login.vo.GetvalidationCodeVo;
import com.ralsavex.hunter.login.vo.LoginViewData;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.zzrouter.vo.RouteBus;

import i.trace.core.EventReporter;
import app.analytics.AppUtils;
import com.ralsavex.zennolio.R;
import app.login.api2.LoginApi;
import app.login.api2.ValidationCodeApi;
import app.login.request.RequestParams2;
import app.login.callback2.CaptchaCallback;
import app.core.feature.login.callback.CaptchaPrivacyDialogListener;
import app.login.callback2.LoginCallback;
import app.login.callback2.LoginEventListener2;
import app.login.callback2.PasswordInputWatcher;
import app.login.callback2.PasswordMaskTransformation;
import app.login.callback2.PhoneInputWatcher;
import app.login.callback2.PrimaryFocusHighlightListener;
import app.login.callback2.SecondaryFocusHighlightListener;
import app.config.callback.CountDownController;
import app.config.callback.LoginDialogHelper;
import app.core.feature.login.helper.PhoneValidator;
import app.config.callback.StringUtils;
import app.callback2.ZZCallHolder;
import app.privacy.device.TraceReporter;
import app.router2.RouteDispatcher;
import app.service.adapter.PrefsStore;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

@NBSInstrumented
public class LoginMainView extends LinearLayout implements View.OnClickListener, CountDownController.TimeFinishListener {

    /**
     * Static hook passed to every PatchProxy.proxy call below; when a proxy call reports itself as
     * supported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button loginButton;
    public TextView sendCaptchaButton;
    public EditText mobileInput;
    public EditText captchaInput;
    public CountDownController captchaCountdown;
    /**
     * Defaults to -1 and is passed unchanged to the password-login confirmation dialog.
     */
    public int targetPage = -1;
    public LoginViewData loginViewData;
    public TextWatcher mobileTextWatcher;
    public TextWatcher captchaTextWatcher;
    public FragmentManager fragmentManager;
    /**
     * 1 selects password login and 2 selects SMS-code login; toggleLoginType only swaps between
     * these two values.
     */
    public int loginType = 2;
    public int viewState;
    public ImageView clearAccountButton;
    public TextView switchLoginTypeView;
    public ZZImageButton privacyBtn;
    public TextView registerButton;
    public ImageView hidePasswordButton;
    public ImageView showPasswordButton;
    public TextView forgetPasswordButton;
    public ImageView clearPasswordButton;
    public LinearLayout accountLoginTool;
    public View phoneDot;
    public View captchaDot;
    public boolean isPhoneValid = false;
    public boolean isCodeValid = false;
    /**
     * Holds the number most recently submitted by loginByMobileCaptcha.
     */
    public String mobile;
    /**
     * Set to true after a code is sent successfully and back to false when the countdown finishes.
     */
    public boolean isCaptchaSent = false;

    public LoginMainView(Context context) {
        this(context, null);
    }

    public LoginMainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If the proxy handles construction, no layout is inflated and every view field stays
        // null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19074, new Class[]{Context.class}, Void.TYPE).isSupported) return;
        this.viewState = 1;
        // 初始化输入框的文本变化监听器
        initTextWatchers();
        // Inflating with this view as the root attaches the layout, so the findViewById calls that
        // follow can resolve its children.
        LayoutInflater.from(context).inflate(R.layout.login_main_view_layout, this);
        loginButton = findViewById(R.id.bt_login);
        loginButton.setOnClickListener(this);
        sendCaptchaButton = findViewById(R.id.tv_send_captcha);
        sendCaptchaButton.setOnClickListener(this);
        mobileInput = findViewById(R.id.et_mobile);
        mobileInput.addTextChangedListener(mobileTextWatcher);
        phoneDot = findViewById(R.id.dot_phone);
        captchaDot = findViewById(R.id.dot_captcha);
        captchaInput = findViewById(R.id.et_captcha);
        captchaInput.addTextChangedListener(captchaTextWatcher);
        // The countdown drives the send-code button's label; when it ends it calls back through
        // timeFinishListener to onTimeFinish.
        captchaCountdown = new CountDownController(sendCaptchaButton, "重新获取", 60, 1);
        captchaCountdown.timeFinishListener = this;
        clearAccountButton = findViewById(R.id.iv_clear_account);
        clearAccountButton.setOnClickListener(this);
        switchLoginTypeView = findViewById(R.id.tv_switch_login_type);
        switchLoginTypeView.setOnClickListener(this);
        registerButton = findViewById(R.id.tv_register);
        registerButton.setOnClickListener(this);
        accountLoginTool = findViewById(R.id.ll_account_login_tool);
        hidePasswordButton = findViewById(R.id.iv_hide_password);
        hidePasswordButton.setOnClickListener(this);
        showPasswordButton = findViewById(R.id.iv_show_password);
        showPasswordButton.setOnClickListener(this);
        clearPasswordButton = findViewById(R.id.iv_clear_password);
        clearPasswordButton.setOnClickListener(this);
        forgetPasswordButton = findViewById(R.id.tv_forget_password);
        forgetPasswordButton.setOnClickListener(this);
        // The stored phone number is read back, with an empty string when none is saved, so a
        // returning user sees the last number already filled in.
        PrefsStore prefsStore = (PrefsStore) ServiceRegistry.disabledSwitch;
        mobileInput.setText(prefsStore.getString3("preLoginMobile", ""));
        placeCursorAtEnd(mobileInput, mobileInput.getText().toString());
        // Passing false keeps loginType at 2 and only applies the SMS-code layout and input
        // limits.
        toggleLoginType(false);
        // The switch-type link is made visible only when this stored flag is exactly "1";
        // otherwise it keeps the visibility set in the layout.
        if ("1".equals(prefsStore.getString3("passWordLoginTypeShow", ""))) {
            switchLoginTypeView.setVisibility(VISIBLE);
        }
        // Each input gets its own focus listener, both built with this view.
        mobileInput.setOnFocusChangeListener(new PrimaryFocusHighlightListener(this));
        captchaInput.setOnFocusChangeListener(new SecondaryFocusHighlightListener(this));
    }

    /**
     * 初始化输入框的文本变化监听器
     * <p>
     * 分别为手机号输入框和验证码（密码）输入框创建文本观察者。
     */
    private void initTextWatchers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19077, new Class[0], Void.TYPE).isSupported) return;
        // 为手机号输入框设置文本变化观察者
        mobileTextWatcher = new PhoneInputWatcher(this);
        // 为验证码（密码）输入框设置文本变化观察者
        captchaTextWatcher = new PasswordInputWatcher(this);
    }

    /**
     * 切换登录类型
     * 该方法负责在手机号验证码登录和账号密码登录之间进行切换，并调整相应的UI元素和输入提示
     * @param isUserToggle 是否切换当前登录类型；为false时仅按当前登录类型刷新界面
     */
    public final void toggleLoginType(boolean isUserToggle) {
        if (PatchProxy.proxy(new Object[]{new Byte(isUserToggle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19076, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) return;
        // 需要切换时，在两种登录类型之间互换
        if (isUserToggle) {
            // Only the values 1 and 2 are swapped; any other value is left as it is, and then
            // neither layout block below runs.
            if (loginType == 1) {
                loginType = 2;
            } else if (loginType == 2) {
                loginType = 1;
            }
        }

        // 登录类型为1时，切换至密码登录模式
        if (loginType == 1) {
            // 隐藏发送验证码按钮，显示账号登录工具栏
            sendCaptchaButton.setVisibility(View.GONE);
            // The account tools hold the show, hide and clear password buttons and the
            // forgot-password link.
            accountLoginTool.setVisibility(View.VISIBLE);
            // 设置切换登录类型文本
            switchLoginTypeView.setText("短信验证码登录");
            // 切换为密文显示
            showPasswordButton.performClick();
            // 清空验证码输入框，并设置密码输入提示和输入框属性
            captchaInput.setText("");
            captchaInput.setHint("请输入密码");
            // Passwords are capped at 18 characters, while SMS codes below are capped at 6.
            captchaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            captchaInput.setInputType(InputType.TYPE_CLASS_TEXT);
            captchaInput.setTransformationMethod(new PasswordMaskTransformation());
            placeCursorAtEnd(captchaInput, captchaInput.getText().toString());
        }

        // 登录类型为2时，切换至手机号验证码登录模式
        if (loginType == 2) {
            // 显示发送验证码按钮，隐藏账号登录工具栏
            sendCaptchaButton.setVisibility(TextView.VISIBLE);
            // INVISIBLE rather than GONE keeps the tools' space in the layout, so the form does
            // not shift when the type changes.
            accountLoginTool.setVisibility(View.INVISIBLE);
            // 设置切换登录类型文本
            switchLoginTypeView.setText("账号密码登录");
            // 清空验证码输入框，并设置验证码输入提示和输入框属性
            captchaInput.setText("");
            captchaInput.setHint("请输入验证码");
            captchaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // Number input together with a null transformation shows the code digits as plain
            // text.
            captchaInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            captchaInput.setTransformationMethod(null);
            // 将光标定位到验证码输入框的末尾
            placeCursorAtEnd(captchaInput, captchaInput.getText().toString());
        }
    }

    /**
     * 判断隐私协议是否被同意
     * 此方法通过检查隐私按钮是否被选中来确定用户是否已经同意隐私协议
     * @return 如果隐私协议按钮未初始化或者隐私协议已经被同意，则返回true；否则返回false
     */
    public boolean isPrivacyAgreed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19089, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // With no privacy button set, agreement is assumed, so login and send-code never show the
        // privacy dialog.
        if (privacyBtn == null) {
            return true;
        }
        return privacyBtn.isSelected();
    }

    /**
     * 将光标定位到文本末尾
     * <p>
     * 文本不为空时，将光标设置在文本末尾。
     *
     * @param editText 需要设置光标位置的EditText控件
     * @param text 输入的文本内容
     */
    public final void placeCursorAtEnd(EditText editText, String text) {
        if (PatchProxy.proxy(new Object[]{editText, text}, this, changeQuickRedirect, false, 19086, new Class[]{EditText.class, String.class}, Void.TYPE).isSupported) return;
        // The selection moves only when the route service reports the text as non-empty; for "abc"
        // the cursor goes to index 3.
        if (!ServiceRegistry.getRouteService().isEmpty(text, true)) {
            editText.setSelection(text.length());
        }
    }

    public int getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }

    @Override
    public void onClick(View v) {
        // Every return path out of this method calls onClickEventExit, to pair with this enter
        // call.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19075, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The id checks are separate if statements rather than else-if, but a given view matches
        // at most one of them.
        if (v.getId() == R.id.bt_login) {
            // The privacy check runs before either login path; without agreement the dialog opens
            // and nothing is sent.
            if (!isPrivacyAgreed()) {
                showPrivacyDialog();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (loginType == 2) {
                Context context = ServiceRegistry.getBaseService().getAppContext();
                // The event payload alternates keys and values: captchaId, then the stored id,
                // then captcha, then the typed code, each falling back to "".
                String[] strArr = new String[4];
                strArr[0] = "captchaId";
                strArr[1] = loginViewData == null ? "" : loginViewData.getCaptchaID();
                strArr[2] = "captcha";
                strArr[3] = (captchaInput == null || captchaInput.getText() == null) ? "" : captchaInput.getText().toString();
                EventReporter.report(context, "loginByMobilePage", "LOGINPHONEVERIFYBUTTONCLICK", strArr);
                // An empty captcha id means no code has been sent successfully yet, so the user is
                // asked to request one first.
                if (!TextUtils.isEmpty(loginViewData.getCaptchaID())) {
                    String captcha = captchaInput.getText().toString();
                    if (ServiceRegistry.getRouteService().isNullOrEmpty(captcha, false)) {
                        ToastUtils.makeAppText(ServiceRegistry.getBaseService().getAppContext().getString(R.string.please_input_verification_code), ToastStyle.redStyle).show();
                    } else {
                        // The busy state marks the top activity while the login request runs.
                        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(true);
                        }

                        this.loginByMobileCaptcha(captcha);
                    }
                } else {
                    ToastUtils.makeAppText("请获取验证码", ToastStyle.redStyle).show();
                }
            }
            // Password login sends no request here; the confirmation dialog receives the account,
            // the password, the fragment manager and the target page.
            if (loginType == 1) {
                // Tracing failures are caught and printed, so they never stop the login dialog
                // from opening.
                try {
                    TraceReporter.INSTANCE.report("A02_01", this.mobileInput.getText().toString());
                    // Only a masked placeholder is reported for the password, never the typed
                    // value.
                    TraceReporter.INSTANCE.report("D21_02", "****");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String username = mobileInput.getText().toString();
                String captcha = captchaInput.getText().toString();
                FragmentManager fragmentManager = this.fragmentManager;
                int targetPage = this.targetPage;
                LoginDialogHelper.showLoginConfirmationDialog(username, captcha, fragmentManager, targetPage);
            }
        }
        if (v.getId() == R.id.tv_send_captcha) {
            EventReporter.report(ServiceRegistry.getBaseService().getAppContext(), "loginByMobilePage",
                    "LOGINPHONECAPTCHABUTTONCLICK",
                    "phone", mobileInput == null || mobileInput.getText() == null ? "" : mobileInput.getText().toString());

            String mobileNumber = mobileInput.getText().toString();
            // Moving focus off the phone field before validating lets its focus listener react to
            // the number as it now stands.
            sendCaptchaButton.requestFocus();
            mobileInput.clearFocus();

            // 检查手机号格式
            if (ServiceRegistry.getRouteService().isNullOrEmpty(mobileNumber, false) || !PhoneValidator.isValidPhone(mobileNumber)) {
                ToastUtils.makeAppText("请输入正确的手机号", ToastStyle.redStyle).show();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // 检查隐私协议同意状态
            if (!isPrivacyAgreed()) {
                showCaptchaPrivacyDialog();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // 请求验证码前显示加载状态
            if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(true);
            }

            // 清空验证码输入框
            captchaInput.setText("");

            // 请求验证码
            requestVerificationCode(mobileNumber);
        }
        if (v.getId() == R.id.iv_clear_account) {
            mobileInput.setText(null);
        }
        if (v.getId() == R.id.tv_switch_login_type) {
            toggleLoginType(true);
        }
        if (v.getId() == R.id.tv_register) {
            RouteBus routeBus = RouteDispatcher.newBus();
            routeBus.group = "core";
            routeBus.page = "hunterRegister";
            routeBus.action = "jump";
            routeBus.jumpFromContext(ServiceRegistry.getBaseService().getTopActivity());
        }
        // Tapping the hide icon reveals the password as plain text and swaps the two icons; the
        // show icon masks it again.
        if (v.getId() == R.id.iv_hide_password) {
            hidePasswordButton.setVisibility(View.GONE);
            showPasswordButton.setVisibility(View.VISIBLE);
            captchaInput.setTransformationMethod(null);
            placeCursorAtEnd(captchaInput, captchaInput.getText().toString());
        }
        if (v.getId() == R.id.iv_show_password) {
            hidePasswordButton.setVisibility(View.VISIBLE);
            showPasswordButton.setVisibility(View.GONE);
            captchaInput.setTransformationMethod(new PasswordMaskTransformation());
            placeCursorAtEnd(captchaInput, captchaInput.getText().toString());
        }
        if (v.getId() == R.id.iv_clear_password) {
            captchaInput.setText(null);
        }

        // The forgot-password page receives whatever is currently typed in the phone field, which
        // may be empty.
        if (v.getId() == R.id.tv_forget_password) {
            RouteBus routeBus = RouteDispatcher.newBus();
            routeBus.group = "core";
            routeBus.page = "forgetPassword";
            routeBus.action = "jump";
            routeBus.putString("phoneNumber", mobileInput.getText().toString()).jumpFromContext(ServiceRegistry.getBaseService().getTopActivity());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 显示隐私协议弹窗（登录按钮触发）。
     */
    private void showPrivacyDialog() {
        // Used by the login button; the listener built with this view receives the dialog's
        // result.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19090, new Class[0], Void.TYPE).isSupported) return;
        EventReporter.report(ServiceRegistry.getBaseService().getAppContext(),
                "pageLoginAndRegister",
                "protocolAlertShow");

        DialogLauncher dialog = DialogLauncher.create();
        dialog.tag = "hunterPrivacyDialog";
        dialog.callback = new LoginEventListener2(this);
        dialog.show(fragmentManager);
    }

    /**
     * 显示隐私协议弹窗（获取验证码按钮触发），顶部文案为“同意并获取验证码”。
     */
    private void showCaptchaPrivacyDialog() {
        // Used by the send-code button; it differs from showPrivacyDialog in its event name, its
        // top text and its listener.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19091, new Class[0], Void.TYPE).isSupported) return;
        EventReporter.report(ServiceRegistry.getBaseService().getAppContext(),
                "pageLoginAndRegister",
                "protocolAlertShow_Captcha");

        DialogLauncher dialog = DialogLauncher.create();
        dialog.tag = "hunterPrivacyDialog";
        dialog.dialogData = new DialogArgs<>().putExtraString("keyTopText", "同意并获取验证码");
        dialog.callback = new CaptchaPrivacyDialogListener(this);
        dialog.show(fragmentManager);
    }

    /**
     * 向指定手机号发送验证码。
     *
     * @param mobileNumber 用户输入的手机号码，作为获取验证码的目标。
     */
    private void requestVerificationCode(String mobileNumber) {
        if (PatchProxy.proxy(new Object[]{mobileNumber}, this, changeQuickRedirect, false, 19080, new Class[]{String.class}, Void.TYPE).isSupported) return;
        // 构建验证码请求参数
        String clientId = "sms";
        // The same scene value is used by loginByCaptcha and by the slide-check URL, so all three
        // should be kept in step.
        String scene = "2501"; // 场景标识符
        // The first request sends empty mode and uuid values; loginByCaptcha fills both with the
        // slide-check result.
        String captchaMode = "";
        String uuid = "";

        // 创建请求并异步发送以获取验证码
        CaptchaCallback captchaCallback = new CaptchaCallback(this, mobileNumber);
        // The request runs asynchronously; CaptchaCallback keeps this view and the number, and
        // reports back through handleValidationCodeResult.
        ZZCallHolder.Holder.INSTANCE.create(ValidationCodeApi.class).getValidationCode(
                mobileNumber,
                clientId,
                scene,
                captchaMode,
                uuid).enqueue(captchaCallback);
    }

    /**
     * 供验证码请求回调调用，处理获取验证码的结果。
     */
    public static void handleValidationCodeResult(LoginMainView view, GetvalidationCodeVo vo, String uuid) {
        // A static entry point for the callback, which forwards straight to the private instance
        // handler.
        if (PatchProxy.proxy(new Object[]{view, vo, uuid}, null, changeQuickRedirect, true, 19092, new Class[]{LoginMainView.class, GetvalidationCodeVo.class, String.class}, Void.TYPE).isSupported) return;
        view.onValidationCodeResult(vo, uuid);
    }

    /**
     * 处理获取验证码的结果：需要滑块验证时跳转验证页面，成功时保存验证码信息并开始倒计时，失败时提示。
     *
     * @param vo 获取验证码的返回数据
     * @param uuid 滑块验证使用的标识
     */
    private void onValidationCodeResult(GetvalidationCodeVo vo, String uuid) {
        if (PatchProxy.proxy(new Object[]{vo, uuid}, this, changeQuickRedirect, false, 19081, new Class[]{GetvalidationCodeVo.class, String.class}, Void.TYPE).isSupported) return;
        // The busy state set before the request is cleared first, whatever the outcome turns out
        // to be.
        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
        }
        // A non-empty alert code means the send did not simply succeed; an empty one with a
        // non-null response counts as success.
        if (vo != null && !StringUtils.isNullOrEmpty(vo.getAlertCode())) {
            // Alert code "111" opens the slide-check page with the uuid passed in and request code
            // 1002; the slide result comes back in through loginByCaptcha.
            if ("111".equals(vo.getAlertCode())) {
                // 需要滑块验证
                String url = ServiceRegistry.getUrlService().appendParams("https://verify.example/spam?clientid=slidecaptcha",
                        "type", "4", "uuid", uuid, "scene", "2501");
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                RouteBus routeBus = RouteDispatcher.buildBusFromString("ralsavex://jump/core/slideCaptcha/jump").resetExtras(bundle);
                routeBus.requestCode = 1002;
                routeBus.jumpFromContext(getContext());
            } else if ("17".equals(vo.getAlertCode())) {
                CheckUserPunishVo alertWinInfo = vo.getAlertWinInfo();
                if (getContext() != null && alertWinInfo != null) {
                    alertWinInfo.isInterdicted();
                }
            } else {
                if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
                    ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(false);
                }
                ToastUtils.makeAppText("登录失败，请重试～", ToastStyle.redStyle).show();
            }
        } else if (vo != null) {
            EventReporter.report(ServiceRegistry.getBaseService().getAppContext(), "loginByMobilePage", "LOGINPHONEGETCAPTCHASUCCESS");
            ToastUtils.makeAppText("验证码发送成功", ToastStyle.successStyle).show();
            // The id and type come from the response's extends map; the id is what the login
            // button later checks for and sends.
            loginViewData.setCaptchaID(vo.getExtendsMap().get("id"));
            loginViewData.setCaptchaType(ServiceRegistry.getParseService().parseInt(vo.getExtendsMap().get("type")));
            isCaptchaSent = true;
            // The counting text color is set before the countdown starts; onTimeFinish restores
            // the button's normal color.
            captchaCountdown.setCountingTextColor(Color.parseColor("#7F4257EF"));
            captchaCountdown.start();
            captchaCountdown.start();
        } else {
            EventReporter.report(AppUtils.showToastAndGetAppContext("服务器数据错误，请重试", ToastStyle.redStyle),
                    "loginByMobilePage", "LOGINPHONEGETCAPTCHAFAIL", "errCode", "0", "errMsg",
                    "服务器数据错误，请重试", "errExp", "onSuccess");
        }
    }

    @Override
    public void onTimeFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19078, new Class[0], Void.TYPE).isSupported) return;
        // Ending the countdown re-enables the send button so the user can request another code.
        isCaptchaSent = false;
        sendCaptchaButton.setEnabled(true);
        sendCaptchaButton.setTextColor(Color.parseColor("#111111"));
    }

    /**
     * Must be set before the user sends a code or logs in, because both paths read and write this
     * object.
     */
    public void setLoginViewData(LoginViewData loginViewData) {
        this.loginViewData = loginViewData;
    }

    public void setiCancellable(ICancellable iCancellable) {
    }

    /**
     * Both privacy dialogs are shown with this manager, and the password dialog receives it as
     * well.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Once set, its selected state decides whether the privacy dialogs appear.
     */
    public void setPrivacyBtn(ZZImageButton privacyBtn) {
        this.privacyBtn = privacyBtn;
     }

    /**
     * 通过手机号验证码登录
     * <p>
     * 记录并上报手机号，然后以手机号、验证码ID、验证码及验证码类型发送登录请求，
     * 登录结果通过回调处理。
     *
     * @param veriCode 用户输入的验证码
     */
    private void loginByMobileCaptcha(String veriCode) {
        if (PatchProxy.proxy(new Object[]{veriCode}, this, changeQuickRedirect, false, 19082, new Class[]{String.class}, Void.TYPE).isSupported) return;
        // 获取手机号码
        mobile = mobileInput == null || mobileInput.getText() == null ? "" : mobileInput.getText().toString();
        TraceReporter.INSTANCE.report("A02_01", mobile);
        // 设置请求回调
        LoginCallback loginCallback = new LoginCallback(this);
        // 创建登录请求并异步发送
        ZZCallHolder.Holder.INSTANCE.create(LoginApi.class).loginBySms(
                "1",
                loginViewData.getCaptchaID(),
                mobile,
                veriCode,
                AppUtils.newStringBuilder("").append(loginViewData.getCaptchaType()).toString()
        ).enqueue(loginCallback);
    }

    /**
     * 滑块验证通过后（LoginFragment 收到滑块结果事件），带上滑块结果重新请求验证码：
     * label 是滑块的 sessionId，content 是 successToken。
     */
    public void loginByCaptcha(RequestParams2 data) {
        // Unlike requestVerificationCode, this path uses the "smsslg" client id and the
        // slide-check session values, and it skips both the phone and privacy checks.
        String mobileNumber = mobileInput.getText().toString();
        if (ServiceRegistry.getBaseService().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ServiceRegistry.getBaseService().getTopActivity()).setOnBusy(true);
        }
        ZZCallHolder.Holder.INSTANCE.create(ValidationCodeApi.class).getValidationCode(
                mobileNumber,
                "smsslg",
                "2501",
                data.label,
                data.content).enqueue(new CaptchaCallback(this, mobileNumber));
    }

    /**
     * 切回手机号验证码登录（密码登录时才需要切换）。
     */
    public void switchToMobileLogin() {
        // Toggling only from password mode makes this safe to call when SMS mode is already
        // showing.
        if (loginType == 1) {
            toggleLoginType(true);
        }
    }

    /**
     * 页面销毁时停止验证码倒计时。
     */
    public void release() {
        // The null checks let release run even if the countdown or its timer was never set up.
        if (captchaCountdown != null && captchaCountdown.timer != null) {
            captchaCountdown.timer.cancel();
        }
    }
}
