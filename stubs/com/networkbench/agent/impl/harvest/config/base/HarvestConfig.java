/* Stand-in for com.networkbench.agent.impl.harvest.config.base.HarvestConfig of the Tingyun APM agent: settings of a harvest module. */
package com.networkbench.agent.impl.harvest.config.base;

import com.networkbench.agent.impl.harvest.model.config.ModuleConfig;

public class HarvestConfig extends ModuleConfig {
}
