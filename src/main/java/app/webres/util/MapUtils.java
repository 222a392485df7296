/*
 * Reports whether a map is null or has no entries.
 */
package app.webres.util;

import java.util.Map;

public class MapUtils {
    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }
}
