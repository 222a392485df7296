/*
 * Builds string key/value maps and sends them, with a category and action, to the tracker from
 * LoggerRegistry, ending each public method in one trackEvent call. The varargs form reads
 * alternating names and values. The detailed form forwards to the two-pair form.
 */
package app.webres.util;

import android.text.TextUtils;

import java.util.HashMap;

import i.d0.i.h0.g.log.WebResourceLog;
import app.log4.LoggerRegistry;

public final  class BuryingPointUtils {

    public static HashMap<String, String> createParamMap() {
        return new HashMap<>();
    }

    /**
     * Both pairs go into one map, so if key1 equals key2 the second value replaces the first.
     */
    public static void reportEvent(String category, String action, String key1, String value1, String key2, String value2) {
        HashMap<String, String> paramMap = createParamMap();
        paramMap.put(key1, value1);
        paramMap.put(key2, value2);
        LoggerRegistry.getTracker().trackEvent(category, action, paramMap);
    }

    public static void reportEventWithParams(String category, String action, String... params) {
        // An odd count is only logged. The loop below then drops the unpaired last element, so
        // ("a","1","b") sends {a=1}.
        if(params.length % 2 == 1) {
            WebResourceLog.logInfo("%s invalid params length", BuryingPointUtils.class.getSimpleName());
        }
        HashMap<String, String> paramMap = createParamMap();
        if(params.length != 0) {
            for(int i = 0; i < params.length - 1; i += 2) {
                String name = params[i];
                String value = params[i + 1];
                // A pair with a null or empty name or value is skipped rather than sent.
                if(TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                    continue;
                }
                paramMap.put(name, value);
            }
        }
        LoggerRegistry.getTracker().trackEvent(category, action, paramMap);
    }


    /**
     * Exactly one key/value pair.
     */
    public static void reportEvent(String category, String action, String key1, String value1) {
        HashMap<String, String> paramMap = createParamMap();
        paramMap.put(key1, value1);
        LoggerRegistry.getTracker().trackEvent(category, action, paramMap);
    }

    public static void reportDetailedEvent(String category, String action, String key1, String value1, String key2, String value2) {
        reportEvent(category, action, key1, value1, key2, value2);
    }
}
