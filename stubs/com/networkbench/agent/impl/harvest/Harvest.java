/*
 * Stand-in for com.networkbench.agent.impl.harvest.Harvest of the Tingyun APM agent: the harvest
 * cycle's entry point. The agent is not started in this app, so there is no server session: network
 * and WebView collection read off.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.harvest.process.LogTrackDataProcess;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Logger;

public class Harvest {
    /** Name of the activity in front, kept by FloatButtonManager. */
    public static volatile String currentActivity = "";
    private static final Harvest INSTANCE = new Harvest();
    private final HarvestConfiguration configuration = new HarvestConfiguration();
    private final HarvestData harvestData = new HarvestData();
    private final Harvester harvester = new Harvester();
    private final HarvestConnection connection = new HarvestConnection();

    public static Harvest getInstance() {
        return INSTANCE;
    }

    public static boolean isHttp_network_enabled() {
        return AgentConfig.getInstance().isCollectionEnabled();
    }

    public static boolean isWebView_enabled() {
        return AgentConfig.getInstance().isCollectionEnabled();
    }

    public HarvestConfiguration getConfiguration() {
        return configuration;
    }

    public HarvestData getHarvestData() {
        return harvestData;
    }

    public Harvester getHarvester() {
        return harvester;
    }

    public HarvestConnection getHarvestConnection() {
        return connection;
    }

    public static class Harvester {
        private volatile long disabledUntil;

        /** Asks for a new agent session; without a started agent there is none to renew. */
        public void immediatelyInitMobileAgent() {
            Logger.debug("NBSAgent", "agent not started, no session to renew");
        }

        /** Stops uploads for the given number of milliseconds. */
        public void doDisabledTimeout(long millis) {
            disabledUntil = System.currentTimeMillis() + millis;
            Logger.debug("NBSAgent", "uploads disabled until " + disabledUntil);
        }
    }

    public static class HarvestConnection {
        private final LogTrackDataProcess logTrackDataProcess = new LogTrackDataProcess();

        public LogTrackDataProcess getLogTrackDataProcess() {
            return logTrackDataProcess;
        }
    }
}
