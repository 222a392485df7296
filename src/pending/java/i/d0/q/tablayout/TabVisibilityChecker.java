/*
 * Makes a yes-or-no decision from the route service's availability, checked through
 * ServiceRegistry.
 */
package i.d0.q.tablayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;

public class TabVisibilityChecker {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 两次检查都未通过时返回 true
     */
    public boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31294, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Both calls pass null and true. A true result from either call returns false.
        if (!ServiceRegistry.getRouteService().isAvailable(null, true)) {
            if (!ServiceRegistry.getRouteService().isAvailable(null, true)) {
                return true;
            }
        }
        return false;
    }


}
