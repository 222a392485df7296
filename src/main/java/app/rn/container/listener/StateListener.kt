package app.rn.container.listener

/**
 * 容器内层级状态变更监听器
 */
interface StateListener {
    /**
     * 容器状态变更回调
     *
     * @param state 新状态
     */
    fun onStateChanged(state: Int)
}
