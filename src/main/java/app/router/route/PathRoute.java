/*
 * Route variant that also carries a timestamp and whose path stops at the module level.
 */
package app.router.route;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PathRoute extends RouteBase<PathRoute> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long timestamp;

    /**
     * 获取路由Path
     * @return Path
     */
    @Override
    public String toPath() {
        // patch start
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35180, new Class[0], String.class);
        // When a patch supports this method, its result replaces the body. Otherwise group "shop"
        // and module "cart" give "/shop/cart", with the page left out.
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // patch end
        return "/" + group + "/" + module;
    }
}
