/*
 * Applies a category list to the panel and then makes the panel's cateList hold exactly that list.
 * update returns the result of addAll, which is false when list is empty.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo

/**
 * 更新品类
 */
class CateListUpdater(
    private val panel: FilterItemCommodityPanel,
    private val list: List<PanGuCateLabelVo>,
    private val searchBackVo: PanGuSearchBackVo?,
) {

    fun update(): Boolean {
        // 应用品类列表
        panel.applyCateList(list, searchBackVo)

        // 更新品类列表
        panel.cateList.clear()
        return panel.cateList.addAll(list)
    }
}
