package app.config.callback

/**
 * 配置回调分发器
 */
object ConfigDispatcher {

    var listener: ConfigListener? = null

    /**
     * Sets the listener that requests the config for each registered callback (LoginBoot hands
     * it the OpenInstall request engine).
     */
    fun init(listener: ConfigListener) {
        this.listener = listener
    }

    /**
     * 注册回调
     */
    fun register(callback: ConfigCallback) {
        // Silently drops the callback when no listener has been set yet.
        listener?.setCallback(callback)
    }
}
