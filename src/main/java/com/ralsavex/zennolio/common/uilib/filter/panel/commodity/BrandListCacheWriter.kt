/*
 * Stores one category's brand list in the panel's brandListMap under cateId and then hands the
 * same list to the panel's applyBrandList. Before storing, it may drop one existing entry to bound
 * the map's size.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo

/**
 * 写入品牌列表
 */
class BrandListCacheWriter(
    private val panel: FilterItemCommodityPanel,
    private val cateId: String,
    private val brandList: List<PanGuBrandLabelVo>,
    private val searchBackVo: PanGuSearchBackVo?,
) {

    fun write() {
        // 清理缓存
        if (panel.brandListMap.size > panel.pageSize) {
            // Eviction runs before the insert. With pageSize 10, a map of 11 entries drops to 10
            // and then gains cateId, so the map can hold pageSize + 1 entries.
            val key = panel.brandListMap.keys.first()
            panel.brandListMap.remove(key)
        }
        // 写入品牌列表
        panel.brandListMap[cateId] = brandList

        // 应用品牌列表
        panel.applyBrandList(brandList, cateId, searchBackVo)
    }
}
