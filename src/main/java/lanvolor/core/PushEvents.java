/*
 * Forwards push errors and events to the static tracker when one is set, and writes log lines
 * through Logger2. logError passes to tracker.trace and then logs. reportEventKeyValues builds a
 * map from alternating key and value arguments, passes it to track, and then logs. reportEvent
 * only forwards its map.
 */
package lanvolor.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.log.Logger2;

/**
 * push 相关事件上报
 */
public final class PushEvents {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until assigned; while unset, errors and events reach only the log calls, and
     * reportEvent does nothing.
     */
    public static PushTracker tracker;

    public static void logError(String message, Throwable e) {
        if (PatchProxy.proxy(new Object[]{message, e}, null, changeQuickRedirect, true, 23239,
                new Class[]{String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
        if (tracker != null) {
            tracker.trace(message, e);
        }
        Logger2.log(30, PushLogger.tag + message, e);
    }

    /**
     * 事件上报
     * @param actionType 行为类型
     * @param kvs 参数值
     */
    public static void reportEventKeyValues(String actionType, String... kvs) {
        if (PatchProxy.proxy(new Object[]{actionType, kvs}, null, changeQuickRedirect, true, 23240,
                new Class[]{String.class, String[].class}, void.class).isSupported) {
            return;
        }
        if (tracker != null) {
            Map<String, String> params = new HashMap<>();
            // Entries are read two at a time and a trailing unpaired entry is ignored. For
            // example, ("a","1","b",null,"c") gives {a=1}: b is skipped for its null value and c
            // has no partner.
            for (int i = 0; i < kvs.length - 1; i += 2) {
                String key = kvs[i];
                String value = kvs[i + 1];
                if (key != null && value != null) {
                    params.put(key, value);
                }
            }
            tracker.track(actionType, params);
        }

        Logger2.logFormat(30, PushLogger.tag + "actionType = %s, kvs = %s", actionType, Arrays.toString(kvs));
    }

    /**
     * 事件上报
     * @param actionType 行为类型
     * @param params 参数
     */
    public static void reportEvent(String actionType, Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{actionType, params}, null, changeQuickRedirect, true, 23241,
                new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        if (tracker != null) {
            tracker.track(actionType, params);
        }
    }
}
