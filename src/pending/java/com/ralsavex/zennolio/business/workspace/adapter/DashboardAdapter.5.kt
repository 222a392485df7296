package com.ralsavex.zennolio.business.workspace.adapter

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView
import com.ralsavex.zennolio.business.workspace.dashboard.DashboardFragment
import com.ralsavex.zennolio.business.workspace.dialog.EventMoreDialog
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.MyProfile
import com.ralsavex.zennolio.business.workspace.vo.OrderEventItem
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmptyValue
import com.ralsavex.zennolio.business.workspace.vo.ProfileTitle
import com.ralsavex.zennolio.business.workspace.vo.QuotationTitle
import com.ralsavex.zennolio.business.workspace.vo.SocialAndBusinessVo
import com.ralsavex.zennolio.common.view.HeroUserAgeView
import app.dialog.promotion.IdentityStyle
import app.util2.ExposureTracker
import app.util2.ImageUrlUtils
import app.util2.UrlParamUtils
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter
import app.image.loader.ImageLoader
import app.support.kit.outline.Outlines

class DashboardAdapter(private val fragment: DashboardFragment) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    private var cachedMyProfile: MyProfile? = null

    private var cachedProfileVo: SocialAndBusinessVo? = null

    companion object {
        /**
         * Item view types in this adapter are 0 profile, 1 profile title, 5 profile empty, 12
         * event order, 15 order item and 16 banner. A new entity needs a type distinct from all of
         * these.
         */
        private const val ITEM_TYPE_EVENT_ORDER = 12
        private const val ITEM_TYPE_ORDER_ITEM = 15
        private const val ITEM_TYPE_BANNER_ENTRY = 16

        private fun onEventOrderTitleClick(
            adapter: DashboardAdapter,
            holder: BaseViewHolder,
            multiItem: MultiItemEntity,
            title: QuotationTitle,
            view: View
        ) {
            AutoTrackClick.autoTrackOnClick(view)
            adapter.trackClick(holder.adapterPosition, multiItem)
            // A null subTitle is sent as "" so the dialog always receives a "num" argument.
            val num = title.subTitle ?: ""
            val dialog: DialogFragment = EventMoreDialog().apply {
                arguments = Bundle().apply {
                    putString("num", num)
                }
            }
            // The dialog uses the fragment's child manager, so it follows the DashboardFragment
            // lifecycle rather than the activity's.
            dialog.show(adapter.fragment.childFragmentManager, "EventMoreDialog")
        }

        private fun onVipLevelClick(adapter: DashboardAdapter, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            // Report the click with its sort position and label, plus the member type
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            // All dashboard header clicks share page "J6412" and section "100". They differ only
            // in the sort index and label passed to putSortEntry: 0 avatar, 1 nickname, 3 member
            // level, 4 complete profile.
            val params = Outlines.newParamMap("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            Outlines.putSortEntry(3, params, "sortId", "sortName", "会员等级")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParamsByBusinessKey("zpmclick", "J6412", params)

            // The click is reported before this check, so a tap with no cached member level is
            // still tracked but navigates nowhere.
            val memberLevel = adapter.cachedProfileVo?.myProfile?.memberLevel ?: return
            val centerUrl = "https://m.shop.example/u/hunter_m_hero/member/center?needHideHead=1"
            // Levels "1" and "2" are passed through as the member level. Any other value,
            // including an empty string, opens the center with defaultMemberLevel=1.
            val url = when (memberLevel) {
                "1" -> UrlParamUtils.appendMemberLevel(centerUrl, "1")
                "2" -> UrlParamUtils.appendMemberLevel(centerUrl, "2")
                else -> UrlParamUtils.appendParam(centerUrl, "defaultMemberLevel", "1")
            }
            RouteDispatcher.buildBusFromString(UrlParamUtils.appendFrom(url, "18")).navigate(adapter.mContext)
        }

        private fun onDataProgressClick(adapter: DashboardAdapter, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            val params = Outlines.newParamMap("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            Outlines.putSortEntry(4, params, "sortId", "sortName", "去完善")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParamsByBusinessKey("zpmclick", "J6412", params)

            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/setting/jump?sourceType=1")
                .navigate(adapter.mContext)
        }

        private fun onUserNameClick(adapter: DashboardAdapter, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            val params = Outlines.newParamMap("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            Outlines.putSortEntry(1, params, "sortId", "sortName", "昵称")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParamsByBusinessKey("zpmclick", "J6412", params)

            // Navigate to basic info page
            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/settingBaseUserInfo/jump?scene=default")
                .navigate(adapter.mContext)
        }

        private fun onAvatarClick(adapter: DashboardAdapter, data: MyProfile, view: View) {
            AutoTrackClick.autoTrackOnClick(view)
            val extraMap = mutableMapOf("membertype" to ExposureTracker.getMemberType())
            val params = Outlines.newParamMap("J6412", "pageId", "100", "sectionId", "sectionId", "100")
            Outlines.putSortEntry(0, params, "sortId", "sortName", "头像")
            params.putAll(extraMap)
            ZpmEventReporter.trackWithParamsByBusinessKey("zpmclick", "J6412", params)
            // Opens the photo of the profile captured when the row was bound, not the cached one.
            adapter.showBigImg(data.profilePhoto)
        }
    }

    /**
     * Banner入口卡片
     */
    class BannerItem(vo: BannerVo) : MultiItemEntity {

        var returnMessage = vo

        override fun getItemType(): Int {
            return ITEM_TYPE_BANNER_ENTRY
        }

    }

    class ProfileEmptyItem(vo: ProfileEmptyValue) : MultiItemEntity {

        var businessEmpty = vo
        override fun getItemType(): Int {
            return 5
        }

    }

    class OrderItemEntity(vo: OrderItem) : MultiItemEntity {

        var orderItem = vo
        override fun getItemType(): Int {
            return ITEM_TYPE_ORDER_ITEM
        }

    }

    class EventOrderItem(vo: OrderEventItem) : MultiItemEntity {

        var data = vo
        override fun getItemType(): Int {
            return ITEM_TYPE_EVENT_ORDER
        }

    }

    /**
     * 个人信息模块
     */
    class ItemProfile(vo: MyProfile) : MultiItemEntity {

        var profile = vo

        override fun getItemType(): Int {
            return 0
        }
    }

    /**
     * 个人信息小标题
     */
    class ItemProfileTitle(vo: ProfileTitle) : MultiItemEntity {

        var profileTitle = vo

        override fun getItemType(): Int {
            return 1
        }

    }

    private fun setupProfile(item: MultiItemEntity, helper: BaseViewHolder) {
        // The cast throws if an entity of another type is routed here. The caller must dispatch by
        // getItemType.
        val data = (item as ItemProfile)

        val profile = data.profile

        val userAvatarIcon = helper.getView<SimpleDraweeView>(R.id.user_avatar_icon)
        ImageUrlUtils.loadImage(userAvatarIcon, profile.profilePhoto)
        val userAvatarLevel = helper.getView<SimpleDraweeView>(R.id.user_avatar_level)
        ImageUrlUtils.loadImage(userAvatarLevel, profile.avatarFrame)


        // Both branches set visibility explicitly, because holders are reused and the icon state
        // from an earlier profile must not carry over.
        if (profile.memberLevelPic.isNullOrEmpty()) {
            helper.setVisible(R.id.icon_vip_level, false)
        } else {
            helper.setVisible(R.id.icon_vip_level, true)
            ImageLoader.with(mContext).load(profile.memberLevelPic)
                .into(helper.getView<ImageView>(R.id.icon_vip_level))
        }
        // The listener is set on every bind, even when the level icon is hidden. A recycled holder
        // always gets the current adapter's handler.
        helper.getView<View>(R.id.icon_vip_level).setOnClickListener {
            onVipLevelClick(this, it)
        }

        // Handle glory label
        val gloryFlipperView = helper.getView<HeroGloryFlipperView>(R.id.glory_flipper)
        handleGloryLabel(profile.honorLabelList, gloryFlipperView)


        // Identity style is read from cachedMyProfile, not from the profile being bound, so the
        // age badge reflects whatever profile was cached last. While it is null all three
        // arguments are null.
        val identityStyle = IdentityStyle.resolveIdentity(
            cachedMyProfile?.userMemberState,
            cachedMyProfile?.memberLevel?.toInt(),
            cachedMyProfile?.memberStatus?.toInt()
        )
        helper.getView<HeroUserAgeView>(R.id.icon_user_age)
            .fillData(profile.platformDuration, identityStyle)

        profile.personInfoPerfectDegree?.let {
            if (it.completed == true) {
                helper.setVisible(R.id.icon_user_data_progress, false)
            } else {
                val info = it.tips
                val textColor = Color.parseColor("#CE8B4E")
                val ss = SpannableString("$info 去完善 >")
                // Start of the colored range is the tips length, so only " 去完善 >" (and the leading
                // space) is tinted. For tips "资料完整度60%" (8 chars) the span runs from 8 to 14. When
                // tips is null the template renders "null 去完善 >" while startIndex is 0, so the
                // whole string is tinted.
                val startIndex = info?.length ?: 0
                val endIndex = ss.length
                ss.setSpan(
                    ForegroundColorSpan(textColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                helper.setVisible(R.id.icon_user_data_progress, true)
                    .setText(R.id.icon_user_data_progress, ss)
            }
        } ?: helper.setVisible(R.id.icon_user_data_progress, false)
        // ifEmpty on an already-empty string returns "", so this only matters as a null-safe
        // pass-through. A null nickname reaches setText as null.
        helper.setText(R.id.user_name, profile.nickname?.ifEmpty { "" })

        helper.getView<View>(R.id.icon_user_data_progress).setOnClickListener {
            onDataProgressClick(this, it)
        }

        helper.getView<View>(R.id.user_name).setOnClickListener {
            onUserNameClick(this, it)
        }

        helper.getView<View>(R.id.user_avatar).setOnClickListener {
            onAvatarClick(this, profile, it)
        }

    }

    private fun setupProfileTitle(item: MultiItemEntity, helper: BaseViewHolder) {
        val data = (item as ItemProfileTitle)

        val profileTitleItem = data.profileTitle

        helper.setText(R.id.profile_title, profileTitleItem.title?.ifEmpty { "" })
        helper.setText(R.id.profile_title_sub, profileTitleItem.subTitle?.ifEmpty { "" })
        // Only types 2 and 3 get a subtitle click listener. For other types a listener from a
        // previously bound holder stays attached.
        when (profileTitleItem.type) {
            2 -> {
                helper.getView<View>(R.id.profile_title_sub).setOnClickListener {
                    onProfileTitleClickType2(this, helper, item, profileTitleItem, it)
                }
            }
            3 -> {
                helper.getView<View>(R.id.profile_title_sub).setOnClickListener {
                    onProfileTitleClickType3(this, helper, item, profileTitleItem, it)
                }
            }
        }
    }

}
