/* Stand-in for com.networkbench.agent.impl.harvest.metric.manager.HarvestMetricManager of the Tingyun APM agent: the battery thresholds handed to the monitors. */
package com.networkbench.agent.impl.harvest.metric.manager;

import com.networkbench.agent.impl.harvest.upload.config.HarvestMetric;

public class HarvestMetricManager extends HarvestMetric implements MetricManager {
}
