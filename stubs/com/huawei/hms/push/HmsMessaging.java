/*
 * Stand-in for com.huawei.hms.push.HmsMessaging (Huawei HMS push, not served by any registry). No
 * HMS core is reachable from this host; the topics and the auto-init switch are kept in the
 * stand-in's SharedPreferences. A topic must match HMS's topic pattern, else the task fails.
 */
package com.huawei.hms.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class HmsMessaging {
    private static final Pattern TOPIC = Pattern.compile("[\\u4e00-\\u9fa5\\w\\-.~%]{1,900}");
    private static HmsMessaging instance;
    private final SharedPreferences prefs;

    private HmsMessaging(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hms_messaging", Context.MODE_PRIVATE);
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging(context);
        }
        return instance;
    }

    public Task<Void> subscribe(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribe(String topic) {
        return changeTopic(topic, false);
    }

    public void setAutoInitEnabled(boolean enable) {
        prefs.edit().putBoolean("auto_init", enable).apply();
    }

    public boolean isAutoInitEnabled() {
        return prefs.getBoolean("auto_init", false);
    }

    private Task<Void> changeTopic(String topic, boolean add) {
        if (topic == null || !TOPIC.matcher(topic).matches()) {
            return Task.failure(new IllegalArgumentException("topic is invalid: " + topic));
        }
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        if (add) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        prefs.edit().putStringSet("topics", topics).apply();
        return Task.success(null);
    }
}
