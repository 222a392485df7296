/*
 * Stand-in for com.networkbench.agent.impl.util.NBSGlobalSettings of the Tingyun APM agent: global
 * settings; the battery (coulometry) module stays off because the agent is never started here.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;

public class NBSGlobalSettings {
    /** 0 when running in the main process. */
    public static int isMainProcess = 0;
    private static final NBSGlobalSettings INSTANCE = new NBSGlobalSettings();
    private final CoulometryConfig coulometryConfig = new CoulometryConfig();

    public static NBSGlobalSettings getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AgentConfig.getInstance().getContext();
    }

    public long getHarvestInterval() {
        return AgentConfig.getInstance().getHarvestInterval();
    }

    public CoulometryConfig getCoulometryConfig() {
        return coulometryConfig;
    }

    public static class CoulometryConfig {
        public boolean isMetricEnabled() {
            return false;
        }

        public boolean isAbnormalEnabled() {
            return false;
        }

        public boolean isStackTraceEnabled() {
            return false;
        }

        public boolean isErrorEnabled() {
            return false;
        }
    }
}
