package danmaku.control

/**
 * 持有并管理注册的 [OnStateChangedListener] 对象的抽象类
 */
abstract class DanmakuListenerHub {
    /**
     * 内部管理的 [OnStateChangedListener] 对象
     */
    val listeners: MutableList<OnStateChangedListener> = mutableListOf()

    /**
     * 增加 [OnStateChangedListener] 实现
     */
    fun addListener(listener: OnStateChangedListener) {
        // Duplicates are not checked; a listener added twice gets each state twice.
        listeners.add(listener)
    }

    /**
     * 将参数状态分发给列表中注册的 [OnStateChangedListener] 实现
     */
    fun dispatchState(state: Int) {
        // Listeners get the state in the order they were added.
        for (listener in listeners) {
            listener.onStateChanged(state)
        }
    }
}
