/*
 * Shows a list of QuotationVo entries, each in an ItemQuotationBinding row. onCreateDefViewHolder
 * inflates the row and wraps it in the inner ViewHolder. That holder's init sets up a nested list
 * for other messages and attaches the click handlers. convert passes each bound item to refresh,
 * which fills the texts and images and shows or hides the label, message and action views. A click
 * looks up the item by its position minus the header count and reports it to the optional track
 * listener. It then runs a permission check with a scene code, and the matching callback class
 * does the navigation if access is granted.
 */
package com.ralsavex.zennolio.business.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.PermissionChecker
import app.base.util.ServiceRegistry
import i.d0.e.l.callback.TrackClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.search.vo.QuotationTrackClickType
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.ItemQuotationBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class QuotationAdapter(internal val mFragment: Fragment) :
    BaseQuickAdapter<QuotationVo, BaseViewHolder>(null) {
    /**
     * Optional listener. When it is null, clicks still navigate but are not reported. It is read
     * at click time, so it can be set after rows are bound.
     */
    private var mOnTrackClickListener: TrackClickListener<QuotationTrackClickType, QuotationVo>? = null

    fun setOnTrackClickListener(mOnTrackClickListener: TrackClickListener<QuotationTrackClickType, QuotationVo>?) {
        this.mOnTrackClickListener = mOnTrackClickListener
    }

    /**
     * Every field is read through item?., so a null item binds null texts and null image sources
     * instead of throwing.
     */
    private fun refresh(holder: ViewHolder, item: QuotationVo?) {
        val context = holder.itemView.context
        // Computed once and used at the end to hide the chat and place-order actions on the
        // current user's own quotations.
        val isCurrentUser = CommonUtils.isCurrentUser(item?.uid)
        // 探价封面
        Glide.with(context).load(item?.quotationCover)
            .transform(CircleCrop())
            .into(holder.binding.imgCover)
        // 探价名称
        holder.binding.tvName.text = item?.quotationName
        // 探价地址
        holder.binding.tvAddress.text = item?.quotationAddress
        // 探价时间
        holder.binding.tvTime.text = item?.quotationUpdateTime
        // 用户头像
        Glide.with(context).load(item?.headUrl)
            .transform(CircleCrop())
            .into(holder.binding.imgAvatarUser)
        // 用户头像框
        Glide.with(context).load(item?.memberAvatarFrameUrl).into(holder.binding.imgAvatarFrameUser)
        // 用户昵称
        holder.binding.tvNameUser.text = item?.nickName
        // 用户平台时长与会员状态
        holder.binding.tvAgeUser.fillData(item?.platformDuration, item?.userMemberState)
        // 用户荣誉标签
        val userLabelList = item?.honorLabelList
        // The == true check treats a null list and an empty list alike, so in both cases the label
        // view is hidden and not populated.
        val hasUserLabel = userLabelList?.isNotEmpty() == true
        holder.binding.fvLabelUser.visibility = if (hasUserLabel) View.VISIBLE else View.GONE
        if (hasUserLabel) {
            // Any exception from populate is printed and swallowed, so the other messages and
            // action views below are still bound.
            try {
                holder.binding.fvLabelUser.populate(userLabelList, item?.uid, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 其他信息
        val otherMessages = item?.quotationOtherMessage
        val hasOtherMessage = otherMessages?.isNotEmpty() == true
        holder.binding.rvOtherMessage.visibility = if (hasOtherMessage) View.VISIBLE else View.GONE
        if (hasOtherMessage) {
            // There is one nested adapter per holder, so this replaces whatever rows a previously
            // bound item left in it.
            holder.otherMessageAdapter.setNewData(otherMessages)
        }
        // 私聊
        holder.binding.layoutActionChat.visibility = if (isCurrentUser) View.GONE else View.VISIBLE
        // 立即下单
        holder.binding.layoutActionPlaceOrder.visibility = if (isCurrentUser) View.GONE else View.VISIBLE
    }

    private fun trackClick(
        type: QuotationTrackClickType,
        position: Int,
        item: QuotationVo?
    ) {
        // A null item is dropped here, so the listener is only ever called with a non-null item
        // and a header-adjusted position.
        if (item == null) {
            return
        }
        mOnTrackClickListener?.track(type, position, item)
    }


    override fun convert(
        holder: BaseViewHolder,
        item: QuotationVo?
    ) {
        // onCreateDefViewHolder creates ViewHolder rows, and only those rows are filled; a holder
        // of any other type is left as is.
        if (holder is ViewHolder) {
            refresh(holder, item)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = ItemQuotationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * It is declared inner so its click handlers can use the adapter's getItem, headerLayoutCount
     * and trackClick.
     */
    inner class ViewHolder(val binding: ItemQuotationBinding) : BaseViewHolder(binding.root) {
        /**
         * Although lazy, it is created during construction because initView assigns it as the
         * nested list's adapter.
         */
        val otherMessageAdapter: OtherMessageAdapter by lazy {
            OtherMessageAdapter()
        }

        /**
         * This runs once per holder, not once per bind, so the handlers look up the current item
         * when clicked instead of capturing one.
         */
        init {
            initView()
            initListener()
        }

        private fun initView() {
            binding.rvOtherMessage.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvOtherMessage.addItemDecoration(
                DividerItemDecoration.create(
                    ServiceRegistry.DpConverter.dp2px(3.0f)
                )
            )
            binding.rvOtherMessage.adapter = otherMessageAdapter
        }

        private fun initListener() {
            binding.root.setOnClickListener {
                onItemClick()
            }
            binding.imgAvatarFrameUser.setOnClickListener {
                onUserClick()
            }
            binding.tvNameUser.setOnClickListener {
                onUserClick()
            }
            // A tap on the label view is only tracked; no navigation follows.
            binding.fvLabelUser.setTrackSingleClickRunnable { onUserLabelTrackClick() }
            // A click on the nested message list opens the same detail page as a click on the row.
            binding.rvOtherMessage.setOnClickListener {
                onItemClick()
            }
            binding.layoutActionChat.setOnClickListener {
                onChatClick()
            }
            binding.layoutActionPlaceOrder.setOnClickListener {
                onPlaceOrderClick()
            }
        }

        private val mRealPosition: Int
            get() {
                // This converts the position to a data index, for example position 3 with one
                // header gives index 2.
                return bindingAdapterPosition - headerLayoutCount
            }

        private fun onChatClick() {
            val realPos = mRealPosition
            val item = getItem(realPos)
            trackClick(QuotationTrackClickType.CHAT, realPos, item)
            jumpChat(item)
        }

        private fun onItemClick() {
            val realPos = mRealPosition
            val item = getItem(realPos)
            trackClick(QuotationTrackClickType.ITEM, realPos, item)
            jumpDetail(item)
        }

        private fun onPlaceOrderClick() {
            val realPos = mRealPosition
            val item = getItem(realPos)
            trackClick(QuotationTrackClickType.PLACE_ORDER, realPos, item)
            // Placing an order opens the detail page, just as a row click does; only the tracked
            // type differs.
            jumpDetail(item)
        }

        private fun onUserClick() {
            val realPos = mRealPosition
            val item = getItem(realPos)
            trackClick(QuotationTrackClickType.USER_PROFILE, realPos, item)
            jumpUserProfile(item)
        }

        private fun onUserLabelTrackClick() {
            val realPos = mRealPosition
            val item = getItem(realPos)
            trackClick(QuotationTrackClickType.USER_LABEL, realPos, item)
        }

        private fun jumpChat(item: QuotationVo?) {
            // With no uid, the method returns silently, but the click was already tracked by the
            // caller.
            val uid = item?.uid ?: return
            PermissionChecker.forView(itemView)
                .withSceneCode(UserPermissionSceneCode.PUBLIC_CHAT)
                .check(ChatPermissionCallback(uid))
        }

        private fun jumpDetail(item: QuotationVo?) {
            val url = item?.quotationDetailUrl
            // A null or empty detail url stops here, with no permission check and no navigation.
            if (url.isNullOrEmpty()) {
                return
            }
            // The scene code depends on whether the quotation belongs to the current user: the
            // owner code if it does, the guest code if not.
            val code = if (CommonUtils.isCurrentUser(item?.uid)) {
                UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_OWNER
            } else {
                UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_GUEST
            }
            PermissionChecker.forView(itemView)
                .withSceneCode(code)
                .check(DetailPermissionCallback(url, this@QuotationAdapter))
        }

        private fun jumpUserProfile(item: QuotationVo?) {
            val uid = item?.uid ?: return
            PermissionChecker.forView(itemView)
                .withSceneCode(UserPermissionSceneCode.PUBLIC_USER_PROFILE)
                .check(UserProfilePermissionCallback(uid))
        }


    }

}
