/*
 * Lists quotation entries for the publish flow, with one header row on top and a row for each
 * PublishQuotationListVo. setNewData wraps the incoming entities by putting a HeaderItem first.
 * convert binds each row by its view type, and init maps those types to layouts. Each row's action
 * button reads "使用" or "取消使用" depending on whether selectedId matches that row's id. selectedId
 * only takes effect when rows are bound again.
 */
package com.ralsavex.zennolio.business.publish.adapter

import android.view.View
import app.util2.ImageUrlUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishQuotationListVo

class PublishQuotationMultiQuickAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * Item rows compare this value with recycleTableId.toString(), and the header compares it with
     * the literal "10".
     */
    var selectedId: String = ""
        set(id) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(id),
                    this,
                    changeQuickRedirect,
                    false,
                    9195,
                    arrayOf<Class<*>?>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The setter only stores the value and triggers no refresh, so visible labels change
            // only on the next bind.
            field = id
        }

    /**
     * 告知适配器数据的变化
     */
    override fun setNewData(newData: MutableList<MultiItemEntity>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(newData),
                this,
                changeQuickRedirect,
                false,
                9196,
                arrayOf<Class<*>?>(MutableList::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null or empty input gets no header, so the list shows no rows at all.
        if (newData == null || newData.isEmpty()) {
            super.setNewData(emptyList())
        } else {
            // This mutates the caller's list by inserting the header at index 0, so passing the
            // same list object twice leaves two headers in it.
            newData.add(0, HeaderItem())
        }
        super.setNewData(newData)
    }

    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(helper, item),
                this,
                changeQuickRedirect,
                false,
                9197,
                arrayOf<Class<*>?>(BaseViewHolder::class.java, MultiItemEntity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Rows are dispatched by view type; any type other than these two is left unbound.
        when (helper.itemViewType) {
            TYPE_ITEM -> {
                // The cast holds because only Item reports TYPE_ITEM.
                val quotationItem = item as Item
                val vo = quotationItem.vo
                // Province, city, area and detail are joined with single spaces, and one trailing
                // space is kept at the end.
                val add = vo.recycleTableReceiveProvince + " " +
                    vo.recycleTableReceiveCity + " " +
                    vo.recycleTableReceiveArea + " " +
                    vo.recycleTableReceiveAddressDetail + " "
                val name = vo.recycleTableReceiveName + " " + vo.recycleTableReceivePhone
                // The action button is registered as a child click, so taps reach the adapter's
                // child-click listener. Its label is "取消使用" only for the row whose id equals
                // selectedId.
                helper.setText(R.id.item_quotation_title, vo.recycleTableTitle)
                    .setText(R.id.item_quotation_name, name)
                    .setText(R.id.item_quotation_add, add)
                    .setText(
                        R.id.item_quotation_action,
                        if (selectedId != vo.recycleTableId.toString()) "使用" else "取消使用"
                    )
                    .addOnClickListener(R.id.item_quotation_action)
                ImageUrlUtils.loadImage(
                    helper.getView<View>(R.id.item_quotation_drawee_view) as SimpleDraweeView,
                    vo.recycleTableIcon
                )
            }
            // The header binds only the action button, and that button uses the same label rule as
            // the item rows.
            TYPE_HEADER -> helper.addOnClickListener(R.id.item_quotation_action)
                .setText(
                    R.id.item_quotation_action,
                    if (selectedId != "10") "使用" else "取消使用"
                )
        }
    }

    class Item(var vo: PublishQuotationListVo) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_ITEM

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class HeaderItem : MultiItemEntity {
        override fun getItemType(): Int = TYPE_HEADER

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * These values must stay distinct and must match what each entity's getItemType returns.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1

        // Robust hot-fix redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each item type needs a layout registered here before rows of that type can be created.
     */
    init {
        addItemType(TYPE_ITEM, R.layout.item_publish_quotation_item)
        addItemType(TYPE_HEADER, R.layout.item_publish_quotation_header)
    }
}
