/*
 * Reports a failed invoke route: after the PatchProxy check, the hook's onError and then the bus's
 * failure callback receive the raw error code. No APM log is written, unlike
 * JumpExecutor.reportJumpFailure.
 */
package app.router2;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zzrouter.vo.RouteBus;

public class RouteErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void handleError(Context context, RouteBus routeBus, int errorCode) {
        if (PatchProxy.proxy(new Object[]{context, routeBus, new Integer(errorCode)}, null, changeQuickRedirect, true, 35140, new Class[]{Context.class, RouteBus.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (RouteDispatcher.routeHook != null) {
            RouteDispatcher.routeHook.onError(routeBus, errorCode);
        }
        routeBus.notifyFailure(errorCode);
    }
}
