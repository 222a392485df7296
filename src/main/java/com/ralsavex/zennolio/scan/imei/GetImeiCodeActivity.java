/*
 * Screen that obtains a code string for a draft and returns it to its caller as the activity
 * result. It can be reached through the router annotation or goToGetImeiCodeActivity, and on
 * creation it shows CameraImeiFragment, which is given the draft id read from the intent. When a
 * clip screen started under REQ_CLIP_IMAGE answers with RESULT_OK, the code from that result is
 * passed on under KEY_IMEI_CODE and this screen finishes. The two buttons swap which one is
 * highlighted, and only the camera button also selects a fragment.
 */
package com.ralsavex.zennolio.scan.imei;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.activity.HeroBaseActivity;
import com.ralsavex.zennolio.scan.imei.fragment.CameraImeiFragment;
import com.ralsavex.zzrouter.annotation.Route;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.base.util.ServiceRegistry;
import app.base.util.StatusBarImpl;
import app.router2.RouteDispatcher;

/**
 * @Title 获取imei/sn码
 */
@NBSInstrumented
@Route(
        action = "jump",
        pageType = "imeiCodeReader",
        tradeLine = "core"
)
@RouteParam
public class GetImeiCodeActivity extends HeroBaseActivity implements View.OnClickListener {


    /**
     * GetImeiCodeActivity 的补丁类
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public static final String KEY_DRAFT_ID = "draftId";
    /**
     * One key serves both to read the code from the clip screen's result and to write this
     * screen's own result.
     */
    public static final String KEY_IMEI_CODE = "imei_code";
    public static final int REQ_CLIP_IMAGE = 1;
    /**
     * Request code this screen is launched with; the caller matches its result on it.
     */
    public static final int REQ_GET_IMEI_CODE = 2;
    private String draftId;
    private BaseFragment mCurrentFragment;
    private CameraImeiFragment cameraImeiFragment;
    /**
     * Filled from the scan_type route parameter by RouteDispatcher.injectActivity in onCreate; it
     * starts as an empty string.
     */
    @RouteParam(name = "scan_type")
    private String mGetType = "";
    private Button btnCamera;
    private Button btnScan;
    @NonNull
    public static Intent getImeiCodeIntent(FragmentActivity activity, String draftId) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, draftId}, null, changeQuickRedirect, true, 17378, new Class[]{FragmentActivity.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Explicit intent carrying only the draft id; a null draftId is stored as a null extra and
        // read back as null.
        Intent intent = new Intent();
        intent.setClass(activity, GetImeiCodeActivity.class);
        intent.putExtra(KEY_DRAFT_ID, draftId);
        return intent;
    }

    /**
     * 跳转获取imei/sn码界面
     */
    public static void goToGetImeiCodeActivity(FragmentActivity activity, String draftId) {
        if (PatchProxy.proxy(new Object[]{activity, draftId}, null, changeQuickRedirect, true, 17377, new Class[]{FragmentActivity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // activity is dereferenced without a null check, so callers must pass a live activity.
        activity.startActivityForResult(GetImeiCodeActivity.getImeiCodeIntent(activity, draftId), REQ_GET_IMEI_CODE);
    }

    public String getDraftId() {
        return draftId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The end hook runs on both the patched early return and the normal path, so the pair
        // stays balanced.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17379, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        ((StatusBarImpl) ServiceRegistry.statusBarHelper).setTransparentStatusBar(this.getWindow());
        ((StatusBarImpl) ServiceRegistry.statusBarHelper).applyDarkMode(this.getWindow(), true);
        setContentView(R.layout.activity_get_imei_code);
        // Route parameters are injected into annotated fields such as mGetType right after the
        // layout is set.
        RouteDispatcher.injectActivity(this);
        if (getIntent() != null) {
            draftId = getIntent().getStringExtra(KEY_DRAFT_ID);
        }
        // The button lookups rely on setContentView having inflated the layout first.
        btnCamera = findViewById(R.id.btn_camera);
        btnScan = findViewById(R.id.btn_scan);
        btnCamera.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        // The draft id is handed to the fragment before the fragment is committed.
        cameraImeiFragment =  CameraImeiFragment.newInstance(false);
        cameraImeiFragment.setDraftId(draftId);
        switchFragment(cameraImeiFragment);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void switchFragment(BaseFragment targetFragment) {
        if (PatchProxy.proxy(new Object[]{targetFragment}, this, changeQuickRedirect, false, 17381, new Class[]{BaseFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips the transaction when the fragment is still being added or is recorded as the
        // current one, so the same fragment is not replaced twice.
        if (targetFragment.isCommitingAddEvent() || mCurrentFragment == targetFragment) {
            return;
        }
        // Fragments go into the layout's own R.id.content container; commitAllowingStateLoss does
        // not throw if state is already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, targetFragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 17382, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful clip result is forwarded; data is read without a null check, so a
        // RESULT_OK reply must include an intent. Any other result only reaches super.
        if (requestCode == REQ_CLIP_IMAGE && resultCode == RESULT_OK) {
            sendResultAndClose(data.getStringExtra(KEY_IMEI_CODE));
        }
    }

    private void sendResultAndClose(String imei_code) {
        if (PatchProxy.proxy(new Object[]{imei_code}, this, changeQuickRedirect, false, 17383, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The code, possibly null, goes back under KEY_IMEI_CODE with RESULT_OK before finish, so
        // the launcher receives it for REQ_GET_IMEI_CODE.
        Intent intent = new Intent();
        intent.putExtra(KEY_IMEI_CODE, imei_code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17380, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        int id = v.getId();
        // The tapped button gets the gradient and the other turns #383838 grey; tapping camera
        // again is filtered by switchFragment's guard.
        if (id == R.id.btn_camera) {
            btnCamera.setBackgroundResource(R.drawable.bg_gradient_ff7c00_ff5100_rect);
            btnScan.setBackgroundColor(Color.parseColor("#383838"));
            switchFragment(cameraImeiFragment);
        } else if (id == R.id.btn_scan) {
            btnScan.setBackgroundResource(R.drawable.bg_gradient_ff7c00_ff5100_rect);
            btnCamera.setBackgroundColor(Color.parseColor("#383838"));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Agent hook first, then normal dispatch with its result unchanged.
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
        // Begin and end hooks bracket each lifecycle super call; onStop has only a single hook,
        // placed before super.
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
