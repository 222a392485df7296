/*
 * Builds a phone-and-password login form as a LinearLayout, inflating its layout and wiring text
 * watchers, focus listeners and click handling to its fields and icons. On creation it refills the
 * phone field from the stored "preLoginMobile" preference and starts the password field masked,
 * with an 18-character limit. A login tap goes through onClick. If a privacy button has been
 * supplied and is not selected, it shows a privacy dialog through the fragment manager. Otherwise
 * it sends the phone and the upper-cased MD5 of the password to the password-login API, with a
 * callback that holds this view. Most methods first call the patch proxy and return without
 * running their own body when its result is supported.
 */
package com.ralsavex.hunter.login.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.widget.ZZImageButton;
import com.ralsavex.hunter.login.vo.LoginViewData;
import com.ralsavex.netcontroller.interfaces.ICancellable;

import app.callback2.ZZCallHolder;
import app.util2.Md5Util;
import app.res3.LoginLayoutIds;
import app.res3.ViewIds;
import app.login.api2.LoginApi;
import app.login.callback2.FirstFieldFocusListener;
import app.login.callback2.LoginEventListener3;
import app.login.callback2.LoginInputWatcher;
import app.login.callback2.PasswordMaskTransformation;
import app.login.callback2.PhoneInputWatcher2;
import app.login.callback2.SecondFieldFocusListener;
import app.login.callback2.VirtualLoginCallback;
import app.config.callback.CountDownController;
import app.service.adapter.PrefsStore;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogLauncher;
import i.trace.core.EventReporter;

/**
 * 登录主页面
 */
