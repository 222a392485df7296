/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush, not served by any registry). No
 * MiPush service is reachable from this host: the client keeps the reg id (made once per install),
 * alias, account, topics, pause switch and accept time in its SharedPreferences, and reports each
 * command's result to the app's PushMessageReceiver by broadcast, as the service would.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "key_command";
    static final String EXTRA_MESSAGE = "key_message";
    static final String EXTRA_MESSAGE_TYPE = "message_type";

    public static void registerPush(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            report(context, COMMAND_REGISTER, null, 70000001L, "appId or appKey is empty");
            return;
        }
        SharedPreferences prefs = prefs(context);
        String regId = prefs.getString("reg_id", null);
        if (regId == null) {
            // Unlike the real client, which gets its reg id from the MiPush service, this stub
            // makes one from a random UUID with its dashes removed and keeps it in
            // SharedPreferences.
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", regId).apply();
        }
        report(context, COMMAND_REGISTER, regId, 0L, null);
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    public static void setAlias(Context context, String alias, String category) {
        changeSet(context, "aliases", alias, true, "set-alias");
    }

    public static void unsetAlias(Context context, String alias, String category) {
        changeSet(context, "aliases", alias, false, "unset-alias");
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        changeSet(context, "accounts", userAccount, true, "set-account");
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
        changeSet(context, "accounts", userAccount, false, "unset-account");
    }

    public static void subscribe(Context context, String topic, String category) {
        changeSet(context, "topics", topic, true, "subscribe-topic");
    }

    public static void unsubscribe(Context context, String topic, String category) {
        changeSet(context, "topics", topic, false, "unsubscibe-topic");
    }

    public static void pausePush(Context context, String category) {
        prefs(context).edit().putBoolean("paused", true).apply();
    }

    public static void resumePush(Context context, String category) {
        prefs(context).edit().putBoolean("paused", false).apply();
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        String time = String.format("%02d:%02d-%02d:%02d", startHour, startMin, endHour, endMin);
        prefs(context).edit().putString("accept_time", time).apply();
        report(context, "accept-time", time, 0L, null);
    }

    private static void changeSet(Context context, String key, String value, boolean add, String command) {
        if (getRegId(context) == null) {
            report(context, command, value, 70000002L, "not registered");
            return;
        }
        SharedPreferences prefs = prefs(context);
        Set<String> values = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        if (add) {
            values.add(value);
        } else {
            values.remove(value);
        }
        prefs.edit().putStringSet(key, values).apply();
        report(context, command, value, 0L, null);
    }

    private static void report(Context context, String command, String argument, long resultCode, String reason) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, new MiPushCommandMessage(command, Arrays.asList(argument), resultCode, reason));
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mipush_client", Context.MODE_PRIVATE);
    }
}
