package app.callback

/**
 * 页面数据项点击监听器（泛型版本）
 * @param <D> 数据类型
 * @param <T> 类型
 */
interface PageItemClickListener<D, T> {
    /**
     * 页面数据项点击事件
     * @param data 数据
     * @param position 位置
     * @param type 类型
     * @param extra 扩展数据
     */
    fun onPageItemClick(data: D?, position: Int?, type: T?, extra: Any?)
}
