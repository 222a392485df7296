/*
 * RecyclerView adapter for a fixed list of goods cards. Each bind fills the title, price,
 * delivery, time and exposure texts and sets a click listener that starts a permission check.
 * After the check grants access, CommodityPermissionCallback calls emitLegoPageClick, which merges
 * the parameters stored by setLegoInfo into the click event.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import app.permission.PermissionChecker
import app.util2.DensityUtils
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan

class FindPeersItemGoodsAdapter(
    private val items: List<MineGoodsItemVo>
) : RecyclerView.Adapter<FindPeersItemGoodsAdapter.VH>() {

    /**
     * Extra tracking parameters, replaced as a whole by setLegoInfo and read only when a click is
     * reported.
     */
    private val mLegoParams = mutableMapOf<String, String>()

    fun setLegoInfo(legoParams: Map<String, String>) {
        mLegoParams.run {
            // Clearing first stops keys missing from the new map from lingering after an earlier
            // call.
            clear()
            putAll(legoParams)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_find_peers_item_good, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val vo = items[position]

        // Without a fineness name the plain title is shown, and a null title becomes empty text.
        holder.tvTitle.text = if (vo.finenessName.isNullOrEmpty()) {
            vo.commodityTitle.orEmpty()
        } else {
            // The fineness label is drawn as a rounded tag in front of the title
            val prefix = " ${vo.finenessName} "
            val length = prefix.length

            SpannableString(
                prefix + (if (vo.commodityTitle.isNullOrEmpty()) "" else " ${vo.commodityTitle}")
            ).apply {
                // Both spans end at length, so only the padded label gets the rounded background
                // and the 11sp size, while the title keeps the view's own size.
                setSpan(
                    RoundedBackgroundStrokeSpan(
                        DensityUtils.dpFloatToPx(14f),
                        1f,
                        ServiceRegistry.density.dpToPx(4f).toFloat(),
                        holder.tvTitle
                    ), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                setSpan(
                    AbsoluteSizeSpan(DensityUtils.spToPx(11)),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        // A null price string is shown as empty text.
        holder.tvPrice.text = "${vo.commodityPriceStr ?: ""}"
        holder.tvFreight.text = vo.deliveryMethodDesc.orEmpty()
        holder.tvTime.text = vo.postTime.orEmpty()
        holder.tvShowCount.text = vo.commodityExposureCountString.orEmpty()

        // The dot separates post time and exposure count, so it needs both
        if (vo.commodityExposureCountString.isNullOrEmpty()
            || vo.postTime.isNullOrEmpty()
        ) {
            holder.verticalDot.visibility = View.GONE
        } else {
            holder.verticalDot.visibility = View.VISIBLE
        }

        // The listener captures vo and position from this bind, and the next bind of the holder
        // replaces it.
        holder.itemView.setOnClickListener {
            // Cards without a detail URL ignore taps, so no permission check, tracking or
            // navigation happens for them.
            if (vo.detailUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }

            // Tracking and navigation happen only in the granted callback, never directly on the
            // tap.
            PermissionChecker.from(it)
                .withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD)
                .check(CommodityPermissionCallback(this, vo, position, holder))
        }
    }

    internal fun emitLegoPageClick(
        id: String,
        uid: String?,
        position: Int
    ) {
        // The fixed card fields go in first. Because mLegoParams is added last, its entries
        // overwrite infoId, belonguid, listid or the card fields when keys clash.
        val params = mutableMapOf("infoId" to id)
        params["belonguid"] = if (uid.isNullOrEmpty()) "" else uid
        // listid carries the adapter position, counted from 0.
        params["listid"] = position.toString()
        params["cardattribute"] = "2"
        params["cardtype"] = "1"
        params.putAll(mLegoParams)

        // The section fields are inserted before params, so any params key with the same name
        // replaces them.
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "X6019",
            linkedMapOf(
                "sectionId" to "151",
                "sortId" to 1.toString(),
                "sortName" to "商品详情"
            ).apply { putAll(params) }
        )
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        val tvDetail: TextView = v.findViewById(R.id.tvDetail)

        val tvPrice: TextView = v.findViewById(R.id.tvPrice)
        val tvFreight: TextView = v.findViewById(R.id.tvFreight)

        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvShowCount: TextView = v.findViewById(R.id.tvShowCount)

        val verticalDot: View = v.findViewById(R.id.verticalDot)
    }
}
