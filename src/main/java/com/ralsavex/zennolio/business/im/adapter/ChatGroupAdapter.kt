/*
 * Renders chat-group cards and turns taps on them into tracking events, permission checks and
 * navigation. convert fills each row from a ChatGroupVo. When the online count is unknown, it asks
 * the IM session manager and hands the answer to OnlineUserNumCallback together with the row's
 * item, position, holder and text view. The list type set through setType decides whether the
 * settings entry shows. The group state and join status choose the action button's label and
 * whether it is enabled. Taps on the card, settings, owner and action button each send a track
 * event first, then open a route, most of them behind a UserPermissionHelper check. Opened groups
 * are remembered on the host through setNotifyId.
 */
package com.ralsavex.zennolio.business.im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.ui.strings.ImSessionManager
import app.upload.callback.ResultListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.im.vo.ChatGroupTrackClickType
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo
import com.ralsavex.zennolio.business.mine.fragment.MineChatGroupFragment
import com.ralsavex.zennolio.databinding.ItemChatGroupBinding
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import i.d0.e.l.callback.TrackClickListener

/**
 * Rows of chat groups: the group square and the groups a user created or joined (profile page).
 * The fragment is used for permission checks and to remember the group a row opened, so the row
 * is reloaded when the user comes back.
 */
class ChatGroupAdapter(val fragment: Fragment) : BaseQuickAdapter<ChatGroupVo, BaseViewHolder>(null) {

    /**
     * Which list the rows belong to. OWNER and JOINED are the current user's own profile lists
     * (owners may open the group settings); the *_OTHER variants are the same lists on another
     * user's profile. RECOMMEND is the group square.
     */
    enum class Type {
        RECOMMEND,
        OWNER,
        JOINED,
        OWNER_OTHER,
        JOINED_OTHER
    }

    /**
     * Starts as RECOMMEND, so settings stay hidden until setType(OWNER) is called. convert reads
     * the type for each row, so call setType before rows bind, or refresh the rows afterwards.
     */
    private var type: Type = Type.RECOMMEND

    init {
        // 卡片：群详情
        setOnItemClickListener { _, _, position ->
            val item = getItem(position) ?: return@setOnItemClickListener
            // The track event is sent before the permission check, so it fires even if permission
            // is then refused or the detail URL is empty.
            notifyTrackClick(ChatGroupTrackClickType.CLICK_CARD, position, item)
            openUrl(UserPermissionSceneCode.CLICK_GROUP_LIST_ITEM_DETAIL, item, item.detailUrl)
        }
    }

    /**
     * Gets one event per tap with the click kind, the position and the group; when null, taps are
     * not tracked.
     */
    var clickListener: TrackClickListener<ChatGroupTrackClickType, ChatGroupVo>? = null

    fun setType(type: Type) {
        this.type = type
    }

    fun setOnTrackClickListener(listener: TrackClickListener<ChatGroupTrackClickType, ChatGroupVo>?) {
        clickListener = listener
    }

    /**
     * Wraps a Kotlin function in a TrackClickListener. Calling either overload replaces the
     * listener set before.
     */
    fun setOnTrackClickListener(listener: (ChatGroupTrackClickType, Int, ChatGroupVo) -> Unit) {
        clickListener = object : TrackClickListener<ChatGroupTrackClickType, ChatGroupVo> {
            override fun track(trackClickType: ChatGroupTrackClickType, position: Int, data: ChatGroupVo) {
                listener(trackClickType, position, data)
            }
        }
    }

    /**
     * Exposes the library's mContext to code outside the adapter.
     */
    fun getMContext(): Context = mContext

    /**
     * The online count line; empty while the count is unknown (a negative or null count).
     */
    fun getOnlineUserNumText(context: Context, vo: ChatGroupVo): String {
        // A count of 12 gives the formatted online line with 12, and zero is shown as well. Null
        // or -1 gives an empty string.
        val num = vo.onlineUserNum ?: return ""
        if (num < 0) return ""
        return context.getString(R.string.chat_group_online_user_num, num.toString())
    }

