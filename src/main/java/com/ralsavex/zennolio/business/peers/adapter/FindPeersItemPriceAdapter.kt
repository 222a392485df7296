/*
 * RecyclerView adapter that shows each price item as a row with a circle-cropped icon, a title and
 * an optional view-count badge. Tapping a row starts a permission check. The scene code for that
 * check depends on whether authUid is the current user. Only when the check is granted does the
 * row report a click event and open the price H5 page for that item. Tracking parameters passed to
 * setLegoInfo are merged into every click report made after that call.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import app.util2.UrlParamUtils
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * des:列表页价格表单元素
 */
@NBSInstrumented
class FindPeersItemPriceAdapter(
    private val items: List<MainCardInfoVo.PriceItem>?,
    private val authUid: String
) : RecyclerView.Adapter<FindPeersItemPriceAdapter.VH>() {
    companion object {
        /**
         * 跳转报价单H5链接
         */
        const val PRICE_URL =
            "https://m.pricelist.example/u/hunter_m_hero/recycle-menu/detail?needHideHead=1"
    }

    /**
     * Replaced as a whole by setLegoInfo and read at click time, so a later setLegoInfo call also
     * affects rows that are already bound.
     */
    private val mLegoParams: MutableMap<String, String> = mutableMapOf()

    private fun emitLegoPageClick(id: String, position: Int, uid: String) {
        val params = linkedMapOf(
            "quotationid" to id,
            "listid" to position.toString(),
            "belonguid" to uid
        )
        // These entries are added after the three fixed keys, so a lego entry with the same key,
        // such as listid, replaces the fixed value.
        params.putAll(mLegoParams)
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "X6019",
            mutableMapOf<String, String>()
                .apply {
                    put("sectionId", "141")
                    put("sortId", 1.toString())
                    put("sortName", "报价单卡片")
                    // Added last, so merged params also override sectionId, sortId or sortName if
                    // they share a key.
                    putAll(params)
                }
        )
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give zero rows, so items is non-null whenever a
        // position is bound.
        return if (items.isNullOrEmpty()) {
            0
        } else {
            items.size
        }
    }

    fun setLegoInfo(legoParams: Map<String, String>) {
        mLegoParams.clear()
        mLegoParams.putAll(legoParams)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items?.get(position)
        Glide.with(holder.itemView.context)
            .load(item?.recycleSheetIcon)
            .transform(CircleCrop())
            .into(holder.ivLogo)
        holder.tvName.text = item?.recycleTableTitle
        // The badge is hidden when pv is null, empty or exactly "0". For example, pv "12" shows
        // "12次浏览".
        if (item?.pv.isNullOrEmpty() || item?.pv == "0") {
            holder.tvBadge.visibility = View.GONE
        } else {
            holder.tvBadge.visibility = View.VISIBLE
            holder.tvBadge.text = "${item?.pv}次浏览"
        }
        holder.itemView.setOnClickListener {
            PermissionChecker.withView(holder.itemView)
                .withSceneCode(
                    if (CommonUtils.isCurrentUser(authUid)) {
                        UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_OWNER
                    } else {
                        UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_GUEST
                    }
                )
                .check(object : DefaultPermissionResultListener() {
                    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                        super.onGranted(grantedData)
                        // position is the index captured when the row was bound, and it is
                        // reported as listid.
                        emitLegoPageClick(item?.recycleTableId.toString(), position, authUid)
                        // appendParams adds recycleTableId to PRICE_URL, which already carries
                        // needHideHead=1.
                        RouteDispatcher.buildBusFromString(
                            UrlParamUtils.appendParams(
                                PRICE_URL,
                                mapOf("recycleTableId" to item?.recycleTableId.toString())
                            )
                        ).navigate(holder.itemView.context)
                    }
                })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_find_peers_item_price, parent, false)
        )
    }

    /**
     * Looks up the three row views once per inflated layout. tvName is bound to the view with id
     * tvTitle.
     */
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val ivLogo: ImageView = v.findViewById(R.id.ivLogo)
        val tvBadge: TextView = v.findViewById(R.id.tvBadge)
        val tvName: TextView = v.findViewById(R.id.tvTitle)
    }
}
