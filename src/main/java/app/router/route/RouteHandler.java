/*
 * Base for route handlers: subclasses inherit the path fields and implement dispatch, which
 * receives an Android context and the parsed RouteBus.
 */
package app.router.route;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zzrouter.vo.RouteBus;

/**
 * 路由处理器
 *
 */
public abstract class RouteHandler extends RouteBase<RouteHandler> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 处理路由请求
     *
     */
    public abstract void dispatch(@NonNull Context context, @NonNull RouteBus routeBus);
}
