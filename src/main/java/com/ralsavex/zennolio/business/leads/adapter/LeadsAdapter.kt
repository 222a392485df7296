/*
 * Binds each LeadsVo to a view by its itemType: normal leads get the full card ViewHolder, while
 * the two marker types get plain inflated layouts with nothing bound. Clicks on the card, avatar,
 * name and bargaining record send a track event to clickListener before navigating. Each click
 * position is the adapter position minus headerLayoutCount, so getItem reads the data list.
 * toFirstUnreadItem and ViewHolder.refresh cover unread counts: the first finds and scrolls to a
 * lead, and the second redraws the unread strip of a bound row.
 */
package com.ralsavex.zennolio.business.leads.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router2.RouteDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.LeadsTrackClickType
import com.ralsavex.zennolio.business.leads.vo.LeadsType
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.databinding.ItemAttachEmptyHasResultBinding
import com.ralsavex.zennolio.databinding.ItemAttachEmptyNoResultBinding
import com.ralsavex.zennolio.databinding.ItemLeadsBinding
import com.ralsavex.zennolio.util.CommonUtils
import i.d0.e.l.callback.TrackClickListener

/**
 * Rows of the leads pool: one card per lead, and the two marker rows the list appends before the
 * recommended leads (LeadsVo.getItemAttachEmptyHasResult / getItemAttachEmptyNoResult, told apart
 * by itemType). The fragment opens pages from the rows.
 */
class LeadsAdapter(val fragment: Fragment) : BaseQuickAdapter<LeadsVo, BaseViewHolder>(null) {

    /**
     * Each event carries the lead's data position; when this is null, no events are sent.
     */
    var clickListener: TrackClickListener<LeadsTrackClickType, LeadsVo>? = null

    init {
        // 卡片点击：打开线索详情
        setOnItemClickListener { _, _, position ->
            val item = getItem(position) ?: return@setOnItemClickListener
            // Marker rows share the item click handler, so they are filtered out here and open
            // nothing.
            if (item.itemType != LeadsVo.ITEM_TYPE_NORMAL) return@setOnItemClickListener
            notifyTrackClick(LeadsTrackClickType.CARD_CLICK, position, item)
            openUrl(item.detailUrl)
        }
    }

    fun setOnTrackClickListener(listener: TrackClickListener<LeadsTrackClickType, LeadsVo>?) {
        clickListener = listener
    }

    override fun getDefItemViewType(position: Int): Int {
        // A position with no data falls back to the normal card type.
        return getItem(position)?.itemType ?: LeadsVo.ITEM_TYPE_NORMAL
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Marker types get a bare BaseViewHolder, and convert only binds ViewHolder, so marker
        // rows are never filled from their LeadsVo.
        return when (viewType) {
            LeadsVo.ITEM_TYPE_ATTACH_EMPTY_HAS_RESULT ->
                BaseViewHolder(ItemAttachEmptyHasResultBinding.inflate(inflater, parent, false).root)
            LeadsVo.ITEM_TYPE_ATTACH_EMPTY_NO_RESULT ->
                BaseViewHolder(ItemAttachEmptyNoResultBinding.inflate(inflater, parent, false).root)
            else -> ViewHolder(ItemLeadsBinding.inflate(inflater, parent, false))
        }
    }

