/*
 * Stand-in for the MobPush SDK's logger (com.mob.pushsdk.common.log.Logger2; the SDK's files also
 * import it as base.log.Logger2 and logging.core.Logger2). Writes to logcat under "MobPush".
 */
package com.mob.pushsdk.common.log;

import android.util.Log;

public class Logger2 {
    private static final String TAG = "MobPush";
    private static final Logger2 instance = new Logger2();

    public static Logger2 getInstance() {
        return instance;
    }

    public void log(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public void debug(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public void debug(Throwable t) {
        Log.d(TAG, "", t);
    }

    public void info(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public void warn(String msg, Object... args) {
        Log.w(TAG, format(msg, args));
    }

    public void warn(Throwable t) {
        Log.w(TAG, t);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public void logThrowable(Throwable t) {
        Log.e(TAG, "", t);
    }

    public void logException(Throwable t) {
        Log.e(TAG, "", t);
    }

    /**
     * Codes name the failing step, e.g. 2001 listener registration, 4001 receiver registration.
     */
    public void logCode(int code) {
        Log.w(TAG, "code " + code);
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
