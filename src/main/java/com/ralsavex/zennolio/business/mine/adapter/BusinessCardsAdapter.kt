/*
 * Binds each MyBusinessVo to a card that shows its title, its total and a diff line, with all
 * three texts tinted in the colour IdentityStyle gives for the adapter's state. Card width is set
 * from outside through updateItemWidth, which rebinds every card. A tap goes to onClick, whose
 * default reports a click event carrying the card's title, its link and the page owner fields, and
 * then routes to the card's jumpUrl.
 */
package com.ralsavex.zennolio.business.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MyBusinessVo

import app.dialog.promotion.IdentityStyle
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter

/**
 * 个人主页 - 我的生意：一行四张数据卡片（业务标题、总数值、变化描述），点击进入详情
 */
class BusinessCardsAdapter(
    private val items: List<MyBusinessVo>,
    private val state: Int,
    private val mAuthUid: String,
    private val higerfromrubikid: String,
    private val isMy: Boolean,
    private val onClick: (MyBusinessVo) -> Unit = { vo ->
        // Cards without a link neither report nor navigate
        if (vo.jumpUrl.isNotEmpty()) {
            // isMy is sent as "1" or "0", and a fresh map is built for each tap.
            ZpmEventReporter.trackWithParams(
                "zpmclick", "Q4866", mutableMapOf<String, String?>(
                    "pageId" to "21",
                    "sortName" to vo.title,
                    "jumpUrl" to vo.jumpUrl,
                    "ismy" to if (isMy) "1" else "0",
                    "belonguid" to mAuthUid,
                    "higerfromrubikid" to higerfromrubikid
                )
            )
            RouteDispatcher.buildBusFromString(vo.jumpUrl).navigate(null)
        }
    }
) : RecyclerView.Adapter<BusinessCardsAdapter.VH>() {
    private var itemWidthPx: Int = 0

    // Stores the width that every card gets on its next bind. notifyDataSetChanged makes all cards
    // rebind so they pick up the width. A value of 0 or less leaves cards at their inflated width.
    fun updateItemWidth(widthPx: Int) {
        itemWidthPx = widthPx
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_mine_business_item, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        val lp = holder.itemView.layoutParams
        // Until updateItemWidth runs, cards keep the width of the inflated layout
        if (itemWidthPx > 0) lp.width = itemWidthPx
        holder.itemView.layoutParams = lp
        holder.bind(item, onClick)

        // All three texts share the state colour, and it is looked up again on every bind.
        holder.tvStatus.setTextColor(IdentityStyle.getBackgroundColor(state))
        holder.tvNum.setTextColor(IdentityStyle.getBackgroundColor(state))
        holder.tvBottom.setTextColor(IdentityStyle.getBackgroundColor(state))
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvNum: TextView = itemView.findViewById(R.id.tvNum)
        val tvBottom: TextView = itemView.findViewById(R.id.tvBottom)

        fun bind(item: MyBusinessVo, onClick: (MyBusinessVo) -> Unit) {
            tvStatus.text = item.title.orEmpty()
            tvNum.text = item.total.orEmpty()
            // 变化描述 + 差值，如 "较昨日 +3"
            tvBottom.text = listOfNotNull(item.diffDetail, item.diff).joinToString(" ")
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
