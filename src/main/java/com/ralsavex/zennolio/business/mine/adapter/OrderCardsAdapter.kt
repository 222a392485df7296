/*
 * Shows order status cards, each with a status, a count, a description and an optional red dot.
 * All cards take one text colour derived from the adapter-wide state, and an optional fixed width
 * that callers push in after the adapter is built. A tap runs onClick, which by default reports
 * the click with the owner's ids and routes to the card's jumpUrl.
 */
package com.ralsavex.zennolio.business.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.FunctionalDomainV2Vo

import app.dialog.promotion.IdentityStyle
import app.mine.listener.PatchRedirectHolderB
import app.router2.RouteDispatcher

class OrderCardsAdapter(
    private val items: List<FunctionalDomainV2Vo>,
    private val state: Int,
    private val mAuthUid: String,
    private val higerfromrubikid: String,
    private val isMy: Boolean,
    private val onClick: (FunctionalDomainV2Vo) -> Unit = { vo ->
        // Report the click and open the card's link, if it has one
        if (!vo.jumpUrl.isNullOrEmpty()) {
            PatchRedirectHolderB.reportClick(vo, mAuthUid, higerfromrubikid, if (isMy) "1" else "0")
            RouteDispatcher.buildBusFromString(vo.jumpUrl).navigate(null)
        }
    }
) : RecyclerView.Adapter<OrderCardsAdapter.VH>() {
    // 0 leaves the width from the inflated layout untouched; only positive values override it.
    private var itemWidthPx: Int = 0

    fun updateItemWidth(widthPx: Int) {
        itemWidthPx = widthPx
        // Rebinding every item is what applies the new width to cards already on screen.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_mine_order_item, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        val lp = holder.itemView.layoutParams
        if (itemWidthPx > 0) lp.width = itemWidthPx
        // Assigning the params back makes the view request a new layout with the changed width.
        holder.itemView.layoutParams = lp
        holder.bind(item,onClick)

        // The same state-derived colour is applied to all three texts on every card.
        holder.tvStatus.setTextColor(IdentityStyle.getBackgroundColor(state))
        holder.tvNum.setTextColor(IdentityStyle.getBackgroundColor(state))
        holder.tvBottom.setTextColor(IdentityStyle.getBackgroundColor(state))

    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvNum: TextView = itemView.findViewById(R.id.tvNum)
        val tvBottom: TextView = itemView.findViewById(R.id.tvBottom)
        private val vDot: View = itemView.findViewById(R.id.vDot)
        fun bind(
            item: FunctionalDomainV2Vo,
            onClick: (FunctionalDomainV2Vo) -> Unit
        ) {
            // INVISIBLE keeps the dot's space, so the layout does not shift; a null smallRedPoint
            // hides the dot.
            vDot.visibility = if (item.smallRedPoint == true) View.VISIBLE else View.INVISIBLE
            tvStatus.text = item.statusText.orEmpty()
            val num = item.underwayNum.orEmpty()
            tvNum.text = num
            tvBottom.text = item.modelNameDesc.orEmpty()
            // The listener is replaced on each bind so a recycled view reports its current item,
            // not an earlier one.
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
