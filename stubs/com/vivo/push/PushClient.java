/*
 * Stand-in for com.vivo.push.PushClient (vivo push SDK, not served by any registry). No vivo push
 * service is reachable from this host, so the client keeps its state itself: the switch, alias and
 * topics live in its SharedPreferences, and the reg id is made once per install. Every operation
 * answers its listener with 0 once the client is initialised, and with 101 before.
 */
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushClient {
    private static final int STATE_NOT_INITIALIZED = 101;
    private static PushClient instance;
    private final SharedPreferences prefs;
    private boolean initialized;

    private PushClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("vivo_push_client", Context.MODE_PRIVATE);
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /** Push runs only on vivo phones. */
    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("the privacy statement must be agreed before initialize");
        }
        if (prefs.getString("reg_id", null) == null) {
            // The reg id is a random 32-character hex string made on this device and kept in the
            // preferences, so it stays the same across restarts until the app's data is cleared;
            // the vivo push service issues the real reg id from its servers.
            prefs.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        update(listener, "push_on", true);
    }

    public void turnOffPush(IPushActionListener listener) {
        update(listener, "push_on", false);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        if (initialized) {
            prefs.edit().putString("alias", alias).apply();
        }
        answer(listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        if (initialized && alias != null && alias.equals(prefs.getString("alias", null))) {
            prefs.edit().remove("alias").apply();
        }
        answer(listener);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        changeTopic(topic, true, listener);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        changeTopic(topic, false, listener);
    }

    public void getRegId(IPushQueryActionListener listener) {
        String regId = prefs.getString("reg_id", null);
        if (initialized && regId != null) {
            listener.onSuccess(regId);
        } else {
            listener.onFail(STATE_NOT_INITIALIZED);
        }
    }

    private void changeTopic(String topic, boolean add, IPushActionListener listener) {
        if (initialized) {
            Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
            if (add) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
            prefs.edit().putStringSet("topics", topics).apply();
        }
        answer(listener);
    }

    private void update(IPushActionListener listener, String key, boolean value) {
        if (initialized) {
            prefs.edit().putBoolean(key, value).apply();
        }
        answer(listener);
    }

    private void answer(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(initialized ? 0 : STATE_NOT_INITIALIZED);
        }
    }
}
