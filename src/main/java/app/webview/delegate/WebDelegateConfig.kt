/*
 * Bundles the delegates the web container depends on, and only headersProvider is optional.
 * Because of @JvmOverloads, Java callers also get a constructor without it. Logging and exception
 * reporting are each wrapped once, lazily, and several aliases return those same instances.
 */
package app.webview.delegate

import com.meituan.robust.ChangeQuickRedirect

import kotlin.jvm.JvmOverloads

/**
 * Web容器配置类
 */
open class WebDelegateConfig @JvmOverloads constructor(
    /**
     * Toast接口
     */
    val toastDelegate: ToastDelegate,

    /**
     * 日志输出接口
     */
    val logDelegate: LogDelegate,

    /**
     * 异常处理接口
     */
    val exceptionDelegate: ExceptionDelegate,

    /**
     * 埋点接口
     */
    val buryingPointDelegate: BuryingPointDelegate,

    /**
     * Web代理接口
     */
    val webDelegate: WebDelegate,

    /**
     * Cookie
     */
    open val cookieDelegate: CookieDelegate,
    /**
     * ppu
     */
    val ppuDelegate: PpuDelegate,

    /**
     * 定位接口
     */
    val locationDelegate: LocationDelegate,

    /**
     * 请求头生成器
     * nullable
     */
    val headersProvider: HeadersProvider? = null
) {
    /**
     * The names the container's classes reach the delegates above by.
     */
    val logger: WebLogger by lazy { WebLogger(logDelegate) }
    /**
     * appLogger and alog both return the one WebLogger built from logDelegate on first access,
     * under lazy's default synchronized mode.
     */
    val appLogger: WebLogger get() = logger
    val alog: WebLogger get() = logger
    val exceptionReporter: WebErrorReporter by lazy { WebErrorReporter(exceptionDelegate) }
    /**
     * Returns the single exceptionReporter instance. tracker and location simply expose the
     * constructor delegates.
     */
    val errorReporter: WebErrorReporter get() = exceptionReporter
    val tracker: BuryingPointDelegate get() = buryingPointDelegate
    val location: LocationDelegate get() = locationDelegate

    companion object {
        /**
         * @description ChangeQuickRedirect 变量，用于类替换
         * */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
