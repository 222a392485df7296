/*
 * Stand-in for com.mob.pushsdk.common.log.DebugLogger (MobPush SDK): debug-only log lines.
 */
package com.mob.pushsdk.common.log;

import android.util.Log;

public class DebugLogger {
    private static final DebugLogger instance = new DebugLogger();

    public static DebugLogger getInstance() {
        return instance;
    }

    public void log(String msg) {
        Log.d("MobPushDebug", msg);
    }
}
