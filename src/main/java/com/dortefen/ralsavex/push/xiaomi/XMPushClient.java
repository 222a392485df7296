/*
 * Adapts the MiPush SDK to the app's push layer. register starts SDK registration and returns a
 * PushInterface whose methods forward alias, account, topic, pause and accept-time calls to
 * MiPushClient and log them. The two static builders turn SDK callback objects into the layer's
 * own types: buildCommandEvent maps a command result to a LanvoLorEvent, and buildPushMessage
 * copies a message into a LanvoLorMessage. XMPushReceiver calls those builders and puts their
 * results into broadcast intents.
 */
package com.dortefen.ralsavex.push.xiaomi;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.ralsavex.module.push.core.PushInterface;
import com.ralsavex.module.push.core.LanvoLorEvent;
import com.ralsavex.module.push.core.LanvoLorMessage;

import lanvolor.core.PushRegistrar;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;
import app.log.Logger2;

import java.util.List;

public class XMPushClient implements PushRegistrar {

    /**
     * Only one instance exists per client. Each method passes its arguments unchanged to the
     * matching MiPushClient method, then logs them at verbose level; no method returns a result.
     */
    public final PushInterface clientInterface = new PushInterface() {
        @Override
        public void pausePush(Context context, String category) {
            MiPushClient.pausePush(context, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm pause push , category = " + category);
        }

        @Override
        public void resumePush(Context context, String category) {
            MiPushClient.resumePush(context, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm resume push , category = " + category);
        }

        @Override
        public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
            // The start and end hour and minute are passed to the SDK exactly as given, with no
            // range checks here.
            MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm set accept time , startHour = " + startHour
                    + " , startMin = " + startMin + " , endHour = " + endHour
                    + " , endMin = " + endMin + " , category = " + category);
        }

        @Override
        public void setAlias(Context context, String alias, String category) {
            MiPushClient.setAlias(context, alias, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm set alias , alias = " + alias + " , category = " + category);
        }

        @Override
        public void setUserAccount(Context context, String userAccount, String category) {
            MiPushClient.setUserAccount(context, userAccount, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm set user account , userAccount = " + userAccount + " , category = " + category);
        }

        @Override
        public void subscribe(Context context, String topic, String category) {
            MiPushClient.subscribe(context, topic, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm subscribe , topic = " + topic + " , category = " + category);
        }

        @Override
        public void unSubscribe(Context context, String topic, String category) {
            MiPushClient.unsubscribe(context, topic, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm unSubscribe , topic = " + topic + " , category = " + category);
        }

        @Override
        public void unsetAlias(Context context, String alias, String category) {
            MiPushClient.unsetAlias(context, alias, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm unset alias , alias = " + alias + " , category = " + category);
        }

        @Override
        public void unsetUserAccount(Context context, String userAccount, String category) {
            MiPushClient.unsetUserAccount(context, userAccount, category);
            PushLogger.logVerbose("XMPushClient$clientInterface，xm unset user account , userAccount = " + userAccount + " , category = " + category);
        }
    };

    @Override
    public PushInterface register(Context context, String id, String key, Bundle settings) {
        MiPushClient.registerPush(context, id, key);
        PushLogger.logVerbose("XMPushClient#register" + "，reflect register xm , id =" + id + " , key = " + key);
        // The same clientInterface object is returned on every call, so repeated registrations
        // share one interface.
        return clientInterface;
    }

    public static LanvoLorEvent buildCommandEvent(@NonNull MiPushCommandMessage commandMessage, @Nullable String command) {
        List<String> arguments = commandMessage.getCommandArguments();
        // A null argument list is treated as empty, so firstArgument is null when there are no arguments.
        int size = arguments == null ? 0 : arguments.size();
        // Only the first argument is ever used; any later arguments are dropped.
        String firstArgument = size > 0 ? arguments.get(0) : null;
        // Each branch sets a fixed command code for its SDK command string and collapses the SDK
        // result to 0 on success or -1 on any failure. On success it copies the first argument
        // into alias, userAccount or topic; on failure it copies the reason. Example:
        // subscribe-topic with result 0 and arguments ["news"] gives command 1, resultCode 0 and
        // topic "news".
        LanvoLorEvent event = new LanvoLorEvent(1);
        if ("set-alias".equals(command)) {
            event.command = 0;
            // Example: a result of 5 gives resultCode -1, puts the SDK reason in reason and logs
            // an error naming code 5; alias stays unset.
            long resultCode = commandMessage.getResultCode();
            if (resultCode == 0L) {
                event.resultCode = 0L;
                event.alias = firstArgument;
            } else {
                event.resultCode = -1L;
                event.reason = commandMessage.getReason();
                // Only a set-alias failure is also sent to the error log; the other commands just
                // carry their reason in the event.
                PushEvents.logError("xiaomi_setAlias", new Exception("service resultCode = " + resultCode + " , reason = " + event.reason));
            }
        } else if ("unset-alias".equals(command)) {
            event.command = 3;
            if (commandMessage.getResultCode() == 0L) {
                event.resultCode = 0L;
                event.alias = firstArgument;
            } else {
                event.resultCode = -1L;
                event.reason = commandMessage.getReason();
            }
        } else if ("set-account".equals(command)) {
            event.command = 2;
            if (commandMessage.getResultCode() == 0L) {
                event.resultCode = 0L;
                event.userAccount = firstArgument;
            } else {
                event.resultCode = -1L;
                event.reason = commandMessage.getReason();
            }
        } else if ("unset-account".equals(command)) {
            event.command = 5;
            if (commandMessage.getResultCode() == 0L) {
                event.resultCode = 0L;
                event.userAccount = firstArgument;
            } else {
                event.resultCode = -1L;
                event.reason = commandMessage.getReason();
            }
        } else if ("subscribe-topic".equals(command)) {
            event.command = 1;
            if (commandMessage.getResultCode() == 0L) {
                event.resultCode = 0L;
                event.topic = firstArgument;
            } else {
                event.resultCode = -1L;
                event.reason = commandMessage.getReason();
            }
        } else if ("unsubscibe-topic".equals(command)) {
            event.command = 4;
            if (commandMessage.getResultCode() == 0L) {
                event.resultCode = 0L;
                event.topic = firstArgument;
            } else {
                event.resultCode = -1L;
                event.reason = commandMessage.getReason();
            }
        } else {
            // Any other command, including register as passed from XMPushReceiver, gets command
            // -1. The reason is copied whether or not the result was 0, and no argument is copied.
            event.command = -1;
            if (commandMessage.getResultCode() == 0L) {
                event.resultCode = 0L;
            } else {
                event.resultCode = -1L;
            }
            event.reason = commandMessage.getReason();
        }
        return event;
    }

    public static LanvoLorMessage buildPushMessage(@NonNull MiPushMessage metadata) {
        // Logs the content before copying notifyId, content, alias and topic; no other
        // MiPushMessage fields are carried over.
        Logger2.log(PushLogger.tag + "content = " + metadata.getContent());
        LanvoLorMessage message =new LanvoLorMessage(1);
        message.notifyId = metadata.getNotifyId();
        message.content = metadata.getContent();
        message.alias = metadata.getAlias();
        message.topic = metadata.getTopic();
        return message;
    }

}
