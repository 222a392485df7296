/* Stand-in for com.networkbench.agent.impl.common.AgentLog of the Tingyun APM agent: the log of impl.log.AgentLog. */
package com.networkbench.agent.impl.common;

public class AgentLog extends com.networkbench.agent.impl.log.AgentLog {
}
