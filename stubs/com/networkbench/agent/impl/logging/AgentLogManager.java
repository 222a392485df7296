/* Stand-in for com.networkbench.agent.impl.logging.AgentLogManager of the Tingyun APM agent. */
package com.networkbench.agent.impl.logging;

public class AgentLogManager {
    private static final AgentLog LOG = new AgentLog();

    public static AgentLog getAgentLog() {
        return LOG;
    }
}
