/*
 * Turns an alternating key and value list into a map and forwards it, with the action, the label
 * and a fixed "-" argument, to sendEventLog on the shared StatisticsHolder manager.
 */
package i.trace.core;

import android.content.Context;
import android.text.TextUtils;

import common.lego.logic.trace.client.StatisticsHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 简单事件上报类
 */
@Deprecated
public class EventReporter {

    /**
     * 事件上报，参数以键值对交替传入
     */
    public static void report(Context context, String action, String label, String... paramKeyAndValues) {
        if ((context == null) || TextUtils.isEmpty(action) || TextUtils.isEmpty(label)) {
            return;
        }
        // An odd count would leave a key without a value, so the whole event is dropped silently
        // instead of being partly sent.
        if ((paramKeyAndValues.length % 2) != 0) {
            return;
        }
        HashMap params = new HashMap();
        // For example ("a", "1", "b", null) yields {a=1, b=""}; a repeated key keeps its last
        // value.
        for (int i = 0; i < paramKeyAndValues.length - 1; i += 2) {
            String key = paramKeyAndValues[i];
            String value = paramKeyAndValues[i + 1];
            key = (key == null) ? "" : key;
            value = (value == null) ? "" : value;
            params.put(key, value);
        }
        reportWithMap(context, action, label, params);
    }

    /**
     * 埋点事件上报方法
     */
    public static void reportWithMap(Context context, String action, String label, Map<String, String> paramMap) {
        // The context is not used here, and unlike report this method checks none of its
        // arguments.
        StatisticsHolder.manager.sendEventLog(action, label, "-", paramMap);
    }

}
