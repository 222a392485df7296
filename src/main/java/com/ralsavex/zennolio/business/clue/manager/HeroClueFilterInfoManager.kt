/*
 * Keeps the brand/model choice and the SKU choice for each type in two maps for the life of the
 * process. Every read and write is synchronized on the object, so callers on different threads see
 * the maps in a consistent state.
 */
package com.ralsavex.zennolio.business.clue.manager

import com.ralsavex.zennolio.business.clue.bean.HeroClueFilterInfoVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo

/**
 * 线索页的筛选选择，按线索类型（“1”求购、“2”卖货）各存一份：品牌/机型选择与 SKU 选择。
 * 进程内保存，页面重建后沿用上次的选择。
 */
object HeroClueFilterInfoManager {

    /**
     * Keyed by type, where a null type is a key of its own.
     */
    private val brandFilterInfo = mutableMapOf<String?, HeroClueFilterInfoVo>()

    /**
     * 各类型已选的 SKU/成色项
     */
    private val skuFilterInfo = mutableMapOf<String?, SFVo>()

    @Synchronized
    fun getBrandFilterInfo(type: String?): HeroClueFilterInfoVo? = brandFilterInfo[type]

    /**
     * 以 info.type 为键保存，覆盖该类型之前的选择
     */
    @Synchronized
    fun putBrandFilterInfo(info: HeroClueFilterInfoVo) {
        // Writes only the brand side, so the SKU choice stored for the same type is left
        // unchanged.
        brandFilterInfo[info.type] = info
    }

    @Synchronized
    fun getSkuFilterInfo(type: String?): SFVo? = skuFilterInfo[type]

    @Synchronized
    fun putSkuFilterInfo(type: String?, info: SFVo) {
        skuFilterInfo[type] = info
    }

    /**
     * 清掉该类型的全部 SKU 选择（品牌或机型变了，之前的 SKU 不再适用）
     */
    @Synchronized
    fun removeSkuAll(type: String?) {
        // Removing a type that has no entry does nothing.
        skuFilterInfo.remove(type)
    }
}
