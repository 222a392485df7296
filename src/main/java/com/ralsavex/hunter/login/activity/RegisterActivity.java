/*
 * Hosts the registration screen under the router page type hunterRegister. onCreate sets the
 * register layout and, when no fragment is attached yet, places a new UserRegisterFragment in
 * root_view. The other overrides only wrap lifecycle, touch and key events with NBS
 * instrumentation calls.
 */
package com.ralsavex.hunter.login.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.fragment.UserRegisterFragment;
import com.ralsavex.zzrouter.annotation.Route;

import app.res3.LoginLayoutIds;
import app.res3.ViewIds;

@NBSInstrumented
@Route(action = "jump", pageType = "hunterRegister", tradeLine = "core")
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the hot-patch redirect checked by the guard in onCreate; when the patch takes over,
     * only the instrumentation end call runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserRegisterFragment userRegisterFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18431, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(LoginLayoutIds.loginlib_activity_register);

        // The empty check keeps a fragment restored after recreation instead of replacing it. In
        // that case userRegisterFragment stays null, because it is assigned only here.
        if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0) {
            userRegisterFragment = new UserRegisterFragment();
            getSupportFragmentManager().beginTransaction().replace(ViewIds.root_view, userRegisterFragment).commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * The gesture and key hooks record the event before normal dispatch and return the framework's
     * result unchanged.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
