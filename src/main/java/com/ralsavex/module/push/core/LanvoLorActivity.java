/*
 * Short-lived activity opened for a notification tap. It re-sends the push data as an app-internal
 * broadcast that only holders of the package-scoped LANVOLOR_RECEIVE permission receive, and then
 * closes. In onCreate, a launching intent that has a "payload" extra goes to handlePayload, which
 * wraps the text in a new LanvoLorMessage with a parsed channel. Any other intent goes to
 * forwardPushIntent, which copies push_type, push_action and push_value. On one ROM brand,
 * onCreate finishes the activity and sets finishAfterPause. Otherwise onPause posts finish, so the
 * activity never stays visible. The other overrides only wrap the super calls with instrumentation
 * hooks.
 */
package com.ralsavex.module.push.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.dortefen.ralsavex.brand.RomBrand;

import device.rom.RomBrandDetector;
import app.log.Logger2;
import lanvolor.core.DeviceInfo;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;

/**
 * 通知栏蒙层消息处理类
 */
@NBSInstrumented
public final class LanvoLorActivity extends Activity {

    /**
     * Set to true only right after onCreate has called finish(). onPause then does not post a
     * second finish.
     */
    public boolean finishAfterPause = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Missing extras default to push_type 0 and push_action 4. push_ext_channel is always 1 here,
     * unlike handlePayload, which sends the parsed channel.
     */
    public final void forwardPushIntent(@NonNull Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23254, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        intent.setAction("com.dortefen.ralsavex.push.common");
        intent.setPackage(this.getPackageName());
        // getParcelableExtra returns null when the extra is absent. The null is logged and
        // forwarded unchanged.
        LanvoLorMessage lanvoLorMessage = intent.getParcelableExtra("push_value");
        int pushName = intent.getIntExtra("push_type", 0);
        int pushAction = intent.getIntExtra("push_action", 4);
        Logger2.trace(PushLogger.tag + "pushName = " + pushName + ",pushAction = " + pushAction + ",pushMessage = " + lanvoLorMessage);
        // A fresh intent is built, so only the four extras set below are broadcast, not whatever
        // else the launching intent carried.
        Intent pushIntent = new Intent();
        pushIntent.setAction("com.dortefen.ralsavex.push.common");
        pushIntent.setPackage(getPackageName());
        pushIntent.putExtra("push_type", pushName);
        pushIntent.putExtra("push_action", pushAction);
        pushIntent.putExtra("push_value", lanvoLorMessage);
        pushIntent.putExtra("push_ext_channel", 1);
        // Only receivers holding the app's LANVOLOR_RECEIVE permission get this broadcast.
        this.sendBroadcast(pushIntent, getPackageName() + ".permission.LANVOLOR_RECEIVE");
    }

    /**
     * 通知栏消息payload处理
     */
    public void handlePayload(@NonNull Intent intent, @Nullable String payload) {
        if (PatchProxy.proxy(new Object[]{intent, payload}, this, changeQuickRedirect, false, 23255, new Class[]{Intent.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.log(30, PushLogger.tag + "payload = " + payload);
        // A null or empty payload ends here after logging, and no broadcast is sent.
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        String actionChannel = intent.getStringExtra("action_channel");
        // This second patch point lets a patch supply the channel number. Otherwise the string
        // extra is parsed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionChannel}, this, changeQuickRedirect, false, 23256, new Class[]{String.class}, Integer.TYPE);
        int channel;
        if (result.isSupported) {
            channel = (Integer) result.result;
        } else if (!TextUtils.isEmpty(actionChannel)) {
            try {
                // For example, "3" gives channel 3. "x" throws NumberFormatException, which is
                // logged, and the channel becomes 0. A missing or empty extra also gives 0.
                channel = Integer.parseInt(actionChannel);
            } catch (Exception e) {
                Logger2.logThrowable(30, PushLogger.tag, e);
                channel = 0;
            }
        } else {
            channel = 0;
        }
        Logger2.trace(PushLogger.tag + "actionChannel = " + actionChannel + ",channel = " + channel);
        LanvoLorMessage pushMessage = new LanvoLorMessage(channel);
        pushMessage.content = payload;
        // The id comes from the payload's hashCode, so two taps with identical payload text
        // produce messages with the same notifyId.
        pushMessage.notifyId = payload.hashCode();
        String alias = DeviceInfo.getChannelAlias(this);
        // The alias is copied only when it is non-empty; otherwise this method does not set it.
        if (!TextUtils.isEmpty(alias)) {
            pushMessage.alias = alias;
        }
        Intent pushIntent = new Intent("com.dortefen.ralsavex.push.common");
        pushIntent.setPackage(getPackageName());
        // The fixed type 0 and action 4 match the defaults that forwardPushIntent uses when those
        // extras are missing.
        pushIntent.putExtra("push_type", 0);
        pushIntent.putExtra("push_action", 4);
        pushIntent.putExtra("push_value", pushMessage);
        pushIntent.putExtra("push_ext_channel", channel);
        this.sendBroadcast(pushIntent, getPackageName() + ".permission.LANVOLOR_RECEIVE");
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Every exit, including the patched early return, calls activityCreateEndIns so the begin
        // and end calls stay paired.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 23252, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        // Exceptions from either branch are reported through PushEvents, so onCreate still reaches
        // the brand check and the finish logic below.
        if (intent != null) {
            try {
                if (intent.hasExtra("payload")) {
                    this.handlePayload(intent, intent.getStringExtra("payload"));
                } else {
                    forwardPushIntent(intent);
                }
            } catch (Throwable tr) {
                PushEvents.logError(LanvoLorActivity.class.getSimpleName(), tr);
            }
        }
        // For the brand that RomBrandDetector reports as OPPO, the activity finishes during
        // onCreate instead of waiting for onPause.
        if (RomBrandDetector.getBrand() == RomBrand.OPPO) {
            finish();
            finishAfterPause = true;
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // runOnUiThread runs the task at once when called on the UI thread, as onPause is, so the
        // activity finishes as soon as it is paused.
        if (!finishAfterPause) {
            this.runOnUiThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23260, new Class[0], Void.TYPE).isSupported) {
                        finish();
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23257, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to instrumentation before normal dispatch; the result of super
        // is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Key presses are reported the same way before the default handling.
        NBSActionInstrumentation.onKeyDownAction(key);
        return super.onKeyDown(key, event);
    }



    @Override
    public void onRestart() {
        // The restart, start and stop overrides add only instrumentation calls around super.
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
