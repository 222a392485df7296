/*
 * Reports whether an object array is null or has no elements.
 */
package app.webres.util;

public class ArrayUtils {

    public static <T> boolean isEmpty(T[] datas) {

        return (datas != null ? datas.length : 0) <= 0;
    }
}
