/*
 * Receives MiPush SDK callbacks and relays them inside the app as intents with action
 * com.dortefen.ralsavex.push.common. Each intent is limited to this package and to receivers
 * holding its LANVOLOR_RECEIVE permission. Messages and notifications become LanvoLorMessage
 * payloads and command results become LanvoLorEvent payloads. A successful registration stores the
 * token, sets the channel alias and broadcasts the token. Every intent carries push_ext_channel 1,
 * with push_type and push_action codes chosen per callback. The static REG flag, together with
 * DeviceInfo.startupLatch, lets the first registration outcome count that latch down when bit 0 of
 * DeviceInfo.cacheLimit is set.
 */
package com.dortefen.ralsavex.push.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.ralsavex.module.push.core.LanvoLorActivity;

import lanvolor.core.PushConstants;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;
import lanvolor.core.DeviceInfo;
import app.log.Logger2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class XMPushReceiver extends PushMessageReceiver {
    /**
     * Set to true by the first registration outcome that finds a latch, whether a success or a
     * failure with no cached reg id. Once true, later outcomes skip the latch, even if the latch
     * was never counted down.
     */
    private static transient volatile boolean REG;
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        // super is called before the null checks; a null context or message stops the relay.
        if (null == context || null == message) {
            return;
        }
        Logger2.logFormat(PushLogger.tag + "miPushMessage = %s", message.toString());
        Intent intent = new Intent();
        intent.setAction("com.dortefen.ralsavex.push.common");
        intent.setPackage(context.getPackageName());
        // push_type 0 with push_action 3 marks a pass-through message; the arrived and clicked
        // callbacks use the same type with actions 5 and 4.
        intent.putExtra("push_type", 0);
        intent.putExtra("push_action", 3);
        intent.putExtra("push_value", XMPushClient.buildPushMessage(message));
        intent.putExtra("push_ext_channel", 1);
        // The second argument is a receiver permission, so only receivers granted this package's
        // LANVOLOR_RECEIVE permission get the intent.
        context.sendBroadcast(intent, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        // This log runs before the null check, so it tests message for null itself before calling
        // toString.
        Logger2.logFormat(PushLogger.tag + "小米 onNotificationMessageArrived, miPushMessage = %s", message == null ? null : message.toString());
        if (null == context || null == message) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.dortefen.ralsavex.push.common");
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_type", 0);
        intent.putExtra("push_action", 5);
        intent.putExtra("push_value", XMPushClient.buildPushMessage(message));
        intent.putExtra("push_ext_channel", 1);
        context.sendBroadcast(intent, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        if (null == context || null == message) {
            return;
        }
        Logger2.logFormat(PushLogger.tag + "miPushMessage = %s", message);
        try {
            // A click first tries to open LanvoLorActivity directly. NEW_TASK is required because
            // a receiver context has no activity task to start into.
            Intent intent = new Intent(context, LanvoLorActivity.class);
            intent.setAction("com.dortefen.ralsavex.push.common");
            intent.setPackage(context.getPackageName());
            intent.putExtra("push_type", 0);
            intent.putExtra("push_action", 4);
            intent.putExtra("push_value", XMPushClient.buildPushMessage(message));
            intent.putExtra("push_ext_channel", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            PushEvents.logError(PushConstants.logTag, e);
            // If starting the activity throws, the same extras go out as a broadcast, so the click
            // still reaches the app.
            Intent intent = new Intent();
            intent.setAction("com.dortefen.ralsavex.push.common");
            intent.setPackage(context.getPackageName());
            intent.putExtra("push_type", 0);
            intent.putExtra("push_action", 4);
            intent.putExtra("push_value", XMPushClient.buildPushMessage(message));
            intent.putExtra("push_ext_channel", 1);
            context.sendBroadcast(intent, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        Logger2.logFormat(PushLogger.tag + "onCommandResult, miPushCommandMessage = %s", miPushCommandMessage == null ? null : miPushCommandMessage.toString());
        if (null == context || null == miPushCommandMessage) {
            return;
        }
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Only register is handled here. Every other command result is wrapped by
        // buildCommandEvent and broadcast with push_type 1 and push_action 6.
        if ("register".equals(command)) {
            String mRegId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
            long resultCode = miPushCommandMessage.getResultCode();
            if (resultCode == 0L) {
                registerAlias(context, mRegId);
            } else {
                // On a failed register, a reg id the SDK has already cached is used as if
                // registration had succeeded; the failure is still logged below.
                if (!TextUtils.isEmpty(MiPushClient.getRegId(context))) {
                    registerAlias(context, MiPushClient.getRegId(context));
                } else {
                    // With no reg id at all, the latch is still counted down under the same REG
                    // and cacheLimit rules as on success.
                    CountDownLatch latch = DeviceInfo.startupLatch;
                    if (null != latch && !REG) {
                        REG = true;
                        if ((DeviceInfo.cacheLimit & 1) != 0) {
                            latch.countDown();
                            StringBuilder sb = new StringBuilder();
                            sb.append(PushLogger.tag);
                            sb.append("xiaomi 成功回调， countDown -1");
                            Logger2.logFormatWithPriority(30, sb.toString());
                        }
                    }
                }
                PushEvents.logError("xiaomi_register", new Exception("resultCode = " + resultCode + " , reason = " + miPushCommandMessage.getReason()));
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("com.dortefen.ralsavex.push.common");
            intent.setPackage(context.getPackageName());
            intent.putExtra("push_type", 1);
            intent.putExtra("push_action", 6);
            intent.putExtra("push_value", XMPushClient.buildCommandEvent(miPushCommandMessage, command));
            intent.putExtra("push_ext_channel", 1);
            context.sendBroadcast(intent, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        Logger2.logFormat(PushLogger.tag + "小米，onReceiveRegisterResult, miPushCommandMessage = %s", miPushCommandMessage == null ? null : miPushCommandMessage.toString());
        if (null == context || null == miPushCommandMessage) {
            return;
        }
        String command = miPushCommandMessage.getCommand();
        // Register results are broadcast with the same type and action as other command results;
        // buildCommandEvent gives them command -1 because register has no branch there.
        if ("register".equals(command)) {
            Intent intent = new Intent();
            intent.setAction("com.dortefen.ralsavex.push.common");
            intent.setPackage(context.getPackageName());
            intent.putExtra("push_type", 1);
            intent.putExtra("push_action", 6);
            intent.putExtra("push_value", XMPushClient.buildCommandEvent(miPushCommandMessage, command));
            intent.putExtra("push_ext_channel", 1);
            context.sendBroadcast(intent, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
        } else {
            Logger2.logFormatWithPriority(30, PushLogger.tag +"miPushCommandMessage = %s", miPushCommandMessage.getReason());
        }
    }

    private void registerAlias(Context context, String token) {
        Logger2.logFormat(PushLogger.tag + "xiaomi onToken = %s",  token);
        if(null == context){
            PushEvents.logError("XMPushReceiver", new Exception("xiaomi register alias is null"));
            return;
        }
        // The token is saved under xm_token first, then the alias from DeviceInfo.getChannelAlias
        // is set on the SDK.
        DeviceInfo.putConfigString(context, "xm_token", token);
        setAlias(context, DeviceInfo.getChannelAlias(context));
        CountDownLatch latch = DeviceInfo.startupLatch;
        if (null != latch && !REG) {
            REG = true;
            // Example: a cacheLimit of 3 has bit 0 set, so the latch counts down. A cacheLimit of
            // 2 does not, yet REG is already true, so later calls skip the latch too.
            if ((DeviceInfo.cacheLimit & 1) != 0) {
                latch.countDown();
                StringBuilder sb = new StringBuilder();
                sb.append(PushLogger.tag);
                sb.append("xiaomi Alias成功回调， countDown -1");
                Logger2.logFormatWithPriority(30, sb.toString());
            }
        }
        // push_type 2 with push_action 2 carries the token string itself as push_value.
        Intent intent = new Intent("com.dortefen.ralsavex.push.common");
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_type", 2);
        intent.putExtra("push_action", 2);
        intent.putExtra("push_ext_channel", 1);
        intent.putExtra("push_value", token);
        context.sendBroadcast(intent, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
    }

    private void setAlias(Context context, String alias) {
        if(!TextUtils.isEmpty(alias)) {
            // up to 3 attempts
            for (int i = 0; i < 3; i++) {
                // A call that returns without throwing ends the retries. After three attempts that
                // all throw, the method returns with only the logged errors.
                try {
                    MiPushClient.setAlias(context, alias, null);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    PushEvents.logError("xiaomi_setAlias", e);
                }
            }
        } else {
            // An empty or null alias is logged and never sent to the SDK.
            PushEvents.logError("xiaomi_setAlias", new Exception("alias is empty or null"));
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        // Only logs the requested permissions; no permission request is made here.
        Logger2.logFormat(PushLogger.tag + "xiaomi onRequirePermissions = %s", Arrays.toString(permissions));
    }
}
