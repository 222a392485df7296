/* Stand-in for com.networkbench.agent.impl.common.ConfigSection of the Tingyun APM agent: the agent settings handed to a module (see core.ConfigSection). */
package com.networkbench.agent.impl.common;

public class ConfigSection extends com.networkbench.agent.impl.core.ConfigSection {
}
