/*
 * Hosts the slide captcha screen: onCreate puts a SlideCaptchaContainerFragment into the window's
 * content view, and the activity closes itself when a RequestParams2 event whose type equals "1"
 * arrives on the main thread. It registers with the event bus in onCreate and unregisters in
 * onDestroy, so events reach it only while it is alive. Lifecycle, touch and key callbacks are
 * bracketed by instrumentation calls around their super calls. Every method with a PatchProxy
 * check skips its own body when that check reports the call as supported.
 */
package com.ralsavex.hunter.login.captchcode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zzrouter.annotation.Route;

import app.login.request.RequestParams2;
import app.net.request.EventBusHelper;
import app.service.adapter.ServiceRegistry;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码滑动页面
 */
@NBSInstrumented
@Route(action = "jump", pageType = "slideCaptcha", tradeLine = "core")
public class SlideCaptchaContainerActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private WebView webView;

    private LinearLayout mContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // If the redirect takes over, the body is skipped but the end instrumentation call is
        // still made, so the begin/end pair opened above stays balanced.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18455, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // 注册监听
        EventBusHelper.register(this);
        SlideCaptchaContainerFragment fragment = new SlideCaptchaContainerFragment();
        // Replacing into android.R.id.content makes the fragment fill the window without a layout
        // file; commitAllowingStateLoss does not throw if state was already saved, at the cost
        // that the transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * 收到类型为 "1" 的事件时关闭页面
     *
     * @param params 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(RequestParams2 params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18456, new Class[]{RequestParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params != null) {
            // Null events and events of any other type are ignored; the type is compared through
            // the route service rather than with equals.
            if (ServiceRegistry.getRouteService().isEqual(params.type, "1")) {
                finish();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is reported first and then dispatched normally, so the return value is
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i);
        return super.onKeyDown(i, keyEvent);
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
