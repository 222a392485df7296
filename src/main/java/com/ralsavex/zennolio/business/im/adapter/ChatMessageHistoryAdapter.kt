/*
 * Binds chat history messages to list rows and opens a sender's profile when their avatar is
 * tapped. Each row shows a round-cropped avatar, an avatar frame, the sender's name card and the
 * message content, and shows the send time only on every tenth position. Row data flows from
 * convert through refresh into the ViewHolder's binding. A click goes from the avatar listener to
 * onUserClick, then through CommonHelper.checkPermission, then to jumpProfile. Every method first
 * asks PatchProxy whether an installed patch replaces it. The companion keeps separate redirect
 * fields for adapter methods and for ViewHolder methods.
 */
package com.ralsavex.zennolio.business.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.im.vo.ChatMessageHistoryVo
import com.ralsavex.zennolio.common.utils.CommonHelper
import com.ralsavex.zennolio.databinding.ItemChatMessageHistoryBinding
import com.ralsavex.zennolio.util.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal class ChatMessageHistoryAdapter : BaseQuickAdapter<ChatMessageHistoryVo, BaseViewHolder>(null) {
    /**
     * Inflates the row binding with attachToRoot false, so the parent RecyclerView attaches the
     * view itself. If a patch handles this method, the holder it returns is used instead.
     */
    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            5267,
            arrayOf(ViewGroup::class.java, Integer.TYPE),
            BaseViewHolder::class.java
        )
        return if (proxy.isSupported) proxy.result as BaseViewHolder else ViewHolder(
            ItemChatMessageHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Only holders of the inner ViewHolder type are refreshed, because refresh needs its binding.
     * Any other holder is left unbound.
     */
    public override fun convert(holder: BaseViewHolder, data: ChatMessageHistoryVo?) {
        if (PatchProxy.proxy(
                arrayOf(holder, data),
                this,
                changeQuickRedirect,
                false,
                5268,
                arrayOf(BaseViewHolder::class.java, ChatMessageHistoryVo::class.java),
                Void.TYPE
            ).isSupported
        ) return
        if (holder is ViewHolder) {
            refresh(holder, data)
        }
    }

    private fun refresh(holder: ViewHolder, data: ChatMessageHistoryVo?) {
        if (PatchProxy.proxy(
                arrayOf(holder, data),
                this,
                changeQuickRedirect,
                false,
                5269,
                arrayOf(ViewHolder::class.java, ChatMessageHistoryVo::class.java),
                Void.TYPE
            ).isSupported
        ) return
        val context = holder.itemView.context
        // The check uses the holder's current adapter position. Positions 0, 10 and 20 show the
        // time, and positions 7 and 13 hide it.
        val showSendTime = holder.bindingAdapterPosition % 10 == 0
        // Visibility is set in both cases because holders are recycled. Without this, a row reused
        // from position 10 at position 11 would keep showing the old time.
        holder.binding.tvSendTime.visibility = if (showSendTime) View.VISIBLE else View.GONE
        if (showSendTime) {
            holder.binding.tvSendTime.text = data?.sendMsgTime
        }
        // Both images are loaded on every bind, so a recycled ImageView is pointed at the current
        // sender's images.
        Glide.with(context).load(data?.senderProfilePhoto).transform(CircleCrop())
            .into(holder.binding.imgAvatarUser)
        Glide.with(context).load(data?.senderAvatarFrame).into(holder.binding.imgAvatarFrameUser)
        // When data is null, both text views receive null.
        holder.binding.tvNameUser.text = data?.senderNameCard
        holder.binding.tvContent.text = data?.content
    }

    @NBSInstrumented
    inner class ViewHolder(val binding: ItemChatMessageHistoryBinding) : BaseViewHolder(
        binding.root
    ) {
        /**
         * The listener is installed once, when the holder is created, not on each bind. The
         * clicked item is therefore looked up at click time.
         */
        init {
            initView()
            initListener()
        }

        private fun initListener() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    viewHolderChangeQuickRedirect,
                    false,
                    5271,
                    arrayOfNulls(0),
                    Void.TYPE
                ).isSupported
            ) return
            val holder = this
            // Reads the holder into a local value so the lambda calls this holder's onUserClick.
            binding.imgAvatarUser.setOnClickListener { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                // A patch may take over the click. In that case onClickEventExit still runs before
                // returning, so every enter call is paired with an exit call.
                if (PatchProxy.proxy(
                        arrayOf<Any>(holder, v),
                        null,
                        viewHolderChangeQuickRedirect,
                        true,
                        5274,
                        arrayOf(
                            ViewHolder::class.java, View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                // Records the click for tracking before any navigation happens.
                AutoTrackClick.autoTrackOnClick(v)
                holder.onUserClick()
                NBSActionInstrumentation.onClickEventExit()
            }
        }

        private fun initView() {}
        private fun jumpProfile(data: ChatMessageHistoryVo?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(data),
                    this,
                    viewHolderChangeQuickRedirect,
                    false,
                    5273,
                    arrayOf(ChatMessageHistoryVo::class.java),
                    Void.TYPE
                ).isSupported
            ) return
            if (data != null) {
                // If the sender uid is missing, the method returns without navigating.
                val senderUid = data.senderUid ?: return
                CommonUtils.jumpToUserDetailByUid(senderUid)
            }
        }

        private fun onUserClick() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    viewHolderChangeQuickRedirect,
                    false,
                    5272,
                    arrayOfNulls(0),
                    Void.TYPE
                ).isSupported
            ) return
            // Reads the position at click time so the item matches what the row shows now.
            val bindingAdapterPosition = bindingAdapterPosition
            val data = this@ChatMessageHistoryAdapter.getItem(bindingAdapterPosition)
            val uid = data?.senderUid
            val memberState = data?.senderMemberState
            // The profile opens only when checkPermission returns true for this sender's uid and
            // member state. Otherwise the tap does nothing.
            if (CommonHelper.checkPermission(uid, memberState)) {
                jumpProfile(data)
            }
        }
    }

    companion object {
        /**
         * These fields stay null unless a patch sets them. PatchProxy receives them on every call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Patch redirect used by ViewHolder
        @JvmField
        var viewHolderChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
