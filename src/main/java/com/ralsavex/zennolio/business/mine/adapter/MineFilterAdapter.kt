/*
 * Shows a row of filter chips, each drawn from a MineFilterVo title, and tracks which single chip
 * is selected. The selected row gets the selected background and white text, and every other row
 * gets the unselected style. Changing the selection with setSelectedPosition rebuilds all rows.
 * filterType then reports the status of the selected item. Each method first offers the call to
 * PatchProxy and runs its own body only when no patch handles it.
 */
package com.ralsavex.zennolio.business.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo

class MineFilterAdapter : BaseQuickAdapter<MineFilterVo, BaseViewHolder>(R.layout.item_mine_quick) {
    fun getDefault(): Boolean {
        return isDefault
    }

    fun setDefault(isDefault: Boolean = false) {
        this.isDefault = isDefault
    }

    /**
     * Only stored and returned through getDefault and setDefault; nothing in this adapter reads it
     * when drawing rows.
     */
    private var isDefault = false
    /**
     * Starts at 0, so the first chip shows as selected before any call to setSelectedPosition.
     */
    private var selectedPosition = 0

    public override fun convert(viewHolder: BaseViewHolder, mineFilterVo: MineFilterVo?) {
        // When a patch registered through changeQuickRedirect handles this call, the row is left
        // to it and nothing below runs.
        if (PatchProxy.proxy(
                arrayOf(viewHolder, mineFilterVo),
                this,
                changeQuickRedirect,
                false,
                7256,
                arrayOf(BaseViewHolder::class.java, MineFilterVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val tv_item_quick = viewHolder.getView<TextView>(R.id.tv_item_quick)
        tv_item_quick.setText(mineFilterVo?.title)
        // The highlight depends only on the holder's current adapterPosition. A selection change
        // redraws every row, which clears the previous highlight.
        if (selectedPosition == viewHolder.adapterPosition) {
            tv_item_quick.setBackgroundResource(R.drawable.bg_mine_quick_selected)
            tv_item_quick.setTextColor(mContext.getColor(R.color.white))
        } else {
            tv_item_quick.setBackgroundResource(R.drawable.bg_mine_quick_unselected)
            tv_item_quick.setTextColor(mContext.getColor(R.color.RGB_666666))
        }
    }

    val filterType: Int?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                7259,
                arrayOf<Class<*>>(),
                Int::class.javaObjectType
            )
            if (result.isSupported) {
                return result.result as Int?
            }
            // Reads the item at the selected index; if the adapter has no item there, filterType
            // is null.
            val mineFilterVo = getItem(selectedPosition)
            return mineFilterVo?.status
        }

    /**
     * 设置被选中状态
     *
     * @param selectedPosition
     */
    fun setSelectedPosition(selectedPosition: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(selectedPosition), this, changeQuickRedirect, false, 7257,
            arrayOf(Int::class.java), Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Re-selecting the current chip returns false and skips the redraw; a real change returns
        // true, so callers can tell whether the selection moved.
        if (this.selectedPosition == selectedPosition) {
            return false
        }
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
