/* Stand-in for com.networkbench.agent.impl.harvest.upload.Logger of the Tingyun APM agent: static log to android.util.Log. */
package com.networkbench.agent.impl.harvest.upload;

import android.util.Log;

class Logger {
    private static final String TAG = "NBSAgent";

    static void debug(String msg) {
        Log.d(TAG, msg);
    }

    static void info(String msg) {
        Log.i(TAG, msg);
    }

    static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