    /**
     * Remembers the opened group on the hosting page, which fetches that group again on resume.
     */
    fun setNotifyId(vo: ChatGroupVo?) {
        val host = fragment
        // Only a MineChatGroupFragment host keeps the id; on any other host this does nothing. A
        // null group passes a null id.
        if (host is MineChatGroupFragment) {
            host.setNotifyId(vo?.id)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemChatGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every view type gets this adapter's ViewHolder, which convert checks for before binding.
        return ViewHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: ChatGroupVo?) {
        // Holders of another class, and null items, are left as they are.
        if (holder !is ViewHolder || item == null) return
        val binding = holder.binding
        val context = holder.itemView.context

        binding.imgAvatarGroup.setImageURI(item.avatar)
        binding.tvNameGroup.text = item.name
        // A missing member count shows as 0.
        binding.tvUserNum.text = context.getString(R.string.chat_group_user_num, (item.userNum ?: 0).toString())

        // 群类型：城市群显示城市名，常规群显示全国
        val isCity = item.type == ChatGroupVo.TYPE_CITY
        // The type area shows for any non-null type. City groups show their address there, and
        // every other type shows the country label.
        binding.layoutType.visibility = if (item.type == null) View.GONE else View.VISIBLE
        binding.tvType.text = if (isCity) item.address else context.getString(R.string.chat_group_type_country)

        // 运营标签
        val hasTag = !item.operationLabelName.isNullOrEmpty()
        // The label row follows the label name, while its icon is shown or hidden separately by
        // its own URL.
        binding.layoutTag.visibility = if (hasTag) View.VISIBLE else View.GONE
        binding.tvTag.text = item.operationLabelName
        if (!item.operationLabelIconUrl.isNullOrEmpty()) {
            binding.imgTag.visibility = View.VISIBLE
            binding.imgTag.setImageURI(item.operationLabelIconUrl)
        } else {
            binding.imgTag.visibility = View.GONE
        }

        binding.tvDescribe.text = item.description
        // The description line is hidden when the text is null or empty.
        binding.tvDescribe.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 群主
        val owner = item.owner
        // With no owner the whole owner area is hidden, and the null-safe calls below just clear
        // the image and name.
        binding.layoutOwner.visibility = if (owner == null) View.GONE else View.VISIBLE
        binding.imgAvatarOwner.setImageURI(owner?.avatar)
        binding.tvNameOwner.text = owner?.name
        // With a null owner the safe call gives null, which counts as empty, so the member icon is
        // hidden.
        if (!owner?.memberIconUrl.isNullOrEmpty()) {
            binding.imgMemberOwner.visibility = View.VISIBLE
            binding.imgMemberOwner.setImageURI(owner?.memberIconUrl)
        } else {
            binding.imgMemberOwner.visibility = View.GONE
        }

        // 关注的人在群里
        val attentionList = item.attentionUserAvatarList
        val hasAttention = !attentionList.isNullOrEmpty()
        binding.layoutAttention.visibility = if (hasAttention) View.VISIBLE else View.GONE
        binding.layoutLineAttention.visibility = if (hasAttention) View.VISIBLE else View.GONE
        // Recycled rows keep the avatar views added for their previous group, so those views are
        // removed before anything is added.
        binding.layoutAvatarAttention.removeAllViews()
        if (hasAttention) {
            val size = context.resources.getDimensionPixelSize(R.dimen.chat_group_attention_avatar_size)
            // One fixed-size avatar view is created per entry, and the tip carries the total.
            // Three avatars give a count of 3.
            for (avatar in attentionList!!) {
                val avatarView = ZZSimpleDraweeView(context)
                avatarView.layoutParams = LinearLayout.LayoutParams(size, size)
                avatarView.setImageURI(avatar)
                binding.layoutAvatarAttention.addView(avatarView)
            }
            binding.tvTipsAttention.text =
                context.getString(R.string.chat_group_tips_attention, attentionList.size.toString())
        }

        // 最近的群消息
        val hasOtherMsg = !item.otherMessage.isNullOrEmpty()
        // The message text and its divider line are shown or hidden together.
        binding.tvOtherMsg.visibility = if (hasOtherMsg) View.VISIBLE else View.GONE
        binding.layoutLine.visibility = if (hasOtherMsg) View.VISIBLE else View.GONE
        binding.tvOtherMsg.text = item.otherMessage

        // 在线人数：未知时向 IM 查询，结果回到这一行时才写入
        binding.tvOnlineUserNum.text = getOnlineUserNumText(context, item)
        // The query is made only when the count is null or negative and the group has an id; until
        // then the line stays empty. The holder can be rebound before IM answers, so the callback
        // keeps the item, position and text view from bind time.
        if ((item.onlineUserNum ?: -1) < 0 && !item.id.isNullOrEmpty()) {
            val callback = OnlineUserNumCallback(
                item.id, item, holder.bindingAdapterPosition, holder, binding.tvOnlineUserNum, this
            )
            ImSessionManager.getGroupOnlineMemberCount(item.id, object : ResultListener {
                override fun onSuccess(t: Any?) {
                    // A result that is not an Int is passed on as null.
                    callback.onSuccess(t as? Int)
                }

                override fun onError(code: Int, desc: String?) {
                    callback.onError(code, desc)
                }
            })
        }

        // 群设置只对自己创建的群展示
        binding.layoutSetting.visibility = if (type == Type.OWNER) View.VISIBLE else View.GONE
        binding.layoutSpace.visibility = binding.layoutSetting.visibility

        // 操作按钮：群状态优先于加入状态
        val state = item.state
        val joinStatus = item.joinStatus
        val actionText: Int
        val enabled: Boolean
        // The order of cases decides the label. A disbanded group reads disbanded even if joined.
        // A joined group reads enter even when full. Full wins over waiting, and anything left
        // reads apply. For example, state FULL with JOINED status gives an enabled enter button.
        when {
            state == ChatGroupVo.STATE_DISBANDED -> {
                actionText = R.string.chat_group_action_disbanded
                enabled = false
            }
            joinStatus == ChatGroupVo.JOIN_STATUS_JOINED -> {
                actionText = R.string.chat_group_action_enter
                enabled = true
            }
            state == ChatGroupVo.STATE_FULL -> {
                actionText = R.string.chat_group_action_full
                enabled = false
            }
            joinStatus == ChatGroupVo.JOIN_STATUS_WAITING -> {
                actionText = R.string.chat_group_action_waiting
                enabled = false
            }
            else -> {
                actionText = R.string.chat_group_action_apply
                enabled = true
            }
        }
        binding.tvAction.setText(actionText)
        binding.tvAction.isEnabled = enabled
        // The container's enabled flag is what the action click handler checks to ignore disabled
        // states.
        binding.layoutAction.isEnabled = enabled
        binding.tvAction.setTextColor(
            ContextCompat.getColor(context, if (enabled) R.color.btn_solid_text_normal else R.color.text_level_second)
        )
        binding.tvAction.setBackgroundResource(if (enabled) R.drawable.bg_btn_solid_normal else R.drawable.bg_btn_solid_disable)
    }

    private fun notifyTrackClick(type: ChatGroupTrackClickType, position: Int, item: ChatGroupVo?) {
        // A null item sends no event, so listeners never receive a null group.
        item?.let { clickListener?.track(type, position, it) }
    }

    /**
     * Opens a page of the group after the scene's permission check; the group is remembered on
     * the hosting page first.
     */
    private fun openUrl(sceneCode: UserPermissionSceneCode, item: ChatGroupVo, url: String?) {
        // Without a URL, no permission prompt is shown and no navigation happens.
        if (url.isNullOrEmpty()) return
        UserPermissionHelper.checkPermission(fragment, sceneCode.sceneCode, object : DefaultPermissionResultListener() {
            override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                super.onGranted(grantedData)
                // The group is remembered only after permission is granted, just before the route
                // opens with the fragment's context.
                setNotifyId(item)
                RouteDispatcher.buildBusFromString(url).navigate(fragment.context)
            }
        }, null)
    }

