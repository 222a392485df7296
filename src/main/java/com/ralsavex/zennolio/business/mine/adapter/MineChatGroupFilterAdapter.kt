/*
 * Shows each chat group filter's title in the item_mine_quick TextView and styles the row as
 * selected or unselected by comparing its adapter position with selectedPosition. Items are stored
 * as Any and cast to MineChatGroupFilterVo during binding.
 */
package com.ralsavex.zennolio.business.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineChatGroupFilterVo

class MineChatGroupFilterAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_mine_quick) {

    /**
     * Index of the highlighted row, which starts at the first row. Changing it does not rebind
     * rows by itself, so the adapter must be notified before the new styling appears.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any?) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 4014, arrayOf<Class<*>>(BaseViewHolder::class.java, Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null item leaves a null title. A non-null item of another type throws
        // ClassCastException here.
        val vo = item as MineChatGroupFilterVo?
        if (PatchProxy.proxy(arrayOf(holder, vo), this, changeQuickRedirect, false, 4011, arrayOf<Class<*>>(BaseViewHolder::class.java, MineChatGroupFilterVo::class.java), Void.TYPE).isSupported) {
            return
        }
        val tvItemQuick = holder.getView<TextView>(R.id.tv_item_quick)
        tvItemQuick.text = vo?.title

        // Example: with selectedPosition 0, row 0 gets the selected background and white text, and
        // rows 1 and later get the unselected background and grey text.
        if (selectedPosition == holder.adapterPosition) {
            tvItemQuick.setBackgroundResource(R.drawable.bg_mine_quick_selected)
            tvItemQuick.setTextColor(mContext.getColor(R.color.white))
        } else {
            tvItemQuick.setBackgroundResource(R.drawable.bg_mine_quick_unselected)
            tvItemQuick.setTextColor(mContext.getColor(R.color.RGB_666666))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