    override fun convert(holder: BaseViewHolder, item: LeadsVo?) {
        if (holder is ViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * Scrolls to the first lead with unread messages and returns its position in the data, or -1
     * when no loaded lead has any.
     */
    fun toFirstUnreadItem(): Int {
        // This searches the data list, not adapter positions. For example, unread counts 0, 0, 3
        // give index 2, and with one header the scroll targets adapter position 3.
        val index = data.indexOfFirst { (it?.unreadCount ?: 0) > 0 }
        if (index < 0) return -1
        // Without an attached RecyclerView, the index is still returned but no scroll happens.
        val recyclerView = recyclerView ?: return index
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // An offset of 0 puts the row at the top of the list, where a plain scrollToPosition
            // would only bring it into view.
            layoutManager.scrollToPositionWithOffset(index + headerLayoutCount, 0)
        } else {
            recyclerView.scrollToPosition(index + headerLayoutCount)
        }
        return index
    }

    private fun notifyTrackClick(type: LeadsTrackClickType, position: Int, item: LeadsVo?) {
        // A null item sends no event, so listeners never receive a null lead.
        item?.let { clickListener?.track(type, position, it) }
    }

    private fun openUrl(url: String?) {
        // A lead without a detail url does nothing when its card is clicked.
        if (url.isNullOrEmpty()) return
        RouteDispatcher.buildBusFromString(url).navigate(fragment.context)
    }

    inner class ViewHolder(val binding: ItemLeadsBinding) : BaseViewHolder(binding.root) {

        private val sourceChatGroupAdapter: LeadsSourceChatGroupAdapter =
            LeadsAdapterViewHolderSourceChatGroupAdapterClosure2()

        init {
            // One horizontal list is created per holder and refilled on every bind.
            binding.rvSourceChatGroup.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.rvSourceChatGroup.adapter = sourceChatGroupAdapter
            // 标签、来源群聊：同卡片点击
            val cardClick = View.OnClickListener { itemView.performClick() }
            // These taps are forwarded to the row's own click, so they follow the card's path
            // instead of handling the tap themselves.
            binding.rvSourceChatGroup.setOnClickListener(cardClick)
            binding.layoutCommodity.setOnLabelClickListener(cardClick)
            // 发布人：个人主页
            val userClick = View.OnClickListener {
                // The position is resolved at click time, not at bind, so it stays correct after
                // rows move. Subtracting the header count turns the adapter position into a data
                // index, e.g. adapter position 4 with one header reads data[3].
                val position = bindingAdapterPosition - headerLayoutCount
                val item = getItem(position) ?: return@OnClickListener
                notifyTrackClick(LeadsTrackClickType.USER_CLICK, position, item)
                CommonUtils.jumpToUserDetailByUid(item.uid)
            }
            binding.imgAvatarUser.setOnClickListener(userClick)
            binding.tvNameUser.setOnClickListener(userClick)
            binding.layoutCommodity.setOnBargainingRecordClickListener {
                val position = bindingAdapterPosition - headerLayoutCount
                val item = getItem(position) ?: return@setOnBargainingRecordClickListener
                // The bargaining record opens the same detail page as the card, but it is tracked
                // as its own click type.
                notifyTrackClick(LeadsTrackClickType.BARGAINING_RECORD_CLICK, position, item)
                openUrl(item.detailUrl)
            }
        }

        fun bind(item: LeadsVo?) {
            val context = itemView.context
            // Each bind starts a new load into the same view, replacing the request made for the
            // row's previous lead.
            Glide.with(context).load(item?.profilePhoto).transform(CircleCrop()).into(binding.imgAvatarUser)
            val frameUrl = item?.memberAvatarFrameUrl
            // Visibility is set on every bind because a recycled row keeps whatever state it
            // showed for its last lead.
            binding.imgAvatarFrameUser.visibility = if (frameUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!frameUrl.isNullOrEmpty()) {
                Glide.with(context).load(frameUrl).into(binding.imgAvatarFrameUser)
            }
            binding.tvNameUser.text = item?.nickName
            binding.imgCompanyAuthUser.visibility = if (item?.enterpriseCertified == true) View.VISIBLE else View.GONE
            setTextOrGone(binding.tvInfoUser, item?.userStatusMessage)

            // 买/卖类型
            val type = LeadsType.fromVo(item)
            // Any type other than SELL shows the buy badge.
            binding.imgType.setImageResource(
                if (type == LeadsType.SELL) R.drawable.bg_clue_type_sell else R.drawable.bg_clue_type_buy
            )

            // 状态角标
            val statusMarkUrl = item?.statusMarkUrl
            binding.imgStatus.visibility = if (statusMarkUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!statusMarkUrl.isNullOrEmpty()) {
                Glide.with(context).load(statusMarkUrl).into(binding.imgStatus)
            }

            binding.layoutCommodity.bindData(item, false)

            // 倒计时
            val countdownTime = item?.countdownTime ?: 0L
            // A missing or non-positive countdown hides the group. The positive check also
            // guarantees item is non-null for the !! below.
            if (countdownTime > 0L) {
                binding.layoutGroupCountDownTime.visibility = View.VISIBLE
                binding.cdtvContent.setTime(item!!.countDownStartTime, countdownTime)
            } else {
                binding.layoutGroupCountDownTime.visibility = View.GONE
            }

            // 抢单结果
            val snatchPrice = item?.snatchPrice
            // The else branch is reached only when snatchPrice is non-empty, which requires item
            // to be non-null.
            if (snatchPrice.isNullOrEmpty()) {
                binding.layoutGroupGrab.visibility = View.GONE
            } else {
                binding.layoutGroupGrab.visibility = View.VISIBLE
                // The price prefix follows the buy or sell type computed above.
                binding.tvPricePrefixGrab.setText(type.commodityPricePrefixResId)
                binding.tvPriceGrab.text = snatchPrice
                binding.tvTimeGrab.text = item.snatchTime
                val matchPrice = item.matchPrice
                val hasFinal = !matchPrice.isNullOrEmpty()
                // The final price and its line are shown or hidden together, and only when
                // matchPrice is present.
                binding.tvPriceGrabFinal.visibility = if (hasFinal) View.VISIBLE else View.GONE
                binding.tvPriceGrabFinalLine.visibility = if (hasFinal) View.VISIBLE else View.GONE
                binding.tvPriceGrabFinal.text = matchPrice
            }

            // 来源群聊
            val sourceGroupChats = item?.sourceGroupChats
            val hasSource = !sourceGroupChats.isNullOrEmpty()
            binding.rvSourceChatGroup.visibility = if (hasSource) View.VISIBLE else View.GONE
            binding.tvTipsSourceChatGroup.visibility = if (hasSource) View.VISIBLE else View.GONE
            // The nested list is updated on every bind, whether the data is empty or not, not only
            // when it is shown.
            sourceChatGroupAdapter.setData(sourceGroupChats)

            // 已读
            val isRead = item?.isRead == true
            // A read lead shows both the read mark and the mask over the card.
            binding.imgRead.visibility = if (isRead) View.VISIBLE else View.GONE
            binding.layoutMaskRead.visibility = if (isRead) View.VISIBLE else View.GONE

            // The unread part of the bind goes through refresh, the same method used for in-place
            // updates, so both paths draw the strip the same way.
            refresh(item)
        }

        /**
         * Shows the unread count of the lead's group chat; the fragment calls it when a count
         * arrives for a row already on screen.
         */
        fun refresh(item: LeadsVo?) {
            val unreadCount = item?.unreadCount ?: 0
            // Counts above 99 read "99+", e.g. 100 gives "99+" and 42 gives "42"; a zero, negative
            // or missing count hides the strip.
            if (unreadCount > 0) {
                binding.layoutGroupUnread.visibility = View.VISIBLE
                binding.tvTipsUnread.text = if (unreadCount > 99) "99+" else unreadCount.toString()
                binding.tvContentUnread.text = item?.otherMessage
            } else {
                binding.layoutGroupUnread.visibility = View.GONE
            }
        }

        private fun setTextOrGone(textView: TextView, text: String?) {
            // Empty text hides the view instead of leaving a blank gap.
            textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            textView.text = text
        }
    }
}
