/*
 * Hands each incoming push broadcast, together with this receiver, to MessageHandleService's
 * static pending queue and then starts that service. The receiver does no work on the intent
 * itself. The overridable callbacks mostly just log. onMediaMessage is the exception: it shows a
 * notification and then reports the arrival to a push server on a background thread through
 * messageArrivedCallback. Subclasses must implement onNotificationMessageClicked. Every method
 * with a body, except onCommandResult, first offers the call to PatchProxy and skips its own body
 * when the proxy reports the call as handled.
 */
package com.ralsavex.module.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.push.core.LanvoLorEvent;
import com.ralsavex.module.push.core.LanvoLorMessage;

import app.log.Logger2;
import app.push.image.NotificationHelper;
import app.push.image.PushHttpClient;
import lanvolor.core.DeviceInfo;
import lanvolor.core.MediaMessage;
import lanvolor.core.PushLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 该类的子类用于确保收到各种事件
 */
public abstract class LanvoLorReceiver extends BroadcastReceiver {

    /**
     * Static hook passed to each PatchProxy.proxy call in this class, including the one in the
     * anonymous Runnable below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared final, so subclasses cannot change the queue-then-start path; they only receive the
     * callbacks.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // When isSupported is true, a patch has already handled the call and the original body is
        // skipped; each method below repeats this guard.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 23212, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.verbose(PushLogger.tag + "context = %s,intent = %s", context, intent.toString());
        // The entry is queued before the service is started, so it is already present when the
        // service runs. If startService throws, nothing here removes the queued entry.
        MessageHandleService.pendingQueue.add(new MessageHandleService.PendingPush(this, intent));
        try {
            // startService can throw, for example an IllegalStateException when the app is in the
            // background on newer Android versions; the throwable is only logged.
            context.startService(new Intent(context, MessageHandleService.class));
        } catch (Throwable throwable) {
            Logger2.logThrowable(30, PushLogger.tag, throwable);
        }
    }

    /**
     * 接收富媒体消息，展示通知后回调服务器
     */
    public void onMediaMessage(Context context, MediaMessage mediaMessage) {
        if (PatchProxy.proxy(new Object[]{context, mediaMessage}, this, changeQuickRedirect, false, 23214, new Class[]{Context.class, MediaMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null message is ignored completely: no notification is shown and no server callback is
        // made.
        if (mediaMessage != null) {
            Logger2.verbose(PushLogger.tag + "receive media message = %s", mediaMessage.toString());
            // The notification id is derived from the message's string form before the message is
            // handed to NotificationHelper. Two messages whose toString results are equal
            // therefore get the same id.
            mediaMessage.notificationId = mediaMessage.toString().hashCode();
            NotificationHelper.showMediaNotification(context, mediaMessage);
            // Runs only after the notification call returns. The report is made on its own thread,
            // so the receiver does not wait on the network.
            messageArrivedCallback(context, mediaMessage.channel, mediaMessage.businessCode, mediaMessage.token);
        }
    }

    /**
     * 通知栏消息到达客户端时的回调
     */
    public void onNotificationMessageArrived(final Context context, final LanvoLorMessage pushMessage) {
        if (PatchProxy.proxy(new Object[]{context, pushMessage}, this, changeQuickRedirect, false, 23216, new Class[]{Context.class, LanvoLorMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the default arrival callback and the pass-through callback below only log; a
        // subclass must override them to act on the message.
        Logger2.verbose(PushLogger.tag + "pushMessage = %s", pushMessage);
    }

    /**
     * 接收服务器推送的透传消息
     */
    public void onReceivePassThroughMessage(Context context, LanvoLorMessage pushMessage) {
        if (PatchProxy.proxy(new Object[]{context, pushMessage}, this, changeQuickRedirect, false, 23213, new Class[]{Context.class, LanvoLorMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.verbose(PushLogger.tag + "context = %s,pushMessage = %s", context, pushMessage);
    }

    /**
     * 用户点击后的回调
     */
    public abstract void onNotificationMessageClicked(Context context, LanvoLorMessage pushMessage);

    /**
     * 命令执行结果的回调
     */
    public void onCommandResult(Context context, LanvoLorEvent pushEvent) {
    }

    /**
     * 获取到token后的回调
     *
     * @param pushChannel 类型
     */
    public void onToken(int pushChannel, Context context, String token, Bundle params) {
        // The int channel is boxed to fit the Object[] argument list, while Integer.TYPE in the
        // class array keeps the primitive signature for matching.
        if (PatchProxy.proxy(new Object[]{new Integer(pushChannel), context, token, params}, this, changeQuickRedirect, false, 23217, new Class[]{Integer.TYPE, Context.class, String.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The default token callback only logs; a subclass must override it to store or upload the
        // token.
        Logger2.verbose(PushLogger.tag + "channel = %s, token = %s", pushChannel, token);
    }

    /**
     * 到达消息的回调（通知栏消息和透传消息）
     */
    private void messageArrivedCallback(final Context context, final int channel, final String biz, final String token) {
        // Called only from onMediaMessage. It runs its own patch guard before any thread is
        // created.
        if (PatchProxy.proxy(new Object[]{context, new Integer(channel), biz, token}, this, changeQuickRedirect, false, 23215, new Class[]{Context.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new unpooled thread is started for each report. Any Exception thrown while building or
        // posting the request is caught and logged, so nothing reaches the caller.
        new Thread(new Runnable() {
            // Per-runnable instrumentation handle; preRunMethod and sufRunMethod bracket run().
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override // java.lang.Runnable
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The inner guard belongs to the Runnable itself. When a patch takes over, the
                // report is skipped, but sufRunMethod still runs.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23218, new Class[0], Void.TYPE).isSupported) {
                    Logger2.trace(PushLogger.tag + "arrived media message callback to server");
                    try {
                        HashMap hashMap = new HashMap();
                        // The app id is resolved in order. The stored "push_id" config value is
                        // used first. If that is empty, the package name is used, and three
                        // specific package names are replaced by fixed numeric ids. Any other
                        // package name is sent as it is.
                        String configString = DeviceInfo.getConfigString(context, "push_id", null);
                        if (TextUtils.isEmpty(configString)) {
                            configString = context.getPackageName();
                            if ("com.dortefen".equals(configString)) {
                                configString = "1";
                            } else if ("com.dortefen.ralsavex".equals(configString)) {
                                configString = "7";
                            } else if ("com.dortefen.bangjob".equals(configString)) {
                                configString = "5";
                            }
                        }
                        String pushToken = token;
                        // An empty token falls back to the stored "alias" config value, with an
                        // empty string as the default.
                        if (TextUtils.isEmpty(pushToken)) {
                            pushToken = DeviceInfo.getConfigString(context, "alias", "");
                        }
                        hashMap.put("appid", configString);
                        hashMap.put("type", "1");
                        // A null biz and an empty biz are both sent as an empty string.
                        if (TextUtils.isEmpty(biz)) {
                            hashMap.put("biz", "");
                        } else {
                            hashMap.put("biz", biz);
                        }
                        // The request map always carries six keys: appid, type (fixed "1"), biz,
                        // channel, token and time.
                        hashMap.put("channel", Integer.toString(channel));
                        hashMap.put("token", pushToken);
                        // The arrival time is formatted with 24-hour fields to the second in the
                        // device's default time zone.
                        hashMap.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date()));
                        // Any exception from the post lands in the catch below and is logged at
                        // level 30.
                        PushHttpClient.postRequest("https://push.example/push/callback", hashMap);
                    } catch (Exception e) {
                        Logger2.logThrowable(30, PushLogger.tag, e);
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }).start();
    }
}
