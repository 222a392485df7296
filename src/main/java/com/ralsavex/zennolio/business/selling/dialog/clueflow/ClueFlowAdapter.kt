/*
 * Renders a list of title rows and two-column rows, each row's layout picked from the view type
 * its entry reports. convert casts entries by view type, so an entry's class must match its type
 * constant.
 */
package com.ralsavex.zennolio.business.selling.dialog.clueflow

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralsavex.zennolio.R

class ClueFlowAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    ArrayList<MultiItemEntity>()
) {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_TITLE = 1
    }

    var selectedId: String = ""
        set(value) {
            field = value
        }

    /**
     * One two-column row: the pair's first value fills left_tv and its second fills right_tv.
     */
    class Item(var pair: Pair<String, String>) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_ITEM
    }

    class ItemTitle(var title: String) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_TITLE
    }

    /**
     * Each type constant is mapped to its row layout here, before any rows are bound.
     */
    init {
        addItemType(TYPE_ITEM, R.layout.item_clue_item)

        addItemType(TYPE_TITLE, R.layout.item_clue_title_item)
    }

    override fun convert(helper: BaseViewHolder, multiItem: MultiItemEntity?) {
        when (helper.itemViewType) {
            TYPE_ITEM -> {
                val b1 = (multiItem as Item).pair
                helper.setText(R.id.left_tv, b1.first)
                    .setText(R.id.right_tv, b1.second)
            }
            TYPE_TITLE -> {
                helper.setText(R.id.title, (multiItem as ItemTitle).title)
            }
        }
    }
}
