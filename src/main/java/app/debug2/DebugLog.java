/*
 * Tag-based logging hooks whose calls each pass their arguments and a distinct id to the Robust
 * PatchProxy with the shared changeQuickRedirect; without a supported result each method returns
 * with no further action.
 */
package app.debug2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DebugLog {
    // Robust 热修复补丁重定向
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The int code is boxed into the argument array, while the Class array lists int.class so the
     * proxy matches the primitive signature.
     */
    public static void logCode(String tag, int code) {
        if (PatchProxy.proxy(new Object[]{tag, new Integer(code)}, null, changeQuickRedirect, true, 20236,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
    }

    public static void logStart(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 20234, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
    }

    public static void logEnd(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 20235, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
    }
}
