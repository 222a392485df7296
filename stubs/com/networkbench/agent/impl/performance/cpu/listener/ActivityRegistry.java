/* Stand-in for com.networkbench.agent.impl.performance.cpu.listener.ActivityRegistry of the Tingyun APM agent. */
package com.networkbench.agent.impl.performance.cpu.listener;

public interface ActivityRegistry {
    void addCallback(ActivityCallback callback);
}
