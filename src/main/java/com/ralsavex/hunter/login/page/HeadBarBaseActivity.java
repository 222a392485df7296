/*
 * Adds a shared title bar to the login-checked base page. It supplies a layout containing the bar,
 * and once the login check lets realOnCreate run, it calls preProcess and then initHeadBar.
 * initHeadBar fills the title and wires the left button to onHeadBarLeftClick. Subclasses change
 * the text, click action and bottom line through the overridable methods, while the lifecycle
 * overrides only add NBS instrumentation around the parent's calls.
 */
package com.ralsavex.hunter.login.page;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.res3.ViewIds;
import app.res3.LoginLayoutIds;

/**
 * 有自定义标题栏的BaseActivity
 */
@NBSInstrumented
public class HeadBarBaseActivity extends CheckLoginBaseActivity {

    // Common -----start-----

    @Override
    public int getLayoutResId() {
        // The base onCreate inflates this layout unless mIsNeedSetContentView is false; the head
        // bar methods below look up views it is expected to contain.
        return LoginLayoutIds.activity_common_with_head_bar;
    }

    /**
     * Hook run after the parent's realOnCreate and before the head bar is set up.
     */
    public void preProcess() {
        // Empty.
    }

    @Override
    public void realOnCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calls the parent first so the pending-setup flag is cleared before the head bar work
        // runs.
        super.realOnCreate();
        preProcess();
        initHeadBar();
    }

    /**
     * Defaults to the activity title; override to show other text.
     */
    public CharSequence getHeadBarTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18719, new Class[0], CharSequence.class);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        return getTitle();
    }

    /**
     * Runs only after the login check passes, since realOnCreate calls it; the views must exist in
     * the current layout because each findViewById result is used without a null check.
     */
    public void initHeadBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((TextView) findViewById(ViewIds.tv_head_bar_title)).setText(getHeadBarTitle());
        // The listener calls back into this activity, so overriding onHeadBarLeftClick changes the
        // button's action without touching this wiring.
        findViewById(ViewIds.img_head_bar_left).setOnClickListener(new View.OnClickListener() {
            // Separate patch slot for the anonymous listener class, apart from the activity's own.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18721, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Click tracking runs before the page's handler.
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                onHeadBarLeftClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void onHeadBarLeftClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18718, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Default action closes the page.
        finish();
    }

    /**
     * Can be called any time after the layout is set, replacing the text set by initHeadBar.
     */
    public void setHeadBarTitle(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18720, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) findViewById(ViewIds.tv_head_bar_title)).setText(s);
    }

    public void setHeadBarBottomLineVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 18717, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Takes View.VISIBLE, INVISIBLE or GONE, as passed straight to setVisibility.
        findViewById(ViewIds.part_line).setVisibility(visibility);
    }

    // Common -----end-----

    public static ChangeQuickRedirect changeQuickRedirect;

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

    /**
     * Called when the activity is becoming visible to the user.
     */
    @Override
    public void onStart() {
        // Brackets the parent's onStart, which may itself run setup deferred by the login check.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // Brackets the parent's onCreate, which performs the login check and layout inflation.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
}
