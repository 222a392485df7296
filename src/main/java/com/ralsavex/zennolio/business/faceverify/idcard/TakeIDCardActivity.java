/*
 * Hosts the identity-card capture screen reached through the router's takeIDCard page and declares
 * camera and storage permissions. onCreate styles the status bar, lets the router inject route
 * parameters into the annotated fields, then builds the capture fragment from them, or reuses the
 * one the fragment manager holds under the tag take_id_card. Back presses go to that fragment
 * unless a back-stack entry exists. The remaining lifecycle and input overrides only report to the
 * monitoring instrumentation around the base behaviour.
 */
package com.ralsavex.zennolio.business.faceverify.idcard;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.permission.Permission;
import com.ralsavex.base.permission.PermissionItem;
import com.ralsavex.zennolio.base.activity.HeroBaseActivity;
import com.ralsavex.zzrouter.annotation.Route;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.base.util.ServiceRegistry;
import app.base.util.StatusBarImpl;
import app.router2.RouteDispatcher;

@NBSInstrumented
@Permission(
        items = {@PermissionItem(description = Manifest.permission.CAMERA),
                @PermissionItem(description = Manifest.permission.WRITE_EXTERNAL_STORAGE)}
)
@Route(action = "jump", pageType = "takeIDCard", tradeLine = "core")
@RouteParam
public class TakeIDCardActivity extends HeroBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 拍摄证件
     */
    public static final String TAKE_ID_CARD = "1";
    /**
     * 拍照
     */
    public static final String TAKE_PHOTO = "2";

    // Starts as TAKE_ID_CARD; the other route fields start at 0, null or false until injection
    // sets them.
    @RouteParam(name = "type")
    private String type = TAKE_ID_CARD;

    @RouteParam(name = "width")
    private int width;
    @RouteParam(name = "quality")
    private int quality;
    @RouteParam(name = "path")
    private String path;
    @RouteParam(name = "tip")
    private String tip;
    // Filled from the route key as spelled in the annotation, not from the field name.
    @RouteParam(name = "swithCamrea")
    private boolean switchCamera;

    @RouteParam(name = "isFront")
    private boolean isFront;

    // Set in onCreate; onBackPressed forwards to it.
    public TakeIDCardFragment takeIdCardFragment;

    @Override
    public boolean needSlideBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A back-stack entry is popped by the default handling first; only at the root does the
        // fragment decide, and the default runs there only if no fragment exists.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            if (takeIdCardFragment != null) {
                takeIdCardFragment.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin marker is paired with activityCreateEndIns on both exits, including the
        // patched early return.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4569, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        ((StatusBarImpl) ServiceRegistry.statusBar).setTransparentStatusBar(getWindow());
        ((StatusBarImpl) ServiceRegistry.statusBar).applyDarkMode(getWindow(), false);
        super.onCreate(savedInstanceState);
        // Injection must run before obtain reads the fields below, or the fragment gets only their
        // starting values.
        RouteDispatcher.injectActivity(this);

        // After recreation the fragment manager restores the fragment under this tag, so looking
        // it up first avoids adding a second copy.
        takeIdCardFragment = (TakeIDCardFragment) getSupportFragmentManager().findFragmentByTag("take_id_card");
        if (takeIdCardFragment == null) {
            takeIdCardFragment = TakeIDCardFragment.obtain(isFront, tip, quality, width, path, type, switchCamera);
            // replace on android.R.id.content puts the fragment in the window's content area;
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, takeIdCardFragment, "take_id_card").commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to instrumentation, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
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
        // Unlike the other lifecycle hooks, stop is reported once, before the base call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
