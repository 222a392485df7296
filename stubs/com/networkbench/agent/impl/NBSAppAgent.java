/* Stand-in for com.networkbench.agent.impl.NBSAppAgent of the Tingyun APM agent: only its debug log is used. */
package com.networkbench.agent.impl;

import android.util.Log;

public class NBSAppAgent {
    public static void debugLog(String msg, String tag) {
        Log.d(tag, msg);
    }
}
