/* Stand-in for com.networkbench.agent.impl.performance.cpu.api.LifecycleDispatcher of the Tingyun APM agent: the registered lifecycle listeners. */
package com.networkbench.agent.impl.performance.cpu.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher {
    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public void register(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
