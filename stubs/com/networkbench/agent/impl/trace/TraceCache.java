/* Stand-in for com.networkbench.agent.impl.trace.TraceCache of the Tingyun APM agent: trace results by trace key. */
package com.networkbench.agent.impl.trace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class TraceCache {
    private static final TraceCache INSTANCE = new TraceCache();
    final Map<String, TraceResult> resultMap = new ConcurrentHashMap<>();

    static TraceCache getInstance() {
        return INSTANCE;
    }
}
