/*
 * Null-safe size and emptiness checks for collections, treating null as an empty collection of
 * size 0.
 */
package app.webres.util;

import java.util.Collection;

public class CollectionUtils {
    public static int size(Collection collection) {
        return collection != null ? collection.size() : 0;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
