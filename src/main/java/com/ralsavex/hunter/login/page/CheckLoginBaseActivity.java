/*
 * Gates an activity's real setup behind a login check. onCreate runs init() first, sets the
 * layout, then either opens LoginActivity and marks mWaitingLogin, or calls realOnCreate at once.
 * onNewIntent does the same with realOnNewIntent and records that choice in isNewIntent. The login
 * outcome returns as a LoginTypeRequest on the event bus. Success runs the deferred setup now if
 * the page is visible (isShown), or sets initialWhenResume so the next onStart runs it; failure
 * finishes the activity. Each lifecycle method is bracketed by NBS instrumentation calls and can
 * be replaced by a Robust patch through PatchProxy.
 */
package com.ralsavex.hunter.login.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.activity.LoginActivity;

import app.login.request.LoginTypeRequest;
import app.net.request.EventBusHelper;
import app.config.callback.LoginInfoService;
import app.config.callback.RegisteredNames;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检查了是否登录的页面BaseActivity
 */
@NBSInstrumented
public class CheckLoginBaseActivity extends BaseActivity {

    // CheckLogin -----start-----

    private boolean isNewIntent = false;
    /**
     * True only from starting LoginActivity until the first login result event arrives, so
     * onEventMainThread ignores results this page did not ask for and any repeats.
     */
    private boolean mWaitingLogin = false;
    /**
     * Holds the bundle given to onCreate; it is set before init() so subclasses can read it there.
     */
    public Bundle mSavedInstanceState;
    /**
     * True from onStart to onStop; onLoginSuccess reads it to decide whether setup runs now or
     * waits for onStart.
     */
    public final AtomicBoolean isShown = new AtomicBoolean(false);
    /**
     * Defaults to true and only affects onCreate if changed before the check, for example through
     * enableCheckLogin called from init().
     */
    public final AtomicBoolean mCheckLogin = new AtomicBoolean(true);
    /**
     * Set when login succeeds while the page is hidden; onStart then runs the pending setup once
     * and clears it.
     */
    public final AtomicBoolean initialWhenResume = new AtomicBoolean(false);
    /**
     * When false, onCreate skips setContentView and the subclass supplies its own view.
     */
    private boolean mIsNeedSetContentView = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // When a patch is installed, PatchProxy reports isSupported after running it and the
        // original body is skipped; the end instrumentation call still runs so it pairs with the
        // begin call above.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18705, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        mSavedInstanceState = savedInstanceState;
        // init() runs before super.onCreate and before the login check, so a subclass can change
        // mCheckLogin or mIsNeedSetContentView here and have it take effect.
        init();
        super.onCreate(savedInstanceState);

        // Registered here so the login result can reach onEventMainThread; unregistered in
        // onDestroy.
        EventBusHelper.register(this);

        if(mIsNeedSetContentView){
            setContentView(getLayoutResId());
        }

        // Example: a logged-out user opening the page fresh is sent to LoginActivity and
        // realOnCreate is not yet called; the same page rebuilt from saved state has a non-null
        // bundle and is closed instead.
        if (mCheckLogin.get() && !isLogin()) {
            //首次创建时跳转登录页，恢复重建时直接关闭
            if (savedInstanceState == null) {
                RegisteredNames.register(TAG);
                mWaitingLogin = true;
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                finish();
            }
        } else {
            realOnCreate();
            initialWhenResume.set(false);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void enableCheckLogin(boolean checkLogin) {
        if (PatchProxy.proxy(new Object[]{new Byte(checkLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18703, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mCheckLogin.set(checkLogin);
    }

    public boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18709, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return LoginInfoService.getInstance().isLoggedIn();
    }

    public int getLayoutResId() {
        // Subclasses return the layout that onCreate inflates; this base supplies none of its own.
        return 0;
    }

    /**
     * Hook run at the very start of onCreate, before the parent activity is created.
     */
    public void init() {
    }

    public void realOnCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the pending flag so a later onStart does not repeat setup; overrides call super
        // to keep this.
        initialWhenResume.set(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18704, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Makes getIntent() return the new intent when realOnNewIntent runs, whether now or after
        // login.
        setIntent(intent);
        if (mCheckLogin.get() && !isLogin()) {
            // Remembered so the deferred path in onStart or onLoginSuccess calls realOnNewIntent
            // rather than realOnCreate.
            isNewIntent = true;
            RegisteredNames.register(TAG);
            mWaitingLogin = true;
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            realOnNewIntent();
            initialWhenResume.set(false);
        }
    }

    public void realOnNewIntent() {
    }

    /**
     * Called when the activity is becoming visible to the user.
     */
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18706, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();
        isShown.set(true);
        // Runs deferred setup only when a success arrived while hidden and the user is still
        // logged in; isNewIntent picks the method and is reset so a later deferral defaults to
        // realOnCreate.
        if (mCheckLogin.get() && initialWhenResume.get() && isLogin()) {
            if (isNewIntent) {
                realOnNewIntent();
                isNewIntent = false;
            } else {
                realOnCreate();
            }
            initialWhenResume.set(false);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        isShown.set(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(LoginTypeRequest loginTypeRequest) {
        if (PatchProxy.proxy(new Object[]{loginTypeRequest}, this, changeQuickRedirect, false, 18710, new Class[]{LoginTypeRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops events when this page is not waiting or the event carries no login info; clearing
        // mWaitingLogin first means a second event is ignored.
        if (mWaitingLogin && loginTypeRequest != null && loginTypeRequest.loginTypeInfo != null) {
            mWaitingLogin = false;
            if (loginTypeRequest.loginTypeInfo.isLoginSuccess()) {
                //登录成功
                onLoginSuccess();
                RegisteredNames.unregister(TAG);
            } else {
                //登录失败
                onLoginCancel();
                RegisteredNames.unregister(TAG);
            }
        }
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: with the login screen covering this page, isShown can be false when success
        // arrives, so initialWhenResume is set and the next onStart finishes setup.
        if (isShown.get()) {
            if (isNewIntent) {
                realOnNewIntent();
                isNewIntent = false;
            } else {
                realOnCreate();
            }
            initialWhenResume.set(false);
        } else {
            initialWhenResume.set(true);
        }
    }

    /**
     * 登录失败
     */
    public void onLoginFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
    }

    /**
     * 取消登录后的处理
     */
    public void onLoginCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A cancelled or failed login closes the page, because its setup never ran.
        finish();
    }

    public boolean ismIsNeedSetContentView() {
        return mIsNeedSetContentView;
    }

    /**
     * Only takes effect if called before onCreate reaches setContentView, such as from init().
     */
    public void setmIsNeedSetContentView(boolean mCheckInjectLayout) {
        this.mIsNeedSetContentView = mCheckInjectLayout;
    }

    // CheckLogin -----end-----

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the touch to NBS gesture instrumentation before normal dispatch; the parent's
        // result is returned.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
