package app.router;

import com.ralsavex.zzrouter.vo.RouteBus;

/**
 * Callbacks reporting the outcome of one route request through its RouteBus.
 */
public interface RouteCallback {
    /**
     * 路由成功回调
     *
     * @see RouteBus
     */
    void onFinish(RouteBus routeBus);

    /**
     * 路由失败回调
     *
     * @param errorCode 错误码
     * @see RouteBus
     */
    void onFail(RouteBus routeBus, int errorCode);
}
