/*
 * A ConstraintLayout header that shows the author row of a PeersDataVo: avatar and frame,
 * nickname, member icon, time and location, online dot, identity badge and a glory-label flipper.
 * fillData is the entry point. It hides the root for null data; otherwise handleData binds each
 * view and installs click listeners that forward to onItemClick with a BusinessClickType.
 * handleGloryLabel fills the flipper and routes its clicks of type 30031 through
 * handleClickFlipper. Every method consults PatchProxy first when the shared changeQuickRedirect
 * is set.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.callback.DataItem
import app.callback.ItemClickListener
import app.dialog.promotion.IdentityStyle
import app.base.util.DpConverter
import app.util2.HighlightTextHelper
import app.util2.ImageUrlUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.view.BaseConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutAvatarProfileViewBinding
import com.ralsavex.zennolio.glory.GloryItemVo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * 头像用户融合布局
 */
@NBSInstrumented
class AvatarProfileTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseConstraintLayout(context, attrs) {

    /**
     * Assigned once in init from the inflated layout; every other method reaches its views through
     * it.
     */
    private var binding: LayoutAvatarProfileViewBinding

    init {
        // Passing this as the root attaches the inflated layout inside this view, so the returned
        // root holds the views that bind looks up.
        val rootView = ViewGroup.inflate(context, R.layout.layout_avatar_profile_view, this)
        binding = LayoutAvatarProfileViewBinding.bind(rootView)
    }

