/* Stand-in for com.networkbench.agent.impl.data.pageload.PageTraceRegistry of the Tingyun APM agent: page traces by trace key. */
package com.networkbench.agent.impl.data.pageload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PageTraceRegistry {
    private static final PageTraceRegistry INSTANCE = new PageTraceRegistry();
    private final Map<String, PageTrace> traces = new ConcurrentHashMap<>();
    private volatile PageTrace current;

    static PageTraceRegistry getInstance() {
        return INSTANCE;
    }

    void put(String key, PageTrace trace) {
        traces.put(key, trace);
    }

    PageTrace getCurrent() {
        return current;
    }

    void setCurrent(PageTrace trace) {
        current = trace;
    }
}
