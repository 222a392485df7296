/* Stand-in for com.networkbench.agent.impl.logging.AgentLoggerFactory of the Tingyun APM agent. */
package com.networkbench.agent.impl.logging;

public class AgentLoggerFactory {
    private static final ConfigSection LOGGER = new ConfigSection("NBSAgent");

    public static ConfigSection getLogger() {
        return LOGGER;
    }
}
