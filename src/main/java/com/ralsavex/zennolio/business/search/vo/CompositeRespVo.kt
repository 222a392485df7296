/*
 * Holds one composite search result, built by the JSON adapter on the class, and exposes its
 * private model type only as a tab type.
 */
package com.ralsavex.zennolio.business.search.vo

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.search.config.CompositeRespVoJsonDeserializer

/**
 * 综合搜索结果，由 CompositeRespVoJsonDeserializer 解析
 */
@JsonAdapter(CompositeRespVoJsonDeserializer::class)
@Keep
data class CompositeRespVo(
    private val modelType: Int? = null,
    val modelName: String? = null,
    // 拆词
    val splitWords: List<String>? = null,
    // 数据的列表
    val dataList: List<Any>? = null
){

    // 获取tab类型
    fun getTabType(): TabType? {
        // Passes the nullable model type on unchanged, so fromModelType decides the result.
        return TabType.fromModelType(modelType)
    }
}
