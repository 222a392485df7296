/*
 * Hosts the search screen: onCreate puts a PeersSearchFragment into the window's content view,
 * sets up the window's status bar and attaches a keyboard layout workaround. A keyword returned
 * from another screen under request code 1010 is passed on to that fragment in onActivityResult.
 * The workaround follows the activity's pause and resume. Each lifecycle, touch and key callback
 * also reports to the instrumentation agent. The four methods that call PatchProxy return early
 * when it reports the call as handled.
 */
package com.ralsavex.zennolio.business.peers.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.base.activity.HeroBaseActivity;
import com.ralsavex.zennolio.business.peers.fragment.PeersSearchFragment;
import com.ralsavex.zennolio.common.utils.AndroidBug5497Workaround;
import com.ralsavex.zpm.ZPMPage;
import com.ralsavex.zzrouter.annotation.Route;

import base.util.infra.global.impl.StatusBarController;
import base.util.infra.global.impl.StringEmptyChecker;
import base.util.infra.global.impl.AppUtilsHolder;
import base.util.infra.global.api.StatusBarProvider;

/**
 * 搜索页
 */
@NBSInstrumented
@ZPMPage(id = "B6981", level = 0)
@Route(action = "jump", pageType = "commonSearch", tradeLine = "core")
public class PeersSearchActivity extends HeroBaseActivity {
    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class; when the returned
     * result's isSupported is true, the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PeersSearchFragment mFragment;
    private AndroidBug5497Workaround androidBug5497Workaround;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7761,
                new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported)
            return;
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1010 that finished with RESULT_OK and carries an Intent
        // is handled. A keyWord extra that is missing or blank, as judged by the string checker,
        // is dropped instead of reaching the fragment.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK && data != null) {
            String keyword = data.getStringExtra("keyWord");
            if (!((StringEmptyChecker) AppUtilsHolder.stringChecker).isEmpty(keyword, true)) {
                mFragment.setOnActivityResult(keyword);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // When a patch handles onCreate, the create-end mark is still recorded before returning,
        // so the begin and end marks stay paired; the fragment and workaround fields then stay
        // unset.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7758, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        mFragment = new PeersSearchFragment();
        // The fragment replaces whatever sits in the window's content view.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, but
        // that change is then not kept in the saved state.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commitAllowingStateLoss();

        StatusBarProvider statusBarProvider = AppUtilsHolder.statusBarProvider;
        ((StatusBarController) statusBarProvider).initWindow(getWindow());
        ((StatusBarController) statusBarProvider).setWindowMode(getWindow(), true);

        //解决键盘状态栏顶起没恢复问题
        androidBug5497Workaround = new AndroidBug5497Workaround(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7760, new Class[0], Void.TYPE).isSupported)
            return;
        super.onPause();
        //解决键盘状态栏顶起没恢复问题
        if (androidBug5497Workaround != null) {
            androidBug5497Workaround.onPause();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        // As in onCreate, the resume-end mark is recorded on the early return so the marks stay
        // paired.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7759, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        //解决键盘状态栏顶起没恢复问题
        if (androidBug5497Workaround != null) {
            androidBug5497Workaround.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the touch to gesture instrumentation before normal dispatch, whose result is
     * returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
