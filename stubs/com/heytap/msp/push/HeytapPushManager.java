/*
 * Stand-in for com.heytap.msp.push.HeytapPushManager (OPPO HeyTap push, not served by any registry).
 * No HeyTap push service is reachable from this host: register checks its keys, makes a register id
 * once per install (kept in SharedPreferences) and answers through the callback, as getRegister
 * does again later; pause and resume keep the push status.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static final int CODE_INVALID_KEYS = -2;
    private static Context appContext;
    private static SharedPreferences prefs;
    private static ICallBackResultService callback;
    private static boolean debug;

    public static void init(Context context, boolean isDebug) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        debug = isDebug;
    }

    /** Push runs on the phones of the OPPO group. */
    public static boolean isSupportPush(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService resultService) {
        if (prefs == null) {
            init(context, debug);
        }
        callback = resultService;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            if (callback != null) {
                callback.onRegister(CODE_INVALID_KEYS, null, appContext.getPackageName(), null);
            }
            return;
        }
        if (prefs.getString("reg_id", null) == null) {
            prefs.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        getRegister();
    }

    public static void getRegister() {
        if (callback != null && prefs != null) {
            callback.onRegister(0, prefs.getString("reg_id", null), appContext.getPackageName(), null);
        }
    }

    public static void pausePush() {
        setStatus(1);
    }

    public static void resumePush() {
        setStatus(0);
    }

    private static void setStatus(int status) {
        if (prefs != null) {
            prefs.edit().putInt("push_status", status).apply();
        }
    }
}
