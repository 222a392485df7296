package app.callback

/**
 * 位置回调接口（带扩展数据）
 * @param <D> 数据类型
 * @param <T> 扩展数据类型
 */
interface PositionedCallback<D, T> {
    /**
     * 数据事件回调
     * @param data 数据
     * @param index 索引
     * @param extra 扩展数据
     * @param viewHolder 视图持有者
     */
    fun onDataEvent(data: D?, index: Int?, extra: T?, viewHolder: Any? = null)
}
