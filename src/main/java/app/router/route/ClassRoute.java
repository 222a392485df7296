/*
 * Route target that carries a Class to route to and integer flags, alongside the inherited path
 * fields.
 */
package app.router.route;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * class方式的路由目标类
 *
 */
public class ClassRoute extends RouteBase<ClassRoute> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int flags;
    public Class targetClass;
}
