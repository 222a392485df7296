package app.callback

/**
 * 数据项点击监听器
 */
interface ItemClickListener {
    /**
     * 数据项点击事件
     * @param item 数据项
     * @param index 索引
     * @param type 类型
     */
    fun onItemClick(item: DataItem?, index: Int?, type: Int?)
}
