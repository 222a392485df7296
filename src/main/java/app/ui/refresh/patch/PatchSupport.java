/*
 * Holds a static patch redirect and one shared instance, created when InstanceHolder first
 * initialises.
 */
package app.ui.refresh.patch;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchSupport {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class InstanceHolder {
        public static PatchSupport instance = new PatchSupport();
    }
}
