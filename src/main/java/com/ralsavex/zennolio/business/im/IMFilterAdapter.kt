/*
 * Binds filter label strings into list items and highlights one selected position. The text after
 * the last space of each label is drawn in a fixed accent color. mSelected holds the highlighted
 * index, and setSelectedPosition updates it and redraws every row. With mSelected at -1, every row
 * uses the unselected style.
 */
package com.ralsavex.zennolio.business.im

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R

import app.base.util.ServiceRegistry
import app.base.util.ContextResources

class IMFilterAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_mine_quick) {

    /**
     * Starts at 0, so the first item shows as selected until changed. -1 means no selection.
     */
    var mSelected = 0

    /**
     * 设置选中位置
     * Set the selected position
     */
    fun setSelectedPosition(selectedPos: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(selectedPos), this, changeQuickRedirect,
                false, 5141, arrayOf<Class<*>>(Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        mSelected = selectedPos
        // Rebinds all rows so both the old and the new selected row change style.
        notifyDataSetChanged()
    }

    public override fun convert(helper: BaseViewHolder, item: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(helper, item), this, changeQuickRedirect,
                false, 5140, arrayOf<Class<*>>(
                    BaseViewHolder::class.java, String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        var string = SpannableString(item)
        var start = item.lastIndexOf(" ")
        // Example: for "Unread 12" the last space is at 6, so the span covers indices 7 to 9
        // ("12"). If there is no space, or the label ends in a space, no span is set.
        if (start != -1 && start < item.length - 1) {
            var i = item.length
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#E9AC6A")),
                start + 1,
                i, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        helper.setText(R.id.tv_item_quick, string)
        if (mSelected != -1) {
            // Compared with the holder's adapter position, not a data index, so it relies on the
            // two lining up.
            if (mSelected == helper.getAdapterPosition()) {
                helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_selected)
                helper.setTextColor(
                    R.id.tv_item_quick,
                    (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.white)
                )
            } else {
                helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_unselected)
                helper.setTextColor(
                    R.id.tv_item_quick,
                    (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_666666)
                )
            }
        } else {
            // With no selection, every row gets the same style as the unselected branch above.
            helper.setBackgroundRes(R.id.tv_item_quick, R.drawable.bg_mine_quick_unselected)
            helper.setTextColor(
                R.id.tv_item_quick,
                (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_666666)
            )
        }
    }

    companion object {
        // Hot-fix redirect used by the patch proxy checks
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
