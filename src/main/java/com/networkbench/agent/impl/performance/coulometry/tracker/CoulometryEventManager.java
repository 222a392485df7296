/*
 * Keeps trackers by name in a HashMap and fans update, reset and flush out to each one in the
 * map's iteration order, which is unspecified. Register, lookup, update and flush are synchronized
 * on the manager.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理器，用于管理注册在内的所有电量事件，并循环调用它们的 update 方法。
 */
public class CoulometryEventManager {
    private Map<String, TrackerCallback> trackers;

    public CoulometryEventManager(){
        trackers = new HashMap<>();
    }

    // 注册事件
    public synchronized void register(String name, TrackerCallback tracker) {
        // Registering a name that already exists replaces the earlier tracker.
        trackers.put(name, tracker);
    }

    /**
     * 重置电量指标，在一次指标处理完成后调用
     */
    public void resetAll() {
        for (Map.Entry<String, TrackerCallback> entry : trackers.entrySet()) {
            entry.getValue().reset();
        }
    }

    public synchronized TrackerCallback getTracker(String name) {
        // Returns null for a name that was never registered.
        return trackers.get(name);
    }

    /**
     * 定时更新所有的功耗指标
     */
    public synchronized void updateAll() {
        for (Map.Entry<String, TrackerCallback> entry : trackers.entrySet()) {
            entry.getValue().update();
        }
    }

    public synchronized void flushAll(boolean reset) {
        for (Map.Entry<String, TrackerCallback> entry : trackers.entrySet()) {
            entry.getValue().flush(reset);
        }
    }
}
