/*
 * Holds a category, brand and model selection as a list of item records. The first item backs the
 * single-value properties, and the whole list backs multi-select. Writing cateId or brandId first
 * cuts the list down to one item, or creates one if the list is empty, so single-value writes
 * always land on item 0. selectItem adds or updates a matching item when isMultiple is true and
 * replaces the whole list otherwise. cateList, brandList and the equals methods count or compare
 * items by distinct cateId keys or by combined cateId and brandId keys.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo

import androidx.annotation.Keep

@Keep
data class PanGuSearchBackVo constructor(
        val itemList: MutableList<PanGuSearchBackItemVo> = mutableListOf()
) {


    var confirm: Boolean = false
    var isMultiple: Boolean = true
    var noModel: Boolean = false

    /**
     * The getter returns null when the list is empty. The setter calls modifyToSingle first, so
     * exactly one item exists when the value is written.
     */
    var cateId: String?
        get() = itemList.firstOrNull()?.cateId
        set(value) {
            modifyToSingle()
            itemList.firstOrNull()?.cateId = value
        }

    var brandId: String?
        get() = itemList.firstOrNull()?.brandId
        set(value) {
            modifyToSingle()
            itemList.firstOrNull()?.brandId = value
        }

    val modelId: String?
        get() = itemList.firstOrNull()?.modelId

    val cateName: String?
        get() = itemList.firstOrNull()?.cateName

    val brandName: String?
        get() = itemList.firstOrNull()?.brandName

    val modelName: String?
        get() = itemList.firstOrNull()?.modelName

    val cateList: List<PanGuSearchBackItemVo>
        get() {
            // HashSet.add returns false for an id it has already seen, so the filter keeps only
            // the first item for each cateId, in list order. All null ids count as one id.
            val idSet = HashSet<String?>()
            return itemList.filter {
                idSet.add(it.cateId)
            }
        }

    val cateSize: Int
        get() {
            return cateList.size
        }

    val brandList: List<PanGuSearchBackItemVo>
        get() {
            val idSet = HashSet<String>()
            return itemList.filter {
                // The key joins the two ids, so a null id appears as the text "null". For example,
                // items (c1,b1), (c1,b1), (c1,b2) give a brandSize of 2.
                idSet.add("${it.cateId}_${it.brandId}")
            }
        }

    val brandSize: Int
        get() {
            return brandList.size
        }

    val size: Int
        get() {
            return itemList.size
        }

    fun isNotEmpty(): Boolean {
        return itemList.isNotEmpty()
    }

    private fun modifyToSingle() {
        val size = itemList.size
        if (size <= 0) {
            itemList.add(PanGuSearchBackItemVo())
        } else if (size == 1) {
            // already a single item
        } else {
            // Indices are removed from the last one down to 1, so a removal never shifts an index
            // still waiting to be removed, and only item 0 survives. For size 4, indices 3, 2 and
            // 1 are removed.
            val subs = (size - 1).downTo(1)
            subs.forEach {
                itemList.removeAt(it)
            }
        }
    }

    fun equalsCate(other: PanGuSearchBackVo?): Boolean {
        if (other == null) {
            return false
        }
        // The items are compared as sets, so order and duplicates are ignored. An empty list
        // equals another empty list.
        val thisSet = this.itemList.map { it.cateId }.toSet()
        val thatSet = other.itemList.map { it.cateId }.toSet()
        return thisSet == thatSet
    }

    fun equalsBrand(other: PanGuSearchBackVo?): Boolean {
        if (other == null) {
            return false
        }
        val thisSet = this.itemList.map { "${it.cateId}_${it.brandId}" }.toSet()
        val thatSet = other.itemList.map { "${it.cateId}_${it.brandId}" }.toSet()
        return thisSet == thatSet
    }

    fun hasModelId(): Boolean {
        itemList.forEach {
            val modelId = it.modelId
            if (!modelId.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    fun selectItem(cate: PanGuCateLabelVo, brand: PanGuBrandLabelVo, model: PanGuModelItemLabelVo) {
        if (isMultiple) {
            // A match needs all three ids to be equal. A found item is updated in place instead of
            // being added again.
            val target: PanGuSearchBackItemVo? = itemList.find {
                cate.id == it.cateId && brand.id == it.brandId && model.modelId == it.modelId
            }
            if (target == null) {
                itemList.add(PanGuSearchBackItemVo.create(cate, brand, model))
            } else {
                target.setData(cate, brand, model)
            }
        } else {
            itemList.clear()
            itemList.add(PanGuSearchBackItemVo.create(cate, brand, model))
        }
    }

    fun unselectItem(cate: PanGuCateLabelVo, brand: PanGuBrandLabelVo, model: PanGuModelItemLabelVo) {
        itemList.removeAll {
            cate.id == it.cateId && brand.id == it.brandId && model.modelId == it.modelId
        }
    }

    fun reset() {
        itemList.clear()
    }

    fun setData(data: PanGuSearchBackVo?) {
        // The list is cleared first, so passing null leaves the selection empty.
        itemList.clear()
        data?.itemList?.forEach {
            itemList.add(it.copy())
        }
    }

    companion object {
        fun create(cateId: String, brandId: String, modelId: String): PanGuSearchBackVo {
            return PanGuSearchBackVo().also {
                it.itemList.add(PanGuSearchBackItemVo(cateId = cateId, brandId = brandId, modelId = modelId))
            }
        }
    }

}
