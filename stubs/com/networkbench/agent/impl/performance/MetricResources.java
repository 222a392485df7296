/* Stand-in for com.networkbench.agent.impl.performance.MetricResources of the Tingyun APM agent: the resource attributes sent with metrics. */
package com.networkbench.agent.impl.performance;

import java.util.Map;

public class MetricResources {
    public static Map<String, String> getResourceMap() {
        return DeviceAttributes.buildAttributes();
    }
}
