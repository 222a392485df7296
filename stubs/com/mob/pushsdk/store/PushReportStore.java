/*
 * Stand-in for com.mob.pushsdk.store.PushReportStore (MobPush SDK; its files also import it from
 * core and data): the SDK's local state, kept in the "mobpush_store" SharedPreferences file.
 * Repeat records read "<first shown time>_<times shown>".
 */
package com.mob.pushsdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.tools.utils.Hashon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushReportStore {
    private static final Map<String, MobPushNotifyMessage> shownMessages = new ConcurrentHashMap<String, MobPushNotifyMessage>();

    private static SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        if (context == null) {
            throw new IllegalStateException("MobSDK.init has not run");
        }
        return context.getSharedPreferences("mobpush_store", Context.MODE_PRIVATE);
    }

    public static String getDeviceToken() {
        return MobSDK.getContext() == null ? null : prefs().getString("device_token", null);
    }

    public static void setDeviceToken(String token) {
        prefs().edit().putString("device_token", token).apply();
    }

    public static String getAlias() {
        return prefs().getString("alias", null);
    }

    public static void setAlias(String alias) {
        prefs().edit().putString("alias", alias).apply();
    }

    public static void setPushStopped(boolean stopped) {
        prefs().edit().putBoolean("push_stopped", stopped).apply();
    }

    public static boolean isGroupEnabled() {
        return prefs().getBoolean("group_enabled", false);
    }

    public static int getCustomStyleStatus() {
        return prefs().getInt("custom_style_status", 0);
    }

    public static int getCustomUiStatus() {
        return getCustomStyleStatus();
    }

    /**
     * Reports made before a registration id exists wait here as JSON.
     */
    public static synchronized void saveCachedReport(String report) {
        Hashon hashon = new Hashon();
        List<Object> reports = (List<Object>) hashon.fromJson(prefs().getString("cached_reports", "{}")).get("list");
        if (reports == null) {
            reports = new ArrayList<Object>();
        }
        reports.add(report);
        prefs().edit().putString("cached_reports", hashon.fromObject(java.util.Collections.singletonMap("list", reports))).apply();
    }

    public static String getRepeatRecord(String id) {
        return prefs().getString("repeat_" + id, null);
    }

    public static synchronized void increaseRepeatCount(String id) {
        String record = getRepeatRecord(id);
        String first = record == null ? String.valueOf(System.currentTimeMillis()) : record.split("_")[0];
        int count = record == null ? 0 : Integer.parseInt(record.split("_")[1]);
        prefs().edit().putString("repeat_" + id, first + "_" + (count + 1)).apply();
    }

    public static void removeRepeatRecord(String id) {
        prefs().edit().remove("repeat_" + id).apply();
        shownMessages.remove(id);
    }

    /**
     * The message last shown under this notification tag, while its repeat record lives.
     */
    public static MobPushNotifyMessage getNotifyMessage(String tag) {
        return tag == null ? null : shownMessages.get(tag);
    }

    public static void saveNotifyMessage(String tag, MobPushNotifyMessage message) {
        shownMessages.put(tag, message);
    }
}
