/*
 * Abstract hooks around a jump: JumpExecutor calls beforeJump once the route and auth checks pass
 * and afterJump after a successful jump. Both JumpExecutor and RouteErrorHandler call onError with
 * the raw, unmapped error code.
 */
package app.router;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zzrouter.vo.RouteBus;

/**
 * 路由状态钩子。
 */
public abstract class RouteHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 发生错误时回调
     */
    public abstract void onError(RouteBus bus, int code);
    public abstract void beforeJump(Context context, RouteBus bus);
    public abstract void afterJump(Context context, RouteBus bus);
}
