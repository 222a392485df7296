/*
 * Stand-in for com.networkbench.agent.impl.logging.ConfigSection of the Tingyun APM agent: an
 * instance logger writing to android.util.Log.
 */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class ConfigSection {
    private final String tag;

    public ConfigSection(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void warning(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
