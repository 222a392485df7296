package danmaku.control

/**
 * 事件监听器
 */
interface DanmakuEventListener {
    /**
     * 事件发生时，执行的方法
     */
    fun onEvent(event: DanmakuEvent)
}
