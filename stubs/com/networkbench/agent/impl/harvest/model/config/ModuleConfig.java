/* Stand-in for com.networkbench.agent.impl.harvest.model.config.ModuleConfig of the Tingyun APM agent: base of module settings. */
package com.networkbench.agent.impl.harvest.model.config;

public abstract class ModuleConfig {
}
