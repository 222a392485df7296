/* Stand-in for com.networkbench.agent.impl.logging.LogUtils of the Tingyun APM agent: static log to android.util.Log. */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "NBSAgent";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void exception(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
