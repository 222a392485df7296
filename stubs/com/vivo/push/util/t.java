/*
 * Stand-in for com.vivo.push.util.t (vivo push SDK, shrinker-renamed log helper): a() writes a
 * debug line to the Android log.
 */
package com.vivo.push.util;

import android.util.Log;

public final class t {
    public static int a(String tag, String msg) {
        return Log.d(tag, msg);
    }
}
