package offline.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import i.d0.i.h0.g.log.WebResourceLog;

public class BuiltInPackageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Logs under the "BuiltInPackageUtil" tag so its lines can be told apart in the shared
     * web-resource log.
     */
    public static void log(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 27795, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebResourceLog.logInfo("[%s] %s", "BuiltInPackageUtil", message);
    }
}
