/*
 * Provides a static two-string log entry point whose body is only a patch-proxy check, so the
 * shown code writes no output.
 */
package app.lottie.anim;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DebugLog
{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // Does nothing besides giving an installed patch a hook.
    public static void log(final String tag, final String msg) {
        final Class clsArr[] = { String.class, String.class };
        // The null receiver and true flag mark this as a static call, and 30943 identifies this
        // method to the patch.
        if (PatchProxy.proxy(new Object[] { tag, msg }, null, DebugLog.changeQuickRedirect, true, 30943, clsArr, Void.TYPE).isSupported) {
            return;
        }
    }
}
