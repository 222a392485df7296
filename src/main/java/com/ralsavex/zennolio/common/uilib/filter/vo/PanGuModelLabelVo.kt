/*
 * Groups one series' models with two display names and an optional id. Gson accepts either JSON
 * key for seriesName, and equals and hashCode cover every field, including the full model list.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 一个系列的型号
 */
@Keep
data class PanGuModelLabelVo(
    val modelList: List<PanGuModelItemLabelVo> = emptyList(),//型号list
    @SerializedName(value = "seriesName", alternate = ["seriesNme"])
    val seriesName: String,//系列名字（具体型号界面展示）
    var seriesFilterName: String,//系列名字（筛选带出的名字展示）
    val seriesId: String? = null //系列id
) {

    /**
     * seriesFilterName is a var but still feeds this hash, so changing it on an object kept in a
     * hash set or used as a map key leaves it under its old hash.
     */
    override fun hashCode():Int{
        var result = modelList.hashCode()
        result = 31 * result + seriesName.hashCode()
        result = 31 * result + seriesFilterName.hashCode()
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        return result
    }
    override fun equals(other: Any?):Boolean{
        if (this === other) return true
        if (other !is PanGuModelLabelVo) return false

        return (modelList != other.modelList) == false && (seriesName != other.seriesName) == false && (seriesFilterName != other.seriesFilterName) == false && (seriesId != other.seriesId) == false
    }
    override fun toString():String{
        return "PanGuModelLabelVo(modelList=$modelList, seriesName=$seriesName, seriesFilterName=$seriesFilterName, seriesId=$seriesId)"
    }
}
