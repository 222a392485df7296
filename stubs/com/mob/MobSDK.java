/*
 * Stand-in for com.mob.MobSDK (MobTech SDK core, not served by any registry). Keeps the app key
 * and the privacy grant the app hands it; the context is the application context.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static String appKey;
    private static Boolean policyGranted;

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppkey() {
        return appKey;
    }

    /**
     * True while the user has refused the privacy policy: the SDK must then send nothing.
     */
    public static boolean isForb() {
        return Boolean.FALSE.equals(policyGranted);
    }
}
