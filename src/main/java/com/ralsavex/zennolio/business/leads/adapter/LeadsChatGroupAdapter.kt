/*
 * Binds chat-group entries into list rows and turns a tap on a row into a permission-checked
 * navigation. convert fills each row from a LeadsChatGroupVo, and the button's text, colour and
 * background come from LeadsChatGroupAction.from(item). Each ViewHolder owns a nested adapter for
 * the top members. Every click handler in the holder routes to onActionClick, which works out the
 * same action again, reports a track event, and, when the item has an action URL, asks
 * UserPermissionHelper for the matching scene code before recording the group id on the fragment
 * and opening the URL.
 */
package com.ralsavex.zennolio.business.leads.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import i.d0.e.l.callback.TrackClickListener
import app.core.base.common.text.TextFormatter
import app.relation.callback.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupJoinedFragment
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupAction
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupPreference
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupTrackClickType
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupVo
import com.ralsavex.zennolio.databinding.ItemLeadsChatGroupBinding
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The fragment hosts the permission check and starts the activity, and its concrete type decides
 * whether setNotifyId is called.
 */
class LeadsChatGroupAdapter(val fragment: Fragment) :
    BaseQuickAdapter<LeadsChatGroupVo, BaseViewHolder>(null) {
    /**
     * When this is null, notifyTrackClick does nothing, so taps still navigate but nothing is
     * reported.
     */
    var clickListener: TrackClickListener<LeadsChatGroupTrackClickType, LeadsChatGroupVo>? = null

    /** The fragments set the click tracking listener under this name. */
    fun setOnTrackClickListener(listener: TrackClickListener<LeadsChatGroupTrackClickType, LeadsChatGroupVo>?) {
        clickListener = listener
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Returning the inner
     * ViewHolder is what lets convert pass its `holder is ViewHolder` check; any other holder type
     * is left unbound.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemLeadsChatGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * item is nullable, so every read uses a safe call; a null item hides the label and top-member
     * sections, because isNullOrEmpty is true for null.
     */
    override fun convert(holder: BaseViewHolder, item: LeadsChatGroupVo?) {
        if (holder is ViewHolder) {
            val context = holder.itemView.context
            val preference = LeadsChatGroupPreference.from(item)

            Glide.with(context)
                .load(item?.imGroupChatAvatar)
                .transform(CircleCrop())
                .into(holder.binding.imgAvatar)

            holder.binding.tvName.text = item?.imGroupChatTitle

            val userNum = item?.imGroupChatUidNum
            holder.binding.tvUserNum.text =
                context.getString(R.string.leads_chat_group_list_user_num, userNum)

            val goodsLabelList = item?.labelList
            val isShowGoodsLabelList = !goodsLabelList.isNullOrEmpty()
            holder.binding.fvLabel.visibility = if (isShowGoodsLabelList) View.VISIBLE else View.GONE
            if (isShowGoodsLabelList) {
                // A failure inside populate is caught and printed, so a bad label list does not
                // stop the rest of the row from binding.
                try {
                    holder.binding.fvLabel.populate(goodsLabelList, null, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            holder.binding.tvPreference.setTextColor(preference.textColor)
            holder.binding.tvPreference.setText(preference.textResId)

            val mainCategory = item?.groupBindManagementLabelDesc
            holder.binding.tvMainCategory.text = TextFormatter.format(
                context.getString(R.string.leads_chat_group_list_main_category, mainCategory)
            )

            val soldDes = item?.recentTradeInfo
            holder.binding.tvInfo.text = TextFormatter.format(soldDes)
            // Selecting the TextView lets marquee ellipsizing scroll without the view needing
            // focus.
            holder.binding.tvInfo.isSelected = true

            val top3User = item?.topMemberInfoList
            val isShowTop3User = !top3User.isNullOrEmpty()
            holder.binding.layoutGroupUser.visibility = if (isShowTop3User) View.VISIBLE else View.GONE
            if (isShowTop3User) {
                val userAdapter = holder.userAdapter
                // Holders are reused across rows, so the previous row's members are cleared before
                // this row's are added; otherwise they would pile up.
                userAdapter.userList.clear()
                if (!top3User.isNullOrEmpty()) {
                    userAdapter.userList.addAll(top3User)
                }
                userAdapter.notifyDataSetChanged()
            }

            holder.binding.layoutOwner.bindData(item?.imGroupChatMasterInfo)

            // The action is derived from the same item again in onActionClick, so the button's
            // look and its click behaviour agree for a given row.
            val action = LeadsChatGroupAction.from(item)
            holder.binding.tvAction.setText(action.textResId)
            holder.binding.tvAction.setTextColor(ContextCompat.getColor(context, action.textColorResId))
            holder.binding.tvAction.setBackgroundResource(action.bgResId)
        }
    }

    private fun notifyTrackClick(
        type: LeadsChatGroupTrackClickType,
        position: Int,
        item: LeadsChatGroupVo?
    ) {
        // The event is dropped without notice when either the item or the listener is null.
        item?.let { clickListener?.track(type, position, it) }
    }

    inner class ViewHolder(
        val binding: ItemLeadsChatGroupBinding
    ) : BaseViewHolder(binding.getRoot()) {
        /**
         * Created on first access in init, so each holder gets exactly one user adapter, which is
         * refilled on every bind.
         */
        val userAdapter: LeadsChatGroupUserAdapter by lazy { LeadsChatGroupUserAdapter() }

        init {
            binding.fvLabel.textSize = 11f
            binding.fvLabel.iconSize = 8f
            binding.rvUser.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvUser.adapter = userAdapter

            // The row, the member list and the history-order area all share one handler, so
            // tapping any of them does the same thing.
            itemView.setOnClickListener {
                onActionClick()
            }
            binding.rvUser.setOnClickListener {
                onActionClick()
            }
            binding.layoutHistoryOrder.setOnClickListener {
                onActionClick()
            }
        }

        // Remembers the clicked group on the hosting fragment.
        private fun setFragmentGroupId(item: LeadsChatGroupVo?) {
            // The two checks are independent; a fragment of any other type gets no id recorded.
            if (fragment is LeadsChatGroupFragment) {
                fragment.setNotifyId(item?.imGroupChatId)
            }
            if (fragment is LeadsChatGroupJoinedFragment) {
                fragment.setNotifyId(item?.imGroupChatId)
            }
        }

        fun onActionClick() {
            // The position is read at click time rather than bind time, so it reflects any moves
            // since the row was bound.
            val position = bindingAdapterPosition
            val item = getItem(position)
            val actionUrl = item?.actionUrl
            val action = LeadsChatGroupAction.from(item)
            // Each known action first reports its own track type and then yields its permission
            // scene code. Any other action shows that action's toast and returns with no tracking
            // and no navigation.
            val sceneCode = when (action) {
                LeadsChatGroupAction.APPLY_JOIN -> {
                    notifyTrackClick(LeadsChatGroupTrackClickType.APPLY_JOIN, position, item)
                    UserPermissionSceneCode.MARKET_APPLY_GROUP
                }

                LeadsChatGroupAction.WAITING_REVIEW -> {
                    notifyTrackClick(LeadsChatGroupTrackClickType.WAITING_REVIEW, position, item)
                    UserPermissionSceneCode.MARKET_APPLIED_FOR_REVIEW
                }

                LeadsChatGroupAction.WAITING_PAYMENT -> {
                    notifyTrackClick(LeadsChatGroupTrackClickType.WAITING_PAYMENT, position, item)
                    UserPermissionSceneCode.MARKET_AWAITING_PAYMENT
                }

                LeadsChatGroupAction.ENTER -> {
                    notifyTrackClick(LeadsChatGroupTrackClickType.ENTER, position, item)
                    UserPermissionSceneCode.MARKET_ENTER_GROUP
                }

                else -> {
                    ToastUtils.show(itemView.context.getString(action.toastResId))
                    return
                }
            }

            // With a null or empty actionUrl, the track event has already been sent but nothing
            // opens. On grant, the group id is stored on the fragment before the view intent for
            // the URL is started.
            if (!actionUrl.isNullOrEmpty()) UserPermissionHelper.checkPermission(fragment, sceneCode.sceneCode, object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)
                setFragmentGroupId(item)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)))
                }
            }, null)
        }
    }
}
