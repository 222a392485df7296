/*
 * Starts a TrafficCollector as soon as it is built, passing itself as the callback, and exposes
 * the collector's collected time. update, reset and flush do nothing, so calls from the manager
 * leave the collector untouched.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.performance.coulometry.hook.traffic.TrafficCollector;

/**
 * 流量采集的跟踪器，创建时启动 TrafficCollector
 */
public class TrafficEvent implements TrackerCallback {
    public TrafficCollector collector;

    public TrafficEvent() {
        (this.collector = new TrafficCollector(AgentConfig.getInstance().getContext(), this)).start();
    }

    public long getCollectedTime() {
        return collector.getCollectedTime();
    }

    @Override
    public void update() {
    }

    @Override
    public void reset() {

    }

    @Override
    public void flush(boolean reset) {
    }
}
