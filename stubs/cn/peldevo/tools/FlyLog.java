/*
 * Stand-in for cn.peldevo.tools.FlyLog (the bundled device-id SDK's logger, not served by any
 * registry): writes to logcat under "FlyLog".
 */
package cn.peldevo.tools;

import android.util.Log;

public class FlyLog {
    private static final String TAG = "FlyLog";
    private static final FlyLog instance = new FlyLog();

    public static FlyLog getInstance() {
        return instance;
    }

    public void d(String msg) {
        Log.d(TAG, msg);
    }

    public void d(Throwable t) {
        Log.d(TAG, "", t);
    }

    public void d(Throwable t, String format, Object... args) {
        Log.d(TAG, String.format(format, args), t);
    }

    public void e(Throwable t, String format, Object... args) {
        Log.e(TAG, String.format(format, args), t);
    }
}
