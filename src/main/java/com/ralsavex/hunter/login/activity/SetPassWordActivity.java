/*
 * Hosts the set-password screen. onCreate inflates the shared register layout and places a
 * SetPassWordFragment into its root view. The remaining overrides pass lifecycle, touch and key
 * events to the superclass, with NBS instrumentation calls around each one.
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
import com.ralsavex.hunter.login.fragment.SetPassWordFragment;
import com.ralsavex.zzrouter.annotation.Route;

import lib.shared.login.res.Ids;
import lib.shared.login.res.Layouts;

/**
 * Package: com.ralsavex.hunter.login.activity
 * Description: 设置密码
 */
@NBSInstrumented
@Route(action = "jump", pageType = "setPassword", tradeLine = "core")
public class SetPassWordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Passed to the PatchProxy.proxy call in onCreate; when the proxy reports the call as
     * supported, onCreate skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only when onCreate adds a new fragment; after a re-creation in which fragments were
     * restored, it stays null.
     */
    private SetPassWordFragment setPassWordFragment;

    /**
     * @Description: 生命周期回调
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // The early return still calls activityCreateEndIns, so the begin call always has a
        // matching end call.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18432, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(Layouts.loginlib_activity_register);

        // After a configuration change the fragment manager restores existing fragments, so a new
        // fragment is added only when there are none; this keeps a second copy from being stacked
        // on the restored one.
        if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0) {
            setPassWordFragment = new SetPassWordFragment();
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // but the transaction is then missing from that saved state.
            getSupportFragmentManager().beginTransaction()
                    .replace(Ids.root_view,setPassWordFragment)
                    .commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to the gesture instrumentation before normal dispatch; the result
        // comes only from the superclass.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code before the superclass handles the key; the return value is left to
        // the superclass.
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
        // Unlike the other lifecycle overrides, stop has a single instrumentation call, made
        // before the superclass runs.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
