/*
 * Stores a model list in the panel's modelListMap under key and then passes it to applyModelList.
 * When the map already holds more than pageSize entries, its first key is dropped before the
 * insert.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo

/**
 * 写入型号列表
 */
class ModelListCacheWriter(
    private val panel: FilterItemCommodityPanel,
    private val key: String,
    private val modelList: List<PanGuModelLabelVo>,
    private val searchBackVo: PanGuSearchBackVo?,
) {

    fun write() {
        // 清理缓存
        if (panel.modelListMap.size > panel.pageSize) {
            // This local key shadows the constructor's key only inside this block. The write below
            // still uses the constructor's key.
            val key = panel.modelListMap.keys.first()
            panel.modelListMap.remove(key)
        }
        // 写入型号列表
        panel.modelListMap[key] = modelList

        // 应用型号列表
        panel.applyModelList(modelList, key, searchBackVo)
    }
}
