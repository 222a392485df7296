/*
 * Binds clue quick-access items into HeroClueQuickAccessView rows. Normal binding through convert
 * fills the whole row, while notifyItemData lets callers refresh only the unread count of a holder
 * that is already bound. Both paths go through handleData, which also passes the adapter's
 * onItemClick to the view each time. Rows whose item view is not a HeroClueQuickAccessView are
 * left untouched.
 */
package com.ralsavex.zennolio.business.clue.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessView

class HeroClueQuickAccessAdapter :
    HeroBaseAdapter<HeroClueQuickAccessInfoVo>(R.layout.item_clue_quick) {

    override fun convert(holder: BaseViewHolder, data: HeroClueQuickAccessInfoVo?) {
        if (PatchProxy.proxy(
                arrayOf(holder, data), this, changeQuickRedirect, false, 3267,
                arrayOf(BaseViewHolder::class.java, HeroClueQuickAccessInfoVo::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }

        handleData(holder, data)
    }

    /**
     * @param isUnReadType 为true时仅刷新未读数，否则完整填充数据
     */
    private fun handleData(
        holder: BaseViewHolder,
        data: HeroClueQuickAccessInfoVo?,
        isUnReadType: Boolean = false
    ) {
        if (PatchProxy.proxy(
                arrayOf(holder, data, (if (isUnReadType) 1 else 0).toByte()), this, changeQuickRedirect, false, 3268,
                arrayOf(
                    BaseViewHolder::class.java,
                    HeroClueQuickAccessInfoVo::class.java,
                    Boolean::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        (holder.itemView as? HeroClueQuickAccessView)?.apply {
            // Set on both full binds and unread-only refreshes, so the row always uses the
            // adapter's current click handler.
            setOnItemClick(onItemClick)

            if (isUnReadType) {
                // Only the unread number changes; a null data passes null on to the view.
                handleUnReadNum(data?.unReadNum)
            } else {
                // layoutPosition is the holder's position at bind time and goes to the view
                // together with the full item data.
                fillData(data, holder.layoutPosition, true)
            }
        }
    }

    fun notifyItemData(
        holder: BaseViewHolder,
        data: HeroClueQuickAccessInfoVo?
    ) {
        if (PatchProxy.proxy(
                arrayOf(holder, data), this, changeQuickRedirect, false, 3270,
                arrayOf(
                    BaseViewHolder::class.java,
                    HeroClueQuickAccessInfoVo::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The true flag routes to the unread-only branch, leaving the rest of the row as last
        // filled by convert.
        handleData(holder, data, true)
    }

    companion object {
        /**
         * Static hook that PatchProxy checks; while it is null, the methods above run their own
         * bodies.
         */
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
