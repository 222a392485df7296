/*
 * Implemented by whatever ConfigDispatcher forwards each registered callback to.
 */
package app.config.callback

interface ConfigListener {
    /**
     * 注册回调
     */
    fun setCallback(callback: ConfigCallback)
}
