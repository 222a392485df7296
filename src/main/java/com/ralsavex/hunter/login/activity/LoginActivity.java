/*
 * Hosts the login screen. The static JumpToLoginActivity variants pack a target page, operate
 * type, optional token, a serializable payload, a source code and several boolean flags into
 * intent extras. onCreate reads them back, configures a LoginFragment with them, and shows either
 * that fragment or a LoginVirtualFragment, depending on LoginConfig.initialized. A global layout
 * listener reports soft-keyboard show and hide to a registered KeyboardToggleListener. The
 * WeChat-direct flag, a pending phone number and the current LoginFragment are static, so
 * setDirectLoginWechatFlagWithRegisterPhone can start a WeChat login at once or leave it for the
 * next onResume. On finish, sendLoginResult builds a LoginTypeInfoVo and delivers it as the
 * activity result, as an event bus post and as a routed main/notification action.
 */
package com.ralsavex.hunter.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.fragment.LoginFragment;
import com.ralsavex.hunter.login.fragment.LoginVirtualFragment;
import com.ralsavex.base.router.bean.LoginResultParams;
import com.ralsavex.hunter.login.vo.LoginTypeInfoVo;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy;
import com.ralsavex.zzrouter.annotation.Route;

import app.res3.LoginLayoutIds;
import app.res3.ViewIds;
import app.net.request.EventBusHelper;
import hunter.login.config.LoginConfig;
import app.login.request.LoginTypeRequest;
import app.config.callback.Constants;
import app.config.callback.LoginInfoService;
import app.api2.ApiAction;
import app.api2.ApiRouter;
import app.service.adapter.ServiceRegistry;
import app.web.util.UidHolder;

import java.io.Serializable;

/**
 * The Route annotation exposes this activity to the router as the jump target with pageType login
 * in the core trade line.
 */
