/*
 * Stand-in for com.mob.pushsdk.storage.PushStorage (MobPush SDK): the work ids whose click report
 * succeeded, kept in the "mobpush_storage" SharedPreferences file.
 */
package com.mob.pushsdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushStorage {

    private static SharedPreferences prefs() {
        return MobSDK.getContext().getSharedPreferences("mobpush_storage", Context.MODE_PRIVATE);
    }

    public static List<String> getReportedWorkIds() {
        return new ArrayList<String>(prefs().getStringSet("reported_work_ids", new HashSet<String>()));
    }

    public static synchronized void saveReportedWorkId(String workId) {
        Set<String> ids = new HashSet<String>(prefs().getStringSet("reported_work_ids", new HashSet<String>()));
        ids.add(workId);
        prefs().edit().putStringSet("reported_work_ids", ids).apply();
    }
}
