/*
 * Shared static state for DisplayMetricsRestorer: the reflected DisplayMetrics fields, null until
 * its first run.
 */
package app.welsatix.activity;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Field;
import java.util.List;

public final class DisplayMetricsCache {

    public static List<Field> cachedFields;
    public static ChangeQuickRedirect changeQuickRedirect;
}
