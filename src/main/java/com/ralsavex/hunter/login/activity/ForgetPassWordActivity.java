/*
 * Hosts the forgotten-password flow inside the register layout. onCreate inflates that layout and,
 * only when the fragment manager holds no fragments, creates ForgetPassWordFragment, fills its
 * route parameters and places it in root_view. The remaining overrides only add monitoring calls
 * around base lifecycle and input handling.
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
import com.ralsavex.hunter.login.fragment.ForgetPassWordFragment;
import com.ralsavex.zzrouter.annotation.Route;

import app.res3.ViewIds;
import app.router2.RouteDispatcher;
import app.res3.LoginLayoutIds;

@NBSInstrumented
@Route(action = "jump", pageType = "forgetPassword", tradeLine = "core")
public class ForgetPassWordActivity extends BaseActivity implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * This is set only when onCreate creates the fragment; after recreation the manager restores
	 * the fragment and this field stays null.
	 */
	private ForgetPassWordFragment forgetPassWordFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		// The end call runs before returning so the monitoring begin/end pair stays balanced when
		// a patch takes over.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18410, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(LoginLayoutIds.loginlib_activity_register);
		// After a configuration change the manager already holds the restored fragment, so
		// creating another here would stack a duplicate. The null check also covers a manager that
		// returns null for its fragment list.
		if (this.getSupportFragmentManager().getFragments() == null
				|| this.getSupportFragmentManager().getFragments().size() == 0) {
			forgetPassWordFragment = new ForgetPassWordFragment();
			// The route's extras (phoneNumber) fill the fragment's @RouteParam fields.
			RouteDispatcher.injectParams(forgetPassWordFragment, getIntent().getExtras());
			// root_view comes from the layout set just above, so setContentView must run before
			// this transaction.
			this.getSupportFragmentManager().beginTransaction().replace(ViewIds.root_view,forgetPassWordFragment).commitAllowingStateLoss();
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key code is recorded before the default handling, so keys such as back still reach
		// the base activity.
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
