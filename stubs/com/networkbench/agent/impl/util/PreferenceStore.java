/* Stand-in for com.networkbench.agent.impl.util.PreferenceStore of the Tingyun APM agent: per-process agent state. */
package com.networkbench.agent.impl.util;

import android.content.Context;
import com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl;
import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
    /** Index of this process among the app's processes; 0 for the main one. */
    public static int processIndex = 0;
    private static final PreferenceStore INSTANCE = new PreferenceStore();
    private final Map<String, Object> additionalInfo = new HashMap<>();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AgentConfig.getInstance().getContext();
    }

    public String getBundleName() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }

    public NBSGlobalSettings.CoulometryConfig getBatteryConfig() {
        return NBSGlobalSettings.getInstance().getCoulometryConfig();
    }

    public boolean isDebugLogEnabled() {
        return AgentConfig.getInstance().isLogEnabled();
    }

    public long getCorrectedTime(long localTime) {
        return AgentConfig.getInstance().toServerTime(localTime);
    }

    public long getServerTimestamp(long localTime) {
        return AgentConfig.getInstance().toServerTime(localTime);
    }

    public Map<String, Object> getAdditionalInfo() {
        return additionalInfo;
    }

    public String getSessionUuid(long time) {
        return NBSBitmapBeansControl.getInstance().getSessionId();
    }
}
