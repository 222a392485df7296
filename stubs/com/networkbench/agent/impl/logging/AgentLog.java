/* Stand-in for com.networkbench.agent.impl.logging.AgentLog of the Tingyun APM agent: the log of impl.log.AgentLog. */
package com.networkbench.agent.impl.logging;

public class AgentLog extends com.networkbench.agent.impl.log.AgentLog {
}
