/* Stand-in for com.networkbench.agent.impl.harvest.common.HarvestConfig of the Tingyun APM agent: which data the server asks for (none, the agent is not started). */
package com.networkbench.agent.impl.harvest.common;

import com.networkbench.agent.impl.util.AgentConfig;

public class HarvestConfig {
    private static final HarvestConfig INSTANCE = new HarvestConfig();

    public static HarvestConfig getInstance() {
        return INSTANCE;
    }

    public boolean isErrorEnabled() {
        return AgentConfig.getInstance().isCollectionEnabled();
    }
}
