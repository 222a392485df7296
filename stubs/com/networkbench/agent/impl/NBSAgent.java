/* Stand-in for com.networkbench.agent.impl.NBSAgent of the Tingyun APM agent (no registry serves it): facts about the agent and device. */
package com.networkbench.agent.impl;

import android.content.Context;
import android.telephony.TelephonyManager;
import com.networkbench.agent.impl.harvest.ApplicationInformation;
import com.networkbench.agent.impl.harvest.DeviceInformation;
import com.networkbench.agent.impl.util.AgentConfig;

public class NBSAgent {
    private static final DeviceInformation DEVICE = new DeviceInformation();
    private static final ApplicationInformation APPLICATION = new ApplicationInformation("");
    private static final Impl IMPL = new Impl();

    /** Version of the data format of the HTTP uploads. */
    public static int getHttpDataVersion() {
        return 1;
    }

    /** Version of the data format of the task (span) uploads. */
    public static int getTaskDataVersion() {
        return 1;
    }

    public static Impl getImpl() {
        return IMPL;
    }

    public static DeviceInformation getDeviceInformation() {
        return DEVICE;
    }

    public static DeviceInformation getDeviceData() {
        return DEVICE;
    }

    public static ApplicationInformation getApplicationInformation() {
        return APPLICATION;
    }

    /** Name of the mobile operator, or "" when unknown. */
    public static String getActiveNetworkCarrier() {
        Context context = AgentConfig.getInstance().getContext();
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : String.valueOf(manager.getNetworkOperatorName());
    }

    public static class Impl {
        private final AgentSettings settings = new AgentSettings();

        public AgentSettings getAgentSettings() {
            return settings;
        }
    }

    public static class AgentSettings {
        private final CpuSettings cpuSettings = new CpuSettings();

        public CpuSettings getCpuSettings() {
            return cpuSettings;
        }
    }

    /** CPU sampling settings (the stand-in's defaults). */
    public static class CpuSettings {
        public int getStackDepth() {
            return 40;
        }

        /** Seconds between foreground samples. */
        public long getInterval() {
            return 60;
        }
    }
}
