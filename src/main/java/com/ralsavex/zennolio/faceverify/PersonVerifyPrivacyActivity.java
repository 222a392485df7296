/*
 * Shows a consent screen, routed as page type realPersonAuthPrivacy, where the user must select an
 * image button before continuing. onCreate sets the layout, then calls initView to find that
 * button and setListener to register this activity as click listener for five views. onClick
 * dispatches by view id to a toggle, a reject, a begin action or one of two agreement links. The
 * button's selected flag is the only state kept: taps flip it, and the begin action reads it to
 * choose between returning RESULT_OK and showing a toast. The lifecycle, touch and key overrides
 * wrap the superclass calls with NBS instrumentation calls.
 */
package com.ralsavex.zennolio.faceverify;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.activity.HeroBaseActivity;
import com.ralsavex.zzrouter.annotation.Route;

import app.router2.RouteDispatcher;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

@NBSInstrumented
@Route(action = "jump", pageType = "realPersonAuthPrivacy", tradeLine = "core")
public class PersonVerifyPrivacyActivity extends HeroBaseActivity implements View.OnClickListener {

    /**
     * Static field handed to every PatchProxy.proxy call here; a method's body runs only when the
     * proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its selected flag is the consent state. It is assigned in initView and must be set before
     * setListener or performBegin use it.
     */
    private ImageButton mImageButton;

    /**
     * initView must run before setListener, because setListener dereferences mImageButton. On the
     * early-return path the instrumentation end call is still made, so begin and end stay paired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16356, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_verify_privacy);

        initView();
        setListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mImageButton = findViewById(R.id.imgBtn_click);
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mImageButton.setOnClickListener(this);
        // These four views are not kept in fields; their clicks only route to onClick.
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.btn_reject).setOnClickListener(this);
        findViewById(R.id.btn_begin).setOnClickListener(this);
        findViewById(R.id.tv_privacy_two).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket every path, including the early return
        // when the proxy result is supported.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16359, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Ids not listed reach default and do nothing.
        switch (v.getId()) {
            case R.id.imgBtn_click:
                onImgBtnClicked();
                break;

            // Rejecting closes the screen without setResult, so the caller gets the default
            // RESULT_CANCELED.
            case R.id.btn_reject:
                finish();
                break;

            case R.id.btn_begin:
                performBegin();
                break;
            case R.id.tv_privacy:
                goPrivacyPage();
                break;
            case R.id.tv_privacy_two:
                goPrivacyPageTwo();
                break;
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Hands the first agreement page's URL to the router, which navigates from this activity.
     */
    private void goPrivacyPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RouteDispatcher.buildBusFromString("https://m.market.example/activity/magic/60efa0e22ceb6c4655e2a209/index.html?pageid=1342271560").navigate(this);
    }

    /**
     * Same as goPrivacyPage, but for the second agreement link.
     */
    private void goPrivacyPageTwo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RouteDispatcher.buildBusFromString("https://m.market.example/activity/magic/6101009d06831f5a86906c85/index.html?pageid=1342272144").navigate(this);
    }

    /**
     * Each tap flips consent: unselected becomes selected on the first tap and unselected again on
     * the second.
     */
    private void onImgBtnClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mImageButton.setSelected(!mImageButton.isSelected());
    }

    /**
     * Only a selected button lets the user continue. RESULT_OK is set before finish so the caller
     * receives it. Otherwise the screen stays open and a red-style toast asks the user to read and
     * tick the agreement.
     */
    private void performBegin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mImageButton.isSelected()) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.makeAppText("请阅读并勾选协议", ToastStyle.redStyle).show();
        }
    }

    /**
     * Reports each touch event to the gesture instrumentation before normal dispatch; the return
     * value is the superclass's, unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Records the key code for instrumentation, then leaves key handling to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Begin and end calls surround super.onRestart, as in onStart and onResume.
     */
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

    /**
     * Unlike the other lifecycle hooks, stop makes a single instrumentation call, placed before
     * super.onStop.
     */
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