@NBSInstrumented
@Route(action = "jump", pageType = "login", tradeLine = "core")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 登录之后重新返回
     */
    public static final int RESULT_CODE_FOR_LOGIN = 1000;
    /**
     * This is the extra key under which sendLoginResult places the LoginTypeInfoVo in the result
     * intent, which is returned with RESULT_CODE_FOR_LOGIN.
     */
    public static final String KEY_FOR_LOGIN_RESULT_VO = "loginResultVo";
    /**
     * This is the operateType value that marks a login as a kick; sendLoginResult sets the kick
     * flag only when operateType equals 2.
     */
    public static final int KICK = 2;

    /**
     * This is the hot-patch redirect that every PatchProxy.proxy guard in this class consults;
     * when a guard reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives show and hide calls from the root view's global layout listener; while it is null,
     * keyboard changes are ignored.
     */
    private KeyboardToggleListener onKeyBoardToggleListener;
    private View activityRootView;
    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    public static final String TARGET = "TARGET_FLAG";
    public static final String OPERATE_TYPE = "OPERATE_TYPE";
    public static final String LOGIN_SOURCE = "LOGIN_SOURCE";
    /**
     * Uses the same literal key "TARGET" as the putSerializable call in the full
     * JumpToLoginActivity, so sendLoginResult reads back the payload stored there; it is a
     * different key from TARGET, whose value is "TARGET_FLAG".
     */
    public static final String LOGIN_REMEMBER_OBJECTS = "TARGET";
    public static String IS_NEED_REAL_LOGIN = "isNeedRealLogin";
    public static String IS_LOGIN_WECHAT_DIRECT = "isLoginWechatDirect";
    public static String IS_CHANGE_BIND_MOBILE = "isChangeBindMobile";
    /**
     * Holds the phone number for a WeChat login that could not start yet; it is handed to the
     * fragment and reset to empty when onResume or setDirectLoginWechatFlagWithRegisterPhone
     * triggers the login.
     */
    private static String phoneFromLoginBySms = "";
    /**
     * When the intent lacks the matching extra, these defaults stay in effect: operate type 0,
     * target page -1, real login required, and source 0.
     */
    private int operateType = 0;
    private int targetPage = -1;// 登录页面上一级打开的页面
    private boolean mIsNeedRealLogin = true;
    /**
     * Static so that the static setDirectLoginWechatFlagWithRegisterPhone can reach the live
     * activity's fragment; it is set in onCreate and cleared in onDestroy.
     */
    private static LoginFragment loginFragment;
    private static boolean loginWechatDirect;// 需要直接传 微信登陆 标志位
    private static boolean loginChangeBindMobile;// 需要重新绑定手机号重新获取微信登陆 标志位
    private int loginSource = 0;

    /**
     * Opens login for a target page with operate type 0, no token, no payload and source 0.
     */
    public static void JumpToLoginActivity(Context context, int target) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(target)}, null, changeQuickRedirect, true, 18420, new Class[]{Context.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        JumpToLoginActivity(context, target, 0, null, null, 0);
    }

    /**
     * Same as the previous overload but with an explicit operate type; passing 2 (KICK) makes the
     * returned result report a kick.
     */
    public static void JumpToLoginActivity(Context context, int target, int operateType) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(target), new Integer(operateType)}, null, changeQuickRedirect, true, 18421, new Class[]{Context.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        JumpToLoginActivity(context, target, operateType, null, null, 0);
    }

    /**
     * Passes the token and payload through, with login source 0.
     */
    public static void JumpToLoginActivity(Context context, int target, int operateType, String loginToken, Serializable object) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(target), new Integer(operateType), loginToken, object}, null, changeQuickRedirect, true, 18422, new Class[]{Context.class, int.class, int.class, String.class, Serializable.class}, Void.TYPE).isSupported) {
            return;
        }
        JumpToLoginActivity(context, target, operateType, loginToken, object, 0);
    }

    /**
     * This is the full launcher that the three shorter int overloads delegate to, and it returns
     * silently on a null context. The token is stored only when the route service does not treat
     * it as empty; otherwise sendLoginResult later reads null for LOGIN_TOKEN. The payload is
     * stored even when it is null.
     */
    public static void JumpToLoginActivity(Context context, int target, int operateType, String loginToken, Serializable object, int loginSource) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(target), new Integer(operateType), loginToken, object, new Integer(loginSource)}, null, changeQuickRedirect, true, 18423, new Class[]{Context.class, int.class, int.class, String.class, Serializable.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TARGET, target);
        bundle.putInt(OPERATE_TYPE, operateType);
        if (!ServiceRegistry.getRouteService().isEmpty(loginToken, false)) {
            bundle.putString(LOGIN_TOKEN, loginToken);
        }
        bundle.putSerializable("TARGET", object);
        bundle.putInt(LOGIN_SOURCE, loginSource);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Unlike the int overloads, this launcher sets only the real-login flag, so onCreate keeps
     * targetPage at -1, operateType at 0 and source at 0.
     */
    public static void JumpToLoginActivity(Context context, boolean isNeedRealLogin) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isNeedRealLogin ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18424, new Class[]{Context.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NEED_REAL_LOGIN, isNeedRealLogin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Also adds the WeChat-direct flag. When it is true, onCreate copies it into the static flag,
     * and the next onResume starts a WeChat login through the fragment.
     */
    public static void JumpToLoginActivity(Context context, boolean isNeedRealLogin, boolean isLoginWechatDirect) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isNeedRealLogin ? (byte) 1 : (byte) 0), new Byte(isLoginWechatDirect ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18425, new Class[]{Context.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NEED_REAL_LOGIN, isNeedRealLogin);
        bundle.putBoolean(IS_LOGIN_WECHAT_DIRECT, isLoginWechatDirect);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sets only the WeChat-direct flag, so mIsNeedRealLogin keeps its default of true.
     */
    public static void JumpToLoginActivityAndLoginWechat(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18427, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_LOGIN_WECHAT_DIRECT, true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Also carries the change-bind-mobile flag, which onCreate copies into the static
     * loginChangeBindMobile.
     */
    public static void JumpToLoginActivityChangeMobile(Context context, boolean isNeedRealLogin, boolean isLoginWechatDirect, boolean isChangeBindMobile) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isNeedRealLogin ? (byte) 1 : (byte) 0), new Byte(isLoginWechatDirect ? (byte) 1 : (byte) 0), new Byte(isChangeBindMobile ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18426, new Class[]{Context.class, boolean.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NEED_REAL_LOGIN, isNeedRealLogin);
        bundle.putBoolean(IS_LOGIN_WECHAT_DIRECT, isLoginWechatDirect);
        bundle.putBoolean(IS_CHANGE_BIND_MOBILE, isChangeBindMobile);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation begin and end calls bracket the body; the early-return path also makes
        // the end call, so the pair stays balanced.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18411, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(LoginLayoutIds.loginlib_activity_login);
        // Lays content out under a transparent status bar with dark icons. The translucent flag
        // must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set before setStatusBarColor takes
        // effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Each extra is read only when present, and an absent key leaves the field default.
        // Because loginWechatDirect and loginChangeBindMobile are static, an intent without those
        // flags keeps whatever value an earlier launch or the setter left.
        if (getIntent().getExtras() != null && getIntent().hasExtra(OPERATE_TYPE)) {
            operateType = getIntent().getExtras().getInt(OPERATE_TYPE, 0);
        }
        if (getIntent().getExtras() != null && getIntent().hasExtra(TARGET)) {
            targetPage = getIntent().getExtras().getInt(TARGET, -1);
        }
        if (getIntent().getExtras() != null && getIntent().hasExtra(IS_NEED_REAL_LOGIN)) {
            mIsNeedRealLogin = getIntent().getExtras().getBoolean(IS_NEED_REAL_LOGIN, true);
        }
        if (getIntent().getExtras() != null && getIntent().hasExtra(LOGIN_SOURCE)) {
            loginSource = getIntent().getExtras().getInt(LOGIN_SOURCE, 0);
        }
        if (getIntent().getExtras() != null && getIntent().hasExtra(IS_LOGIN_WECHAT_DIRECT)) {
            loginWechatDirect = getIntent().getExtras().getBoolean(IS_LOGIN_WECHAT_DIRECT, false);
        }
        if (getIntent().getExtras() != null && getIntent().hasExtra(IS_CHANGE_BIND_MOBILE)) {
            loginChangeBindMobile = getIntent().getExtras().getBoolean(IS_CHANGE_BIND_MOBILE);
        }
        // This shared toast type is later copied into LoginTypeInfoVo by sendLoginResult, and it
        // is reset to 6 on every creation.
        Constants.toastType = 6;
        activityRootView = findViewById(ViewIds.root_view);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18430, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The decor root height minus the content height grows when the soft keyboard shrinks
            // the content. For example, 2000 minus 1200 gives 800, which is over 100 and calls
            // show(), while 2000 minus 1950 gives 50 and calls hide(). Because this runs on every
            // layout pass, show or hide can fire repeatedly.
            int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
            if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                if (onKeyBoardToggleListener != null) {
                    onKeyBoardToggleListener.show();
                }
            } else {
                if (onKeyBoardToggleListener != null) {
                    onKeyBoardToggleListener.hide();
                }
            }
        });
        // A new fragment is built and configured on every onCreate and stored in the static field,
        // whether or not it is attached below.
        loginFragment = new LoginFragment();
        loginFragment.setOperatorType(operateType);
        loginFragment.setTargetPage(targetPage);
        loginFragment.setmIsNeedRealLogin(mIsNeedRealLogin);
        loginFragment.setLoginSource(loginSource);// 设置登录入口
        loginFragment.setLoginWechatDirect(loginWechatDirect);
        // Adds a fragment only when the manager holds none, so a recreated activity keeps the
        // fragment restored from saved state instead of stacking a second one. When
        // LoginConfig.initialized is true, LoginVirtualFragment fills root_view and loginFragment
        // is not attached. commitAllowingStateLoss lets the commit proceed even after state has
        // been saved.
        if (getSupportFragmentManager().getFragments().size() == 0) {
            if (LoginConfig.initialized) {
                getSupportFragmentManager().beginTransaction().replace(ViewIds.root_view, new LoginVirtualFragment()).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().replace(ViewIds.root_view, loginFragment).commitAllowingStateLoss();
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A later call replaces the earlier listener, and passing null turns the callbacks off.
     */
    public void setOnKeyBoardToggleListener(KeyboardToggleListener listener) {
        this.onKeyBoardToggleListener = listener;
    }

    /**
     * This callback pair is driven by the root view's layout listener set up in onCreate.
     */
    public interface KeyboardToggleListener {
        void show();

        void hide();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 18413, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18414, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18416, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        setOnBusy(false);

        // Runs a pending direct WeChat login once. It passes the pending phone to the fragment,
        // starts the login, and clears the phone and both static flags so the next resume does not
        // repeat it.
        if (loginWechatDirect) {
            if (loginFragment != null) {
                loginFragment.setPhoneFromLoginBySms(phoneFromLoginBySms);
                phoneFromLoginBySms = "";
                loginFragment.loginWechat();
                loginWechatDirect = false;
                loginChangeBindMobile = false;
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18417, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space hides the keyboard while an EditText has focus. Returning true marks the event as
        // handled.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null && currentFocus instanceof EditText) {
            ServiceRegistry.getLoginService().hideKeyboard(currentFocus.getWindowToken());
        }
        return true;
    }

    @Override
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stored user info is dropped through removeUserInfo(false) only once the privacy policy
        // has been granted, and this happens before BaseActivity's own back handling.
        if (ZZPrivacyPolicy.INSTANCE.isGranted()) {
            UserLoginInfo.getInstance().removeUserInfo(false);
        }
        super.onBack();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does the same cleanup as onBack but after the base back handling, which may already have
        // finished the activity and so already run sendLoginResult.
        super.onBackPressed();
        if (ZZPrivacyPolicy.INSTANCE.isGranted()) {
            UserLoginInfo.getInstance().removeUserInfo(false);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every finish, whether after a login or a back press, first publishes the login result.
        // setResult has to happen before super.finish for the caller to receive it.
        sendLoginResult();
        super.finish();
    }

    private void sendLoginResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds the result from current state. Kick is true only when operateType equals KICK
        // (2), and success reflects whether UserLoginInfo reports a logged-in user. The token and
        // payload are read back from the launch intent, so each is null when it was not supplied.
        LoginTypeInfoVo loginTypeInfoVo = new LoginTypeInfoVo();
        loginTypeInfoVo.setType(Constants.toastType);
        loginTypeInfoVo.setKick(operateType == KICK);
        loginTypeInfoVo.setIsLoginSuccess(UserLoginInfo.getInstance().haveLogged());
        loginTypeInfoVo.setLoginToken(getIntent().getStringExtra(LOGIN_TOKEN));
        loginTypeInfoVo.setObjects(getIntent().getSerializableExtra(LOGIN_REMEMBER_OBJECTS));
        loginTypeInfoVo.setAccountRegister(UserLoginInfo.getInstance().getAccountRegisterVo());

        Intent result = new Intent();
        result.putExtra(KEY_FOR_LOGIN_RESULT_VO, loginTypeInfoVo);
        setResult(RESULT_CODE_FOR_LOGIN, result);

        // Updates UidHolder with the current ppu and checks the uid on every finish, whether or
        // not the login succeeded, before the event is posted.
        UidHolder.INSTANCE.setUid(LoginInfoService.getInstance().getPpu());
        UidHolder.INSTANCE.checkUid(LoginInfoService.getInstance().getUid());
        LoginTypeRequest loginTypeRequest = new LoginTypeRequest();
        loginTypeRequest.loginTypeInfo = loginTypeInfoVo;
        EventBusHelper.post(loginTypeRequest);
        // hunter 分发登录信息
        LoginResultParams params = new LoginResultParams();
        params.setIsLoginSuccess(loginTypeInfoVo.isLoginSuccess());
        params.setKick(loginTypeInfoVo.isKick());
        params.setLoginToken(loginTypeInfoVo.getLoginToken());
        params.setType(loginTypeInfoVo.getLoginType());

        Bundle data = new Bundle();
        data.putParcelable("loginResultParams", params);
        ApiAction action = ApiRouter.getInstance().createAction();
        action.module = "main";
        action.controller = "notification";
        action.action = "notificationLoginResult";
        action.params = data;
        action.dispatch();
    }

    // 设置微信直接登录的标记，如果是登录页面，就直接登录
    public static void setDirectLoginWechatFlagWithRegisterPhone(boolean isLoginWechatDirect, String phone) {
        // Stores the flag and phone in the statics. If the flag is true and a fragment exists, the
        // WeChat login starts at once and the phone is cleared; otherwise the values wait for the
        // next onResume. Unlike onResume, this path leaves loginChangeBindMobile unchanged.
        if (PatchProxy.proxy(new Object[]{new Byte(isLoginWechatDirect ? (byte) 1 : (byte) 0), phone}, null, changeQuickRedirect, true, 18428, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        loginWechatDirect = isLoginWechatDirect;
        phoneFromLoginBySms = phone;
        if (isLoginWechatDirect) {
            if (loginFragment != null) {
                loginFragment.setPhoneFromLoginBySms(phone);
                phoneFromLoginBySms = "";
                loginFragment.loginWechat();
                loginWechatDirect = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the static reference so later static calls no longer reach this destroyed
        // activity's fragment.
        loginFragment = null;
        super.onDestroy();
    }

    /**
     * This and the remaining overrides only report gesture, key and lifecycle events to the NBS
     * instrumentation agent around the normal framework calls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
