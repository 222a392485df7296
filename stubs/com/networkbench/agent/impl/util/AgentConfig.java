/*
 * Stand-in for com.networkbench.agent.impl.util.AgentConfig of the Tingyun APM agent (no registry
 * serves it): the agent's settings. Nothing in the tree starts the agent (no licence key is set), so
 * every collection switch reads off and no server settings are ever received; the context is the
 * running application.
 */
package com.networkbench.agent.impl.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.AgentLoggerFactory;
import com.networkbench.agent.impl.logging.ConfigSection;
import org.json.JSONArray;

public class AgentConfig {
    public static final ConfigSection log = AgentLoggerFactory.getLogger();
    public static final com.networkbench.agent.impl.logging.AgentLog agentLog = AgentLogManager.getAgentLog();
    /** 0 for the main process. */
    public static int processType = 0;
    private static final AgentConfig INSTANCE = new AgentConfig();

    public String versionName;
    public boolean harmonyOsCheckEnabled;
    public boolean isSymmetrySmEncrypt;
    public String customAttributeKey = "custom";
    private final TraceSettings traceSettings = new TraceSettings();

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    /** The running application, found through ActivityThread. */
    @SuppressLint("PrivateApi")
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public Context getCrashContext() {
        return getContext();
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isCollectionEnabled() {
        return false;
    }

    public boolean isUserActionEnabled() {
        return false;
    }

    public boolean isViewActionTraceEnabled() {
        return false;
    }

    public boolean isCrossAppEnabled() {
        return false;
    }

    public boolean isResponseDataEnabled() {
        return false;
    }

    public boolean isApmsEnabled() {
        return false;
    }

    public boolean isLogEnabled() {
        return false;
    }

    public boolean isLogTrackUploadEnabled() {
        return false;
    }

    public String getToken() {
        return "";
    }

    public String getCrossAppId() {
        return "";
    }

    public String getCrossAppHeader() {
        return "";
    }

    public String getApmsValue() {
        return "";
    }

    public JSONArray getApmsHeaderNames() {
        return new JSONArray();
    }

    public String getTraceHeaderPrefix() {
        return "";
    }

    /** Seconds between harvests. */
    public int getHarvestInterval() {
        return 60;
    }

    /** No server clock offset is known, so the local time is used. */
    public long toServerTime(long localTime) {
        return localTime;
    }

    public String getNetworkInfo() {
        return NetworkUtils.getNetworkType(getContext());
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        Context context = getContext();
        return context == null ? "" : String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The custom request value is kept as given: no matching rules are configured. */
    public String matchCustomValue(String value) {
        return value == null ? "" : value;
    }

    public NBSGlobalSettings.CoulometryConfig getCoulometryConfig() {
        return NBSGlobalSettings.getInstance().getCoulometryConfig();
    }

    public TraceSettings getTraceSettings() {
        return traceSettings;
    }

    public TraceSettings getTraceSetting() {
        return traceSettings;
    }

    /** Settings of stack tracing; off while the agent does not run. */
    public static class TraceSettings {
        public boolean isEnabled() {
            return false;
        }

        /** Deepest stack kept per sample. */
        public int getStackDepth() {
            return 40;
        }
    }
}