    /**
     * The listeners are attached once per holder, so each one finds its item from the holder's
     * current position at tap time.
     */
    inner class ViewHolder(val binding: ItemChatGroupBinding) : BaseViewHolder(binding.getRoot()) {

        init {
            // 群设置
            binding.layoutSetting.setOnClickListener {
                // Header rows are subtracted so the position matches the data list.
                val position = bindingAdapterPosition - headerLayoutCount
                val item = getItem(position) ?: return@setOnClickListener
                notifyTrackClick(ChatGroupTrackClickType.CLICK_SETTING, position, item)
                // Settings open without a permission check. The track event has already been sent,
                // even when no URL follows.
                if (!item.settingUrl.isNullOrEmpty()) {
                    setNotifyId(item)
                    RouteDispatcher.buildBusFromString(item.settingUrl).navigate(fragment.context)
                }
            }
            // 群主头像：个人主页
            binding.layoutOwner.setOnClickListener {
                val position = bindingAdapterPosition - headerLayoutCount
                val item = getItem(position) ?: return@setOnClickListener
                notifyTrackClick(ChatGroupTrackClickType.CLICK_AVATAR, position, item)
                // The result of the profile permission check goes to GroupOwnerProfileCallback
                // along with the item and this adapter.
                UserPermissionHelper.checkPermission(
                    fragment, UserPermissionSceneCode.PUBLIC_USER_PROFILE.sceneCode,
                    GroupOwnerProfileCallback(item, this@ChatGroupAdapter), null
                )
            }
            // 操作按钮：已加入进入群聊，未加入申请加入；不可用状态不响应
            binding.layoutAction.setOnClickListener {
                val position = bindingAdapterPosition - headerLayoutCount
                val item = getItem(position) ?: return@setOnClickListener
                // convert leaves the container disabled for disbanded, full and waiting groups, so
                // those taps stop here before any track event.
                if (!binding.layoutAction.isEnabled) return@setOnClickListener
                // A joined group opens the chat behind the PUBLIC_CHAT check. Any other enabled
                // state goes to the apply URL behind the MARKET_APPLY_GROUP check.
                if (item.joinStatus == ChatGroupVo.JOIN_STATUS_JOINED) {
                    notifyTrackClick(ChatGroupTrackClickType.CLICK_JOIN_GROUP, position, item)
                    UserPermissionHelper.checkPermission(
                        fragment, UserPermissionSceneCode.PUBLIC_CHAT.sceneCode,
                        GroupChatOpenCallback(item, this@ChatGroupAdapter), null
                    )
                } else {
                    notifyTrackClick(ChatGroupTrackClickType.CLICK_JOIN_APPLICATION, position, item)
                    openUrl(UserPermissionSceneCode.MARKET_APPLY_GROUP, item, item.applyJoinUrl)
                }
            }
        }
    }
}
