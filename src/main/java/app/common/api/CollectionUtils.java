/*
 * Deprecated interface of collection, array and string helpers; each default method only forwards
 * to one abstract method, so an implementer supplies just the abstract ones.
 */
package app.common.api;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

/**
 * 集合与数组工具接口
 */
@Deprecated
public interface CollectionUtils {
    <V> boolean isListEmpty(List<V> list);

    <V> V getListItem(List<V> list, int index);

    <V> boolean isArrayEmpty(V[] array);

    <V> int getArrayLength(V[] array);

    String toHexString(byte[] bytes);

    int getCollectionSize(@Nullable Collection collection);

    boolean isCollectionEmpty(Collection collection);

    void removeAt(List list, int index);

    @Nullable List<String> splitToList(String text, String separator);

    /*
     * The same lookups under the names other callers read them by.
     */
    default boolean isEmpty(Collection collection) {
        return isCollectionEmpty(collection);
    }

    default int getSize(@Nullable Collection collection) {
        return getCollectionSize(collection);
    }

    default <V> V getItem(List<V> list, int index) {
        return getListItem(list, index);
    }

    /**
     * Same as getItem: it returns getListItem's result with no extra check.
     */
    default <V> V getMediaAt(List<V> list, int index) {
        return getListItem(list, index);
    }

    @Nullable
    default List<String> split(String text, String separator) {
        return splitToList(text, separator);
    }
}
