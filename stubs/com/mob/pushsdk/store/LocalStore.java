/*
 * Stand-in for com.mob.pushsdk.store.LocalStore (MobPush SDK): the work ids waiting to be reported
 * per channel, and their trace extras, kept in the "mobpush_local" SharedPreferences file.
 */
package com.mob.pushsdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;
import com.mob.tools.utils.Hashon;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalStore {
    private static final LocalStore instance = new LocalStore();
    private final Hashon hashon = new Hashon();

    public static LocalStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return MobSDK.getContext().getSharedPreferences("mobpush_local", Context.MODE_PRIVATE);
    }

    public void savePendingTimes(String channel, Map<String, ?> pendingTimes) {
        saveWorkIds(channel, new HashSet<String>(pendingTimes.keySet()));
    }

    public void saveWorkIds(String channel, HashSet<String> workIds) {
        if (workIds == null || workIds.isEmpty()) {
            prefs().edit().remove("work_ids_" + channel).apply();
        } else {
            prefs().edit().putStringSet("work_ids_" + channel, workIds).apply();
        }
    }

    public Set<String> getWorkIds(String channel) {
        return prefs().getStringSet("work_ids_" + channel, null);
    }

    public void saveTraceExtras(Map<String, ?> extras) {
        prefs().edit().putString("trace_extras", hashon.fromObject(extras)).apply();
    }

    public Map<String, Map<String, Object>> getTraceExtras() {
        HashMap<String, Map<String, Object>> extras = hashon.fromJson(prefs().getString("trace_extras", "{}"));
        return extras;
    }
}
