package app.callback

import android.view.View

/**
 * 视图数据项点击监听器
 */
interface ViewItemClickListener {
    /**
     * 视图数据项点击事件
     * @param view 视图
     * @param item 数据项
     * @param index 索引
     * @param type 类型
     */
    fun onViewItemClick(view: View?, item: DataItem?, index: Int?, type: Int?)
}
