/*
 * Hosts any fragment named by class in the launching Intent, inside an activity with a head bar.
 * realOnCreate runs the base setup first, which calls the overridden initHeadBar. It then creates
 * the fragment by reflection, hands it the whole extras bundle as arguments and puts it into the
 * fragment container. Other extras set the login check, title, head bar visibility and status bar
 * flag, and each falls back to a default when absent. Back presses are offered to the hosted
 * fragment before the activity handles them, and each proxied method returns the PatchProxy result
 * instead of running its body when the proxy reports it supported.
 */
package com.ralsavex.base.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.color.ViewIds;
import app.ui.common.headbar.HeadBarController;
import app.log.Logger2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Description : 通用承载页，按 Intent 中指定的类名加载 Fragment
 */
@NBSInstrumented
public class JumpingEntrancePublicActivity extends MpwHeadBarBaseActivity {

    /**
     * Extra keys read from the launching Intent. A caller must put values under exactly these
     * strings, and all extras, these included, reach the hosted fragment as its arguments.
     */
    private static final String JUMPING_INTENT_TARGET = "jumping_intent_target";
    private static final String JUMPING_INTENT_LABEL = "jumping_intent_label";
    private static final String JUMPING_INTENT_USE_HEAD_BAR = "jumping_intent_use_head_bar";
    private static final String JUMPING_INTENT_IGNORE_LOGIN = "jumping_intent_ignore_login";
    private static final String JUMPING_INTENT_SET_STATUS_BAR_DARK_MODE = "jumping_intent_set_status_bar_dark_mode";
    /**
     * Redirect slot handed to each PatchProxy.proxy call in this class; a method body runs only
     * when the returned result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private HeadBarController mHeadBar;

    /**
     * Plain holder pairing a context with an intent; no code in this class reads it.
     */
    public static class LaunchParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public Intent intent;
    }

    /**
     * Turns login checking on unless the Intent carries the ignore-login extra as true. With no
     * Intent, the inherited flag keeps whatever value it already had.
     */
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            mCheckLogin.set(!getIntent().getBooleanExtra(JUMPING_INTENT_IGNORE_LOGIN, false));
        }
    }

    /**
     * Replaces the base head bar setup instead of calling super, so the base title lookup and
     * back-button listener are not installed here; title and visibility go through a
     * HeadBarController.
     */
    @Override
    public void initHeadBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mHeadBar = new HeadBarController(this);
        String title = getHeadBarTitle();
        // Each setter step first offers the call to the proxy with the controller's own redirect
        // and index, and writes the view directly only when that is declined.
        if (!PatchProxy.proxy(new Object[]{title}, mHeadBar, HeadBarController.changeQuickRedirect, false, 1009,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            mHeadBar.titleView.setText(title);
        }
        // getHeadBarVisibility here yields only VISIBLE or GONE, so the filter below drops only
        // values that come from an override or a redirected result.
        int visibility = getHeadBarVisibility();
        // 只接受 VISIBLE / INVISIBLE / GONE
        if (!PatchProxy.proxy(new Object[]{visibility}, mHeadBar, HeadBarController.changeQuickRedirect, false, 1006,
                new Class[]{int.class}, Void.TYPE).isSupported
                && (View.INVISIBLE == visibility || visibility == View.VISIBLE || View.GONE == visibility)) {
            mHeadBar.layoutRoot.setVisibility(visibility);
        }
    }

    /**
     * Returns the status-bar extra, using the base answer as its default. With no such extra and a
     * base value of true the result is true, while an extra of false yields false whatever the
     * base says.
     */
    @Override
    public boolean isNeedImmersionStatusBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 706, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean superValue = super.isNeedImmersionStatusBar();
        return getIntent() != null
                ? getIntent().getBooleanExtra(JUMPING_INTENT_SET_STATUS_BAR_DARK_MODE, super.isNeedImmersionStatusBar())
                : superValue;
    }

    /**
     * Maps the head-bar extra to a view visibility. A missing extra or a missing Intent counts as
     * true and gives VISIBLE, while an explicit false gives GONE.
     */
    public int getHeadBarVisibility() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 707, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        boolean useHeadBar = getIntent() != null
                ? getIntent().getBooleanExtra(JUMPING_INTENT_USE_HEAD_BAR, true)
                : true;
        return useHeadBar ? View.VISIBLE : View.GONE;
    }

    /**
     * Narrows the return type to String. With an Intent but no label extra the result is null;
     * without an Intent the base title goes through String.valueOf, so a null base title becomes
     * the text "null".
     */
    @Override
    public String getHeadBarTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 708, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getIntent() != null
                ? getIntent().getStringExtra(JUMPING_INTENT_LABEL)
                : String.valueOf(super.getHeadBarTitle());
    }

    /**
     * Lets the fragment in the container consume the back press. A BaseFragment returning false,
     * any other fragment, or no fragment at all falls through to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        if (fragment instanceof BaseFragment) {
            boolean dispatch = ((BaseFragment) fragment).onBackPressedDispatch();
            if (!dispatch) super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * super must run first, because the base realOnCreate builds the head bar through initHeadBar
     * before the fragment is placed.
     */
    @Override
    public void realOnCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.realOnCreate();
        if (getIntent() != null) {
            try {
                String clazzPath = getIntent().getStringExtra(JUMPING_INTENT_TARGET);
                // A missing target extra makes forName throw. A class that is not a Fragment or
                // lacks a public no-argument constructor fails here or on the cast. Every such
                // case ends in the catch blocks below with no fragment added.
                Class<?> fragmentClazz = Class.forName(clazzPath);
                Fragment fragment = (Fragment) fragmentClazz.newInstance();
                // The whole extras bundle becomes the arguments, so the fragment also sees the
                // routing keys above.
                fragment.setArguments(getIntent() == null ? null : getIntent().getExtras());
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved, at the cost that this change may not be kept in the saved state.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.fragment_container, fragment)
                        .commitAllowingStateLoss();
                Logger2.logFormatted("%s -> fragment: %s", TAG, clazzPath);
            } catch (InstantiationException e) {
                Logger2.logThrowable(TAG, e);
            } catch (IllegalAccessException e) {
                Logger2.logThrowable(TAG, e);
            } catch (ClassNotFoundException e) {
                Logger2.logThrowable(TAG, e);
            } catch (Exception e) {
                Logger2.logThrowable(TAG, e);
            }
        }
    }

    /**
     * These input and lifecycle overrides pass straight to super, wrapped in networkbench agent
     * calls. Create, restart, resume and start get begin and end calls around super, stop gets a
     * single report before super, and each touch and key event is recorded.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
