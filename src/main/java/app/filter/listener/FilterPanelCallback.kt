package app.filter.listener

import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo

/**
 * 回调
 */
interface FilterPanelCallback {
    /**
     * @param position 选中的 tab 位置
     */
    fun onTabSelected(position: Int)

    fun onConfirm()

    /**
     * 返回搜索结果
     */
    fun onSearchResult(searchResult: PanGuSearchBackVo? = null, loadMore: Boolean = false)

    fun onDataChanged()

    fun setLoading(isLoading: Boolean)

    /**
     * 重置
     */
    fun onReset()

    /**
     * The panel has slid in (show2) or out (hide). Only callbacks that keep a state for the open
     * panel act on these; the others need not override them.
     */
    fun onPanelShown() {}

    fun onPanelHidden() {}
}
