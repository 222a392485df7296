/* Stand-in for com.networkbench.agent.impl.harvest.metric.manager.MetricManager of the Tingyun APM agent. */
package com.networkbench.agent.impl.harvest.metric.manager;

public interface MetricManager {
}
