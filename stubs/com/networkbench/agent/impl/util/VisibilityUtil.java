/* Stand-in for com.networkbench.agent.impl.util.VisibilityUtil of the Tingyun APM agent. */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.data.action.ActionTraceManager;
import com.networkbench.agent.impl.measurement.network.HttpActionMeasurement;

public class VisibilityUtil {
    public static void reportMeasurement(HttpActionMeasurement measurement) {
        ActionTraceManager.applyHttpMeasurement(measurement);
    }

    /** Only http and https requests are reported. */
    public static boolean isUrlMatched(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
