/*
 * Closes a Closeable, doing nothing for null and swallowing anything that close throws.
 */
package com.dortefen.api.filter.common;

import java.io.Closeable;

public class SimpleUtil {

    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // nothing to do
        }
    }
}
