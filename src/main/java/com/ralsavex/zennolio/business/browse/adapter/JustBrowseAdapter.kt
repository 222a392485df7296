/*
 * Shows MainCardInfoVo items with the item_find_peer layout. Type-1 items are bound into a
 * MainFindCard, and every tap is reported with one fixed click code.
 */
package com.ralsavex.zennolio.business.browse.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.findpeer.widget.MainFindCard

/**
 * class describe：just browse list Adapter
 *
 */
class JustBrowseAdapter:HeroBaseAdapter<MainCardInfoVo>(R.layout.item_find_peer) {
    override fun convert(holder: BaseViewHolder, data: MainCardInfoVo?) {
        handleData(holder,data)
        holder.itemView.setOnClickListener{
            // Every item makes the same call with a null view, position -1 and this code, so the
            // listener cannot tell which item was tapped.
            onItemClick?.onItemClick(null,-1, JUST_BROSE_CLICK)
        }
    }
    private fun handleData( holder:BaseViewHolder,data: MainCardInfoVo?) {
        if(data == null) return
        // Items of any other type are not bound and keep whatever the view showed before.
        if (data?.itemType == 1) {
            // Assumes the root view of item_find_peer is a MainFindCard; otherwise this cast
            // throws.
            val mainCard = holder.itemView as MainFindCard
            mainCard.bindData(data, holder.layoutPosition, null)
        }
    
    }
    companion object{
        const val JUST_BROSE_CLICK = 100000
    }
}
