/*
 * Shows the change-phone-number screen only to a logged-in user. onCreate records whether the user
 * is logged in and registers on the event bus. If logged in, it puts ChangeMobilePhoneFragment in
 * the content view with the launching intent's extras; if not, it opens LoginActivity and waits.
 * The login result comes back as a LoginTypeRequest event on the main thread, and
 * mIsLoginedWhenOnCreate links onCreate and that handler so the fragment is added once. The bus
 * registration ends in onDestroy; the other overrides only add monitoring calls around the base
 * behavior.
 */
package com.ralsavex.hunter.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.fragment.ChangeMobilePhoneFragment;
import com.ralsavex.hunter.login.vo.LoginTypeInfoVo;
import com.ralsavex.zzrouter.annotation.Route;
import com.ralsavex.zzrouter.annotation.RouteAuth;

import app.login.request.LoginTypeRequest;
import app.net.request.EventBusHelper;
import app.config.callback.LoginInfoService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
@Route(action = "jump", pageType = "changePhoneNumber", tradeLine = "core")
@RouteAuth(auth = 1L)
public class ChangeMobilePhoneActivity extends BaseActivity {

    /**
     * PatchProxy.proxy checks this at the top of each method; a supported result means a patch
     * handled the call, so the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Becomes true only when the user is logged in at creation or after a successful login event.
     * From then on the event handler ignores login results, so a later login event cannot add a
     * second fragment.
     */
    private boolean mIsLoginedWhenOnCreate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // The end call still runs before the early return so the monitoring begin/end pair stays
        // balanced.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18407, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        mIsLoginedWhenOnCreate = LoginInfoService.getInstance().isLoggedIn();
        // Registration comes before LoginActivity starts, so this instance is already listening
        // when the login result is posted.
        EventBusHelper.register(this);
        if (!mIsLoginedWhenOnCreate) {
            startActivity(new Intent(ChangeMobilePhoneActivity.this, LoginActivity.class));
        } else {
            Fragment fragment = new ChangeMobilePhoneFragment();
            // A null intent gives the fragment null arguments; otherwise the extras are forwarded
            // unchanged, so the fragment sees the same keys the route delivered.
            fragment.setArguments(getIntent() == null ? null : getIntent().getExtras());
            // The fragment replaces android.R.id.content directly, so no layout is set.
            // commitAllowingStateLoss lets the transaction run even if the state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // This undoes the registration from onCreate; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBusHelper.unregister(this);
    }

    // After a login started from onCreate: show the page on success, close otherwise.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(LoginTypeRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 18408, new Class[]{LoginTypeRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Events with no request or no login info are dropped without any change.
        if (request == null) {
            return;
        }
        LoginTypeInfoVo loginTypeInfo = request.loginTypeInfo;
        if (loginTypeInfo == null) {
            return;
        }
        boolean isLoginSuccess = loginTypeInfo.isLoginSuccess();
        // When the page was already shown, login results are ignored, so the visible fragment is
        // not replaced.
        if (!mIsLoginedWhenOnCreate) {
            if (isLoginSuccess) {
                Fragment fragment = new ChangeMobilePhoneFragment();
                fragment.setArguments(getIntent() == null ? null : getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
                mIsLoginedWhenOnCreate = true;
            } else {
                // On a failed login nothing was ever added to the content view, so the activity
                // closes instead of staying as a blank page.
                finish();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is reported to monitoring first, and the base dispatch result is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
