/* Stand-in for com.networkbench.agent.impl.core.AgentLog of the Tingyun APM agent: the log of impl.log.AgentLog. */
package com.networkbench.agent.impl.core;

public class AgentLog extends com.networkbench.agent.impl.log.AgentLog {
}
