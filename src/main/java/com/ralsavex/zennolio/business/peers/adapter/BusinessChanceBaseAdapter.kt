/*
 * Adapter base for lists of PeersMultiItem that exposes onItemClick, a shared callback which takes
 * a position and a click type, looks up the item at that position and hands it to the page
 * listener set through setOnPageItemClick.
 */
package com.ralsavex.zennolio.business.peers.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.view.BusinessClickType
import app.peers.item.PeersMultiItem
import app.callback.PageItemClickListener
import app.callback.PositionedCallback

abstract class BusinessChanceBaseAdapter : BaseQuickAdapter<PeersMultiItem, BaseViewHolder>(null) {

    /**
     * Null until setOnPageItemClick is called, and while it is null every click is dropped without
     * error.
     */
    private var mItemClick: PageItemClickListener<PeersMultiItem, BusinessClickType>? = null

    // Forwards clicks that carry a BusinessClickType to the page listener, together with the clicked item
    val onItemClick: PositionedCallback<Any, Any> = object : PositionedCallback<Any, Any> {
        override fun onDataEvent(source: Any?, position: Int?, clickType: Any?, extra: Any?) {
            // Events that arrive without a position are ignored entirely.
            if (position != null) {
                val item = getItem(position)
                // The item is looked up first, but click types that are not BusinessClickType are
                // then dropped.
                if (clickType is BusinessClickType) {
                    getOnPageItemClick()?.onPageItemClick(item, position, clickType, extra)
                }
            }
        }
    }

    fun getOnPageItemClick(): PageItemClickListener<PeersMultiItem, BusinessClickType>? = mItemClick

    fun setOnPageItemClick(itemClick: PageItemClickListener<PeersMultiItem, BusinessClickType>) {
        mItemClick = itemClick
    }
}
