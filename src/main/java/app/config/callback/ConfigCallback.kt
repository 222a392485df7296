/*
 * Callback that receives a config map whose values may be null.
 */
package app.config.callback

/**
 * 配置回调接口
 */
@JvmSuppressWildcards
interface ConfigCallback {
    fun accept(config: Map<String, Any?>)
}
