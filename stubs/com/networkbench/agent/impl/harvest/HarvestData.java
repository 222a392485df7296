/*
 * Stand-in for com.networkbench.agent.impl.harvest.HarvestData of the Tingyun APM agent: what waits
 * for the next harvest. Each list keeps at most 100 entries, dropping the oldest.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.data.action.ActionTrace;
import com.networkbench.agent.impl.data.action.UserAction;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.session.Event;
import java.util.LinkedList;

public class HarvestData {
    private static final int MAX = 100;
    private static final Spans SPANS = new Spans();
    private final Actions actions = new Actions();

    public static Spans getSpanDatas() {
        return SPANS;
    }

    public Actions getNbsEventActions() {
        return actions;
    }

    static <T> void addBounded(LinkedList<T> list, T item) {
        synchronized (list) {
            if (list.size() >= MAX) {
                list.removeFirst();
            }
            list.add(item);
        }
    }

    public static class Actions {
        private final LinkedList<HarvestableArray> items = new LinkedList<>();

        public void add(ActionTrace trace) {
            addBounded(items, trace);
        }

        public void addAction(UserAction action) {
            addBounded(items, action);
        }
    }

    public static class Spans {
        private final LinkedList<Event> events = new LinkedList<>();

        public void addEvent(Event event) {
            addBounded(events, event);
        }
    }
}
