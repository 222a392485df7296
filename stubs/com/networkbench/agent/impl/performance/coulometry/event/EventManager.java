/* Stand-in for com.networkbench.agent.impl.performance.coulometry.event.EventManager of the Tingyun APM agent: the battery trackers by name. */
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.tracker.TrackerCallback;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventManager {
    private final Map<String, TrackerCallback> trackers = new ConcurrentHashMap<>();

    public void addEvent(String name, TrackerCallback tracker) {
        trackers.put(name, tracker);
    }

    /** The tracker added under that name, or null. */
    public TrackerCallback getEvent(String name) {
        return trackers.get(name);
    }

    public void clearCount() {
        for (TrackerCallback tracker : trackers.values()) {
            tracker.reset();
        }
    }

    /** Closes the open measurements; in the background they are also cleared. */
    public void processForgetData(boolean background) {
        for (TrackerCallback tracker : trackers.values()) {
            tracker.flush(background);
        }
    }
}
