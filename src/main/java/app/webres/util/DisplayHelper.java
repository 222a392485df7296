/*
 * Returns the display metrics from a statically held Context's resources, and both getters end in
 * the same lookup.
 */
package app.webres.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayHelper {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    /**
     * This must be assigned before either getter runs, or getDisplayMetrics2 dereferences null.
     */
    public static Context context;

    public static DisplayMetrics getDisplayMetrics() {
        return getDisplayMetrics2();
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return context.getResources().getDisplayMetrics();
    }
}
