/* Stand-in for com.networkbench.agent.impl.c.h_2 of the Tingyun APM agent (obfuscated name the app imports): q() logs a line. */
package com.networkbench.agent.impl.c;

import android.util.Log;

public class h_2 {
    public static void q(String msg) {
        Log.d("NBSAgent", msg);
    }
}
