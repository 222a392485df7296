/* Stand-in for com.networkbench.agent.impl.common.AgentConfigSection of the Tingyun APM agent: the agent settings handed to an AgentModule; it carries none here. */
package com.networkbench.agent.impl.common;

public class AgentConfigSection {
}