    private fun handleData(
        data: PeersDataVo, position: Int?,
        type: Int?, keyWordList: List<String>? = null,
    ) {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(data, position, type, keyWordList), this,
                changeQuickRedirect, false, 8870,
                arrayOf(PeersDataVo::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    MutableList::class.java), Void.TYPE)
            if (result.isSupported) {
                return
            }
        }
        // A type of 7 or 8 shows the avatar and frame and hides the time row; any other value,
        // null included, hides the avatar.
        val isMyself = type == 7 || type == 8

        // Failures in this block, such as from Glide, are printed and binding goes on with the
        // name and the other views.
        try {
            if (isMyself) {
                binding.apply {
                    // Both branches set the padding and the visibility, so a repeated fillData
                    // leaves nothing behind from the previous data.
                    layoutName.setPadding(DpConverter.dpToPx(4.0f), 0, 0, 0)
                    avatarUser.visibility = View.VISIBLE
                    avatarFrameUser.visibility = View.VISIBLE

                    // CircleCrop makes the head image round; the frame image loads unchanged into
                    // its own view on top.
                    Glide.with(context).load(data.headUrl).transform(CircleCrop()).into(avatarUser)
                    Glide.with(context).load(data.memberAvatarFrameUrl).into(avatarFrameUser)
                }
            } else {
                binding.apply {
                    layoutName.setPadding(0, 0, 0, 0)
                    avatarUser.visibility = View.GONE
                    avatarFrameUser.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvUserName.text = (heightLight(data.nickName,
            keyWordList))
        // The member icon is loaded into tvVipNo from memberIconUrl.
        ImageUrlUtils.loadImage(binding.tvVipNo, data.memberIconUrl)

        // Example: type 7 with a non-blank timeLocation() hides the row, and type 1 with a blank
        // value hides it too; it shows only for non-blank text with another type.
        val isShowTime = !(data.timeLocation().isNullOrBlank()) && !isMyself

        binding.tvTimeLocation.visibility = if (isShowTime) View.VISIBLE else View.GONE
        // rightV is shown and hidden together with the time text.
        binding.rightV.visibility = if (isShowTime) View.VISIBLE else View.GONE

        if (isShowTime) {
            // isShowTime already proved the value non-blank, so the let always runs here; the
            // separators in the text are highlighted.
            binding.tvTimeLocation.text = data.timeLocation()?.let {
                HighlightTextHelper.highlightSeparators(it)
            }
        }

        //是否在线
        binding.ivOnLine.visibility = if (data.onlineStatus == 1) View.VISIBLE else View.GONE

        //会员标
        val identityStyle = IdentityStyle.resolveIdentity(data.userMemberState,
            data.memberLevel, data.memberStatus)
        // The badge receives platformDuration along with the identity style resolved from member
        // state, level and status.
        binding.iconUserAge.fillData(data.platformDuration, identityStyle)

        handleGloryLabel(data, data.honorLabelList, binding.gloryFlipper, data.uid,
            position)
        // The avatar and the name area send the same CLICK_AVATAR_TOP event. The listeners are
        // replaced on every bind, so they capture the latest data and position.
        binding.avatarUser.setOnClickListener {
            // Enter and Exit bracket both exit paths, the patched return included, so the
            // instrumentation stays balanced.
            NBSActionInstrumentation.onClickEventEnter(it)
            if (changeQuickRedirect != null) {
                val result = PatchProxy.proxy(arrayOf(this, data, position, it), null,
                    changeQuickRedirect, true, 8874,
                    arrayOf(AvatarProfileTopView::class.java, PeersDataVo::class.java,
                        Int::class.javaObjectType, View::class.java), Void.TYPE)
                if (result.isSupported) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
            }
            // The click is tracked before it is forwarded; with no onItemClick set, only the
            // tracking happens.
            AutoTrackClick.autoTrackOnClick(it)
            onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_AVATAR_TOP, null)
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.layoutName.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (changeQuickRedirect != null) {
                val result = PatchProxy.proxy(arrayOf(this, data, position, it), null,
                    changeQuickRedirect, true, 8875,
                    arrayOf(AvatarProfileTopView::class.java, PeersDataVo::class.java,
                        Int::class.javaObjectType, View::class.java), Void.TYPE)
                if (result.isSupported) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
            }
            AutoTrackClick.autoTrackOnClick(it)
            onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_AVATAR_TOP, null)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun handleGloryLabel(
        data: PeersDataVo?, list: List<GloryItemVo>?,
        gloryFlipperView: HeroGloryFlipperView?, mUid: String?, position: Int?,
    ) {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(data, list, gloryFlipperView, mUid, position),
                this, changeQuickRedirect, false, 8872,
                arrayOf(PeersDataVo::class.java, MutableList::class.java,
                    HeroGloryFlipperView::class.java, String::class.java,
                    Int::class.javaObjectType), Void.TYPE)
            if (result.isSupported) {
                return
            }
        }
        // A null or empty list hides the flipper and installs no listener, so any stale labels are
        // not shown.
        if (list.isNullOrEmpty()) {
            gloryFlipperView?.visibility = View.GONE
            return
        }
        gloryFlipperView?.apply {
            visibility = View.VISIBLE
            populate(list, mUid, true)
            // This sets the flipper's own listener and replaces the one from any earlier bind,
            // capturing this bind's data and position.
            onItemClick =
                object : ItemClickListener {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null
                    override fun onItemClick(item: DataItem?, itemPosition: Int?, type: Int?) {
                        if (changeQuickRedirect != null) {
                            val result =
                                PatchProxy.proxy(arrayOf(item, itemPosition, type), this,
                                    changeQuickRedirect, false, 8877,
                                    arrayOf(DataItem::class.java, Int::class.javaObjectType,
                                        Int::class.javaObjectType), Void.TYPE)
                            if (result.isSupported) {
                                return
                            }
                        }
                        // Only clicks of type 30031 are forwarded; every other type is ignored.
                        if (type == 30031) {
                            handleClickFlipper(data, position)
                        }
                    }
                }
        }
    }

    private fun handleClickFlipper(data: PeersDataVo?, position: Int?) {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(data, position), this, changeQuickRedirect,
                false, 8873, arrayOf(PeersDataVo::class.java,
                    Int::class.javaObjectType), Void.TYPE)
            if (result.isSupported) {
                return
            }
        }
        // Forwards the label click as CLICK_LABEL_SCROLL with the bound data and position; the
        // last argument is always null.
        onItemClick?.onDataEvent(data,
            position,
            BusinessClickType.CLICK_LABEL_SCROLL,
            null)
    }

    /**
     * 初始化控件
     * @param type 为7或8时展示头像和头像框
     */
    fun fillData(
        data: PeersDataVo?, position: Int?, type: Int?,
        keyWordList: List<String>? = null,
    ) {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(data, position, type, keyWordList), this,
                changeQuickRedirect, false, 8868,
                arrayOf(PeersDataVo::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, MutableList::class.java), Void.TYPE)
            if (result.isSupported) {
                return
            }
        }
        // For null data, handleData is skipped: the earlier content stays in the views but the
        // whole root is hidden.
        if (data == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            handleData(data, position, type, keyWordList)
        }
    }

    companion object {
        /**
         * This field is static and shared by every instance; while it is null, each method runs
         * its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
