package com.dortefen.api.filter.common;

import android.util.Log;

/**
 * Filter SDK log: the tag is the simple class name of the object that logs.
 */
public class LogUtil {
    public static boolean DEBUG = true;

    public static void d(Object who, String msg) {
        if (DEBUG) {
            Log.d(tag(who), msg);
        }
    }

    public static void e(Object who, String msg) {
        Log.e(tag(who), msg);
    }

    private static String tag(Object who) {
        if (who instanceof Class) {
            return ((Class<?>) who).getSimpleName();
        }
        return who == null ? "Filter" : who.getClass().getSimpleName();
    }
}
