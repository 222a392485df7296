package danmaku.control

/**
 * 监听内部状态发送变化
 */
interface OnStateChangedListener {
    /**
     * 状态发生变化后执行的方法
     *
     * @param state 发生变化后的状态
     */
    fun onStateChanged(state: Int)
}
