/*
 * Receives HMS push callbacks and passes token refreshes and notification messages on to the app
 * as broadcasts with action com.dortefen.ralsavex.push.common, limited to this package and to
 * receivers holding its LANVOLOR_RECEIVE permission. A refreshed token is saved under the hw_token
 * key, falling back to the saved one when the new one is empty, and the first refresh may count
 * down DeviceInfo.startupLatch once per process. A notification becomes a LanvoLorMessage with
 * channel 256, carrying its title and notify id. Send, delivery and token errors are only logged,
 * and every callback first offers the call to PatchProxy.
 */
package com.ralsavex.module.push.huawei;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.push.core.LanvoLorMessage;

import app.log.Logger2;
import lanvolor.core.DeviceInfo;
import lanvolor.core.PushLogger;
import app.analytics.AppUtils;

import java.util.concurrent.CountDownLatch;

@Keep
public class ZZHmsMessageService extends HmsMessageService {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so it is shared by all instances of this service in the process; it turns true on
     * the first refresh that finds a non-null startupLatch, whether or not the countdown then
     * runs.
     */
    private static transient volatile boolean reg = false;


    @Override
    public void onNewToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 23284, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewToken(token);
        Logger2.v(PushLogger.tag + "ZZHmsMessageService onNewToken token = %s", token);
        // The superclass callback runs first, then the token is saved and broadcast on the same
        // thread.
        refreshedTokenToServer(token);
    }

    /**
     * 推送华为客户端的token给服务器
     *
     * @param token token
     */
    private void refreshedTokenToServer(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 23285, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.v(PushLogger.tag + "ZZHmsMessageService refreshedTokenToServer sending token to server，token : %s", token);

        // A null or empty token is replaced by the previously saved hw_token, or by null when none
        // was saved, and that value is then written back and broadcast.
        if (TextUtils.isEmpty(token)) {
            token = DeviceInfo.getConfigString(this, "hw_token", null);
            Logger2.logFormat(30, PushLogger.tag + "如果获取token为空，则采用上次token. token : %s", token);
        }
        DeviceInfo.putConfigString(this, "hw_token", token);
        CountDownLatch startupLatch = DeviceInfo.startupLatch;
        // reg is set before the bit check, so even a refresh that skips the countdown because bit
        // 0x100 of DeviceInfo.cacheLimit is clear stops every later refresh from counting down.
        if (startupLatch != null && !reg) {
            reg = true;
            if ((DeviceInfo.cacheLimit & 0x100) != 0) {
                AppUtils.appendAndLog(AppUtils.countDownAndNewBuilder(startupLatch), PushLogger.tag, "ZZHmsMessageService refreshedTokenToServer huawei 成功回调， countDown -1", 30);
            }
        }

        // push_type 2 with push_action 2 carries the token string as push_value, while
        // onMessageReceived sends type 0 with action 3 and a LanvoLorMessage, so receivers must
        // tell the two apart by these extras.
        Intent intent = new Intent("com.dortefen.ralsavex.push.common");
        intent.setPackage(getPackageName());
        intent.putExtra("push_type", 2);
        intent.putExtra("push_action", 2);
        intent.putExtra("push_ext_channel", 256);
        intent.putExtra("push_value", token);
        sendBroadcast(intent, getPackageName() + ".permission.LANVOLOR_RECEIVE");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 23286, new Class[]{RemoteMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMessageReceived(message);
        // If the message or its notification is null, content stays null and notifyId stays -1, no
        // broadcast is sent, and the log line shows those values.
        String content = null;
        int notifyId = -1;
        if (null != message && null != message.getNotification()) {
            content = message.getNotification().getTitle();
            // The broadcast carries this LanvoLorMessage, whose content is the notification title.
            LanvoLorMessage lanvoLorMessage = new LanvoLorMessage(256);
            lanvoLorMessage.content = content;
            // Only channel, content and notifyId are filled; the other fields keep the int
            // constructor's defaults, such as a null messageId and a false passThrough.
            notifyId = message.getNotification().getNotifyId();
            lanvoLorMessage.notifyId = notifyId;
            Intent intent = new Intent("com.dortefen.ralsavex.push.common");
            intent.setPackage(getPackageName());
            intent.putExtra("push_type", 0);
            intent.putExtra("push_action", 3);
            intent.putExtra("push_ext_channel", 256);
            // Sent as a Parcelable extra, so a receiver rebuilds it through
            // LanvoLorMessage.CREATOR.
            intent.putExtra("push_value", lanvoLorMessage);
            sendBroadcast(intent, getPackageName() + ".permission.LANVOLOR_RECEIVE");
        }
        Logger2.logFormat(30, PushLogger.tag + "ZZHmsMessageService onMessageReceived notifyId = %s, content = %s", notifyId, content);
    }

    @Override
    public void onMessageDelivered(String msgId, Exception e) {
        if (PatchProxy.proxy(new Object[]{msgId, e}, this, changeQuickRedirect, false, 23290, new Class[]{String.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMessageDelivered(msgId, e);
        // Delivery results are only logged, with the message id and exception; nothing is
        // broadcast.
        Logger2.logThrowable(30, PushLogger.tag + "ZZHmsMessageService onMessageDelivered msgId = " + msgId, e);
    }

    @Override
    public void onMessageSent(String msgId) {
        if (PatchProxy.proxy(new Object[]{msgId}, this, changeQuickRedirect, false, 23288, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMessageSent(msgId);
        // Sent confirmations are logged and nothing else.
        Logger2.v(PushLogger.tag + "ZZHmsMessageService onMessageSent msgId = %s", msgId);
    }

    @Override
    public void onTokenError(Exception e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 23287, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTokenError(e);
        // A token failure is only logged; no broadcast goes out and the saved hw_token is left as
        // it was.
        Logger2.logThrowable(30, PushLogger.tag + "ZZHmsMessageService onTokenError 华为通道初始化失败 onTokenError", e);
    }

    @Override
    public void onSendError(String msgId, Exception e) {
        if (PatchProxy.proxy(new Object[]{msgId, e}, this, changeQuickRedirect, false, 23289, new Class[]{String.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSendError(msgId, e);
        // Send errors, like delivery results, end at the log with the failing message id.
        Logger2.logThrowable(30, PushLogger.tag + "ZZHmsMessageService onSendError msgId = " + msgId, e);
    }
}
