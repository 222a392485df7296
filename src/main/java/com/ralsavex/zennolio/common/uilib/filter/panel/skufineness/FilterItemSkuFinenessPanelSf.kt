/*
 * Fetches SKU and fineness filter options for a category, brand and model, choosing the endpoint
 * from the panel's page type and scene type. Each call uses execute(), so it blocks the calling
 * thread. Only a non-null result is switched to the main dispatcher and handed to dispatchSf. Any
 * exception is swallowed, leaving the panel unchanged.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.skufineness

import app.filter.api.FilterApi
import leads.api.ClueFilterApi
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FilterItemSkuFinenessPanel.getSf(cateId: String?, brandId: String?, modelId: String?) {
    try {
        val panel = this
        val s = panel.pageType
        val q = panel.filterItem?.sceneType
        // Leads pages use the clue endpoint only when the scene type is "3"; a leads page with any
        // other scene type falls through to the default branch.
        val sfResult = if (s is LeadsPageType && q == "3") { //线索SKU和成色
            ZZCallHolder.instance.create(ClueFilterApi::class.java)
                .getClueFilterFineness(
                    ZZRequestVo(mutableMapOf<String, Any?>().apply {
                        put("type", s.state)
                        put("cateId", cateId)
                        put("brandId", brandId)
                        put("modelId", modelId)
                    } as Map<String, Any>)
                ).execute().body()?.respData
        } else if (s is CommodityPageType) { //商品筛选SKU和成色
            ZZCallHolder.instance.create(FilterApi::class.java)
                .searchSkuAndFineness(cateId, brandId, modelId, q).execute().body()?.respData
        } else { //默认
            ZZCallHolder.instance.create(FilterApi::class.java).getCommoditySkuAndFineness(
                cateId, brandId, modelId, q
            ).execute().body()?.respData
        }
        if (sfResult != null) {
            withContext(Dispatchers.Main) {
                FilterItemSkuFinenessPanel.dispatchSf(panel, sfResult)
            }
        }
    } catch (e: Exception) {
    }
}
