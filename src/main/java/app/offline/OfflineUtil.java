/*
 * Process-wide list of Event objects kept in one shared instance.
 */
package app.offline;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.Event;

/**
 * 离线包事件登记处，同一对象只登记一次
 */
public class OfflineUtil {

    private static final OfflineUtil INSTANCE = new OfflineUtil();

    private final List<Event> events = new CopyOnWriteArrayList<>();

    public static OfflineUtil getInstance() {
        return INSTANCE;
    }

    public void register(Event event) {
        // Null is ignored, and an event already listed (by equals) is not added twice.
        if (event != null && !events.contains(event)) {
            events.add(event);
        }
    }
}
