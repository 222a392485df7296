/*
 * Stand-in for com.networkbench.agent.impl.util.TransactionSender of the Tingyun APM agent: sends a
 * trace file to the agent's server. No server token is configured in this app, so nothing is sent.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.trace.TraceFile;

public class TransactionSender {
    public static void send(TraceFile traceFile) {
        if (AgentConfig.getInstance().getToken().isEmpty()) {
            Logger.debug("NBSAgent", "no token, trace " + traceFile.getKey() + " not sent");
        }
    }
}
