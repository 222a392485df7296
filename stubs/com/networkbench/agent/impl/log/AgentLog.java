/*
 * Stand-in for com.networkbench.agent.impl.log.AgentLog of the Tingyun APM agent (no registry
 * serves it): the agent's static log, written to android.util.Log under the tag "NBSAgent". The
 * AgentLog classes of the common, core and logging packages reuse it.
 */
package com.networkbench.agent.impl.log;

import android.util.Log;

public class AgentLog {
    protected static final String TAG = "NBSAgent";

    protected AgentLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void logMessage(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        Log.w(TAG, tag + ": " + msg, t);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