@NBSInstrumented
public class LoginMainVirtualView extends LinearLayout implements View.OnClickListener, CountDownController.TimeFinishListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentManager fragmentManager;
    /**
     * Stays -1 until setTargetPage is called; this class only stores and returns it.
     */
    public int targetPage = -1;
    public TextWatcher mobileWatcher;
    public TextWatcher captchaWatcher;
    public boolean phoneValid = false;
    public boolean captchaValid = false;
    public Button loginButton;
    /**
     * Set by login to the phone number being submitted, so it holds the last number sent rather
     * than the live field text.
     */
    public String mobile;
    public int mode;

    public EditText mobileInput;
    public View phoneDot;

    public View captchaDot;
    public EditText captchaInput;

    public ImageView clearAccountIcon;
    public ImageView hidePasswordIcon;
    public ImageView showPasswordIcon;
    public ImageView clearPasswordIcon;
    /**
     * Supplied from outside through setPrivacyBtn; while it is null, login taps are not gated by
     * the privacy check.
     */
    public ZZImageButton privacyBtn;
    public LoginViewData loginViewData;

    /**
     * Chains to the three-argument constructor, which does all the setup.
     */
    public LoginMainVirtualView(Context context) {
        this(context, null);
    }

    public LoginMainVirtualView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoginMainVirtualView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // When the patch proxy handles construction, none of the inflation or wiring below runs
        // and every view field stays null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19120,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        mode = 1;
        // The watchers are created before inflation so they exist when attached below, and they
        // are attached before the prefill at the setText call, so the stored number passes through
        // the phone watcher.
        initTextWatcher();
        // The two-argument inflate attaches the layout to this view, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(LoginLayoutIds.login_main_view_virtual_layout, this);
        loginButton = findViewById(ViewIds.bt_login);
        loginButton.setOnClickListener(this);

        mobileInput = findViewById(ViewIds.et_mobile);
        mobileInput.addTextChangedListener(mobileWatcher);
        phoneDot = findViewById(ViewIds.dot_phone);

        captchaDot = findViewById(ViewIds.dot_captcha);
        captchaInput = findViewById(ViewIds.et_captcha);
        captchaInput.addTextChangedListener(captchaWatcher);

        clearAccountIcon = findViewById(ViewIds.iv_clear_account);
        clearAccountIcon.setOnClickListener(this);

        hidePasswordIcon = findViewById(ViewIds.iv_hide_password);
        hidePasswordIcon.setOnClickListener(this);

        showPasswordIcon = findViewById(ViewIds.iv_show_password);
        showPasswordIcon.setOnClickListener(this);

        clearPasswordIcon = findViewById(ViewIds.iv_clear_password);
        clearPasswordIcon.setOnClickListener(this);

        mobileInput.setText(((PrefsStore) ServiceRegistry.disabledSwitch).getString3("preLoginMobile", ""));
        // Moves the cursor after the last digit of the prefilled number; an empty stored value
        // leaves the cursor alone.
        placeCursorAtEnd(mobileInput, mobileInput.getText().toString());
        // Must come after the show-password icon gets its click listener, because
        // initPasswordInput sets up the masked state by clicking that icon.
        initPasswordInput();

        // 监听输入框焦点变化
        mobileInput.setOnFocusChangeListener(new FirstFieldFocusListener(this));
        captchaInput.setOnFocusChangeListener(new SecondFieldFocusListener(this));
    }

    /**
     * Moves the cursor after the last character, but only when the route service's isEmpty check
     * reports the text as non-empty. Every caller passes the same field's current text, so
     * text.length() is a valid position.
     */
    public final void placeCursorAtEnd(EditText editText, String text) {
        if (PatchProxy.proxy(new Object[]{editText, text}, this, changeQuickRedirect, false, 19128,
                new Class[]{EditText.class, String.class}, void.class).isSupported) {
            return;
        }
        if (!ServiceRegistry.getRouteService().isEmpty(text, true)) {
            editText.setSelection(text.length());
        }
    }

    /**
     * Starts masked by clicking the show-password icon, which runs that icon's onClick branch just
     * as a user tap would: the hide icon is shown, the show icon is hidden and a mask is applied.
     * It then limits input to 18 characters and sets a plain text input type.
     */
    private void initPasswordInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19123, new Class[0],
                void.class).isSupported) {
            return;
        }
        // 初始状态，密码不可见
        showPasswordIcon.performClick();
        // 密码最大18位
        captchaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // 密码支持文本输入
        captchaInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // The mask is applied again after the input type is set, so the field opens hidden,
        // matching the icon state chosen by the click above.
        captchaInput.setTransformationMethod(new PasswordMaskTransformation());
        placeCursorAtEnd(captchaInput, captchaInput.getText().toString());
    }

    private void initTextWatcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19124, new Class[0],
                void.class).isSupported) {
            return;
        }
        mobileWatcher = new PhoneInputWatcher2(this);
        captchaWatcher = new LoginInputWatcher(this);
    }

    /**
     * 设置跳转页面
     *
     * @param target 跳转页面
     */
    public void setTargetPage(int target) {
        targetPage = target;
    }

    public int getTargetPage() {
        return targetPage;
    }

    /**
     * Dispatches by view id through separate if blocks, and only one can match because the ids
     * differ. Every exit, including the early returns, calls onClickEventExit to pair with the
     * enter call at the top.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19121, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        if (view.getId() == ViewIds.bt_login) {
            // While a supplied privacy button is unselected, the dialog is shown and the method
            // returns before any field text is read.
            if (!isPrivacyProtocolCheckedInLogin()) {
                userClickLoginWithPrivacyUncheckedHandle();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The text is sent as typed, with no emptiness or format check, so an empty phone or
            // password still reaches login.
            String phone = mobileInput.getText().toString();
            String captcha = captchaInput.getText().toString();
            login(phone, captcha);
        }
        if (view.getId() == ViewIds.iv_clear_account) {
            mobileInput.setText(null);
        }
        // Tapping the hide icon reveals the password: the mask is removed and the icons swap,
        // making the show icon the next one to tap. The cursor is then put back at the end.
        if (view.getId() == ViewIds.iv_hide_password) {
            hidePasswordIcon.setVisibility(GONE);
            showPasswordIcon.setVisibility(VISIBLE);
            captchaInput.setTransformationMethod(null);
            placeCursorAtEnd(captchaInput, captchaInput.getText().toString());
        }
        // The reverse of the block above: a new mask is applied and the hide icon returns. This
        // block also runs once at startup, from initPasswordInput.
        if (view.getId() == ViewIds.iv_show_password) {
            hidePasswordIcon.setVisibility(VISIBLE);
            showPasswordIcon.setVisibility(GONE);
            captchaInput.setTransformationMethod(new PasswordMaskTransformation());
            placeCursorAtEnd(captchaInput, captchaInput.getText().toString());
        }
        if (view.getId() == ViewIds.iv_clear_password) {
            captchaInput.setText(null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    /**
     * Records the phone, hashes the password and upper-cases the digest, then enqueues the
     * password-login request with the fixed first argument "1". A VirtualLoginCallback built on
     * this view receives the response, and a null hash is sent as null.
     */
    private void login(String phone, String captcha) {
        if (PatchProxy.proxy(new Object[]{phone, captcha}, this, changeQuickRedirect, false, 19122,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        mobile = phone;
        String password = null;
        password = try2MD5Password(captcha);
        ZZCallHolder.redirectConfig.create(LoginApi.class).loginByPassword(
                "1", phone, password != null ? password.toUpperCase() : null
        ).enqueue(new VirtualLoginCallback(this));
    }

    /**
     * Passes straight through to Md5Util.md5; login upper-cases the result before sending it.
     */
    private String try2MD5Password(String captcha) {
        return Md5Util.md5(captcha);
    }

    @Override
    public void onTimeFinish() {

    }

    public void setiCancellable(ICancellable iCancellable) {

    }

    public void setLoginViewData(LoginViewData loginViewData) {
        this.loginViewData = loginViewData;
    }

    private boolean isPrivacyProtocolCheckedInLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19129,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing privacy button counts as agreed. For example, if setPrivacyBtn was never
        // called this returns true and the login proceeds; otherwise it returns the button's
        // selected state.
        return privacyBtn == null ? true : privacyBtn.isSelected();
    }

    /**
     * 未勾选隐私协议，点击登录
     */
    private void userClickLoginWithPrivacyUncheckedHandle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19130, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Reports the event "protocolAlertShow" for page "pageLoginAndRegister" before the dialog
        // is created.
        EventReporter.report(ServiceRegistry.getBaseService().getContext(), "pageLoginAndRegister", "protocolAlertShow");
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "hunterPrivacyDialog";
        launcher.callback = new LoginEventListener3(this);
        // Uses the manager from setFragmentManager, so that setter must be called before a login
        // tap can reach this path. The dialog's callback holds this view.
        launcher.show(fragmentManager);
    }

    public void setPrivacyBtn(ZZImageButton privacyBtn) {
        this.privacyBtn = privacyBtn;
    }
}
