/*
 * Flattens one chosen category, brand and model into a single filter result that carries both
 * their ids and their names. create builds an empty item and fills it through setData, which can
 * also refill an existing item. Equality and hash look only at the three ids, so items that differ
 * only in names compare equal and collapse in sets.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

/**
 * 只带出最后一级的具体的筛选条目
 */
@Keep
data class PanGuSearchBackItemVo(
    var cateId:String? = null,//品类id
    var brandId:String? = null,//品牌id
    var modelId:String? = null,//型号id

    var cateName:String? = null,//品类名字
    var brandName:String? = null,//品牌名字
    var modelName:String? = null//型号名字
) {
    public companion object {

        public fun create(cate: PanGuCateLabelVo, brand: PanGuBrandLabelVo, model: PanGuModelItemLabelVo): PanGuSearchBackItemVo {
            val item = PanGuSearchBackItemVo()
            item.setData(cate, brand, model)
            return item
        }
    }

    override fun equals(other: Any?):Boolean{
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (other !is PanGuSearchBackItemVo) return false

        return (cateId != other.cateId) == false && (brandId != other.brandId) == false && (modelId != other.modelId) == false
    }
    /**
     * Null ids add 0. Since the ids are vars, changing one after the item is added to a hash set
     * leaves it under its old hash.
     */
    override fun hashCode():Int{
        var result = cateId?.hashCode() ?: 0
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (modelId?.hashCode() ?: 0)
        return result
    }
    /**
     * Overwrites all six fields, so a reused item keeps nothing from its previous selection.
     */
    public fun setData(cate: PanGuCateLabelVo, brand: PanGuBrandLabelVo, model: PanGuModelItemLabelVo) {
        this.cateId = cate.id
        this.brandId = brand.id
        this.modelId = model.modelId

        this.cateName = cate.name
        this.brandName = brand.name
        this.modelName = model.modelName
    }
    override fun toString():String{
        return "PanGuSearchBackItemVo(cateId=$cateId, brandId=$brandId, modelId=$modelId, cateName=$cateName, brandName=$brandName, modelName=$modelName)"
    }
}
