/*
 * Value type for one model, with hand-written equality, hash and string form over modelId and
 * modelName.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

/**
 * 型号-item
 */
@Keep
data class PanGuModelItemLabelVo(
    val modelId: String,//型号id
    val modelName: String//型号名
){

    override fun hashCode():Int{
        // The hash is modelId times 31 plus modelName, which matches equals, so equal items hash
        // alike.
        return modelId.hashCode() * 31 + modelName.hashCode()
    }
    override fun equals(other: Any?):Boolean{
        if (this === other) return true
        if (other !is PanGuModelItemLabelVo) return false

        return (modelId != other.modelId) == false && (modelName != other.modelName) == false
    }
    override fun toString():String{
        return "PanGuModelItemLabelVo(modelId=$modelId, modelName=$modelName)"
    }
}
