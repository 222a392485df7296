/*
 * Stand-in for com.networkbench.agent.impl.c.e_2 of the Tingyun APM agent (an obfuscated name the
 * app imports): an instance logger; a() logs at info, d() at debug, e() at error level.
 */
package com.networkbench.agent.impl.c;

import android.util.Log;

public class e_2 {
    private static final String TAG = "NBSAgent";

    public void a(String msg) {
        Log.i(TAG, msg);
    }

    public void d(String msg) {
        Log.d(TAG, msg);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
