/* Stand-in for com.networkbench.agent.impl.harvest.model.config.HarvestConfig of the Tingyun APM agent: settings of a harvest module. */
package com.networkbench.agent.impl.harvest.model.config;

public class HarvestConfig extends com.networkbench.agent.impl.harvest.config.base.HarvestConfig {
}
