/* Stand-in for com.networkbench.agent.impl.NBSAppAgent of the Tingyun APM agent: its debug log, and the
   licence-key builder that starts the agent (TingyunBoot). No Tingyun server is reachable here: start
   only records that the agent was started and uploads nothing. */
package com.networkbench.agent.impl;

import android.content.Context;
import android.util.Log;

public class NBSAppAgent {
    private static volatile boolean started;

    private final String licenseKey;
    private boolean locationServiceEnabled;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static void debugLog(String msg, String tag) {
        Log.d(tag, msg);
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        this.locationServiceEnabled = enabled;
        return this;
    }

    public void start(Context context) {
        started = true;
        Log.d("NBSAppAgent", "agent started (no upload on this host), location=" + locationServiceEnabled);
    }

    public static boolean isStarted() {
        return started;
    }
}
