/*
 * Path fields shared by routes and handlers; toPath joins them with slashes, and the type
 * parameter lets each subclass name its own type.
 */
package app.router.route;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 路由路径信息
 *
 */
public class RouteBase<T extends RouteBase> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String authority; // uri的authority
    public String group;     // 项目
    public String module;    // 模块
    public String page;      // 页面

    public String toPath() {
        // patch start
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35181, new Class[0], String.class);
        // A supporting patch's result wins. Otherwise group "shop", module "cart" and page "list"
        // give "/shop/cart/list", and a null field appears as the text "null".
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // patch end
        return "/" + group + "/" + module + "/" + page;
    }
}
