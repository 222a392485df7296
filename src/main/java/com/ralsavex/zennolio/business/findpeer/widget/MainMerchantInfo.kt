/*
 * Renders one merchant card from a MainCardInfoVo into the inflated widget_main_merchant layout
 * and sends click tracking events for it. bind must run first: it stores the card, page type, list
 * id and fragment in fields, and assigns the lateinit buttons. reportClick, updateFollowButton and
 * onItemClick later read those fields. The chat and follow click listeners receive this view, and
 * the glory flipper and rank views send their item clicks back through onItemClick. A rank click
 * first passes a permission check, then reports and routes to the item's jump URL, while a glory
 * label click only reports.
 */
package com.ralsavex.zennolio.business.findpeer.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.drawable.ScalingUtils
import com.meituan.robust.ChangeQuickRedirect
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.clue.view.HeroMineRankView
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.findpeer.vo.MerchantInfoVo
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView
import com.ralsavex.zennolio.business.mine.vo.AddressRanklistVo
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView
import com.ralsavex.zennolio.common.view.HeroRelativeLayout
import com.ralsavex.zennolio.common.view.HeroUserAgeView
import com.ralsavex.zennolio.common.widget.HeroTextView
import com.ralsavex.zennolio.glory.GloryItemVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.uilib.image.ZZSimpleDraweeView

import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.relation.callback.SpannableTextBuilder
import app.findpeer.card.MerchantChatClickListener
import app.findpeer.card.MerchantFollowClickListener
import app.dialog.promotion.IdentityStyle
import app.callback.DataItem
import app.callback.ItemClickListener
import app.util2.ImageUrlUtils
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import app.router2.RouteDispatcher

@NBSInstrumented
open class MainMerchantInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroRelativeLayout(context, attrs), ItemClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * inflate is called with this view as the root, so the layout is attached here and rootView
     * refers to this view itself.
     */
    @JvmField
    var rootView: View
    /**
     * Assigned only in bind, so updateFollowButton before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var followButton: TextView
    lateinit var chatButton: TextView

    /**
     * Null until bind; reportClick, updateFollowButton and the follow style read it with !!, so
     * calling them before bind throws NullPointerException.
     */
    @JvmField
    var cardInfo: MainCardInfoVo? = null

    @JvmField
    var pageType: FindPeerPageType? = null

    @JvmField
    var listId: Int = 0

    /**
     * Supplies legoParams for reportClick and hosts the permission check in onItemClick;
     * reportClick does nothing while it is null.
     */
    @JvmField
    var fragment: FindPeerFragment? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_main_merchant, this)
    }

    /**
     * Card fields are written into the map from fragment.legoParams, then copied after sectionId,
     * sortId and sortName into an insertion-ordered map; putAll runs last, so a legoParams entry
     * with one of those three keys replaces it.
     */
    open fun reportClick(isFollow: Boolean, sortId: Int, sortName: String) {
        val fragment = this.fragment ?: return
        val paramMap = fragment.legoParams
        // RECOMMEND pages report section "100"; every other page type, including null, reports
        // "200".
        val sectionId = if (this.pageType === FindPeerPageType.RECOMMEND) "100" else "200"
        // contentType 2 gives cardattribute "1", and any other value gives "2".
        val isExceptDemand = cardInfo!!.contentType == 2
        paramMap["belonguid"] = cardInfo!!.uid
        paramMap["operateType"] = if (isFollow) "1" else "2"
        paramMap["listid"] = listId.toString()
        paramMap["cardattribute"] = if (isExceptDemand) "1" else "2"
        paramMap["is_recommend"] = if (cardInfo!!.isGuessMode) "1" else "0"
        val trackParamMap: MutableMap<String, String> = LinkedHashMap()
        trackParamMap["sectionId"] = sectionId
        trackParamMap["sortId"] = sortId.toString()
        trackParamMap["sortName"] = sortName
        trackParamMap.putAll(paramMap)

        ZpmEventReporter.trackWithParams(
            "zpmclick", "X6019", trackParamMap
        )
    }

    /**
     * The fields are stored before any view work because updateFollowButton and the listeners
     * created below read them.
     */
    open fun bind(
        cardInfo: MainCardInfoVo,
        pageType: FindPeerPageType,
        fragment: FindPeerFragment,
        listId: Int
    ) {
        this.cardInfo = cardInfo
        this.pageType = pageType
        this.listId = listId
        this.fragment = fragment

        val info = cardInfo

        // 更新会员身份标签和背景样式
        val identityId = IdentityStyle.resolveIdentity(info.userMemberState, info.memberLevel, info.memberStatus)
        // memberNoLevel is 0 only for memberLevel 2 with memberStatus 1, which selects the
        // gradient member number; for example level 2 with status 0 gives 1 and the silver style.
        val isActiveHigher = (info.memberLevel == 2 && info.memberStatus == 1)
        val memberNoLevel = if (isActiveHigher) 0 else 1

        val place = info.onlineStatus
        val isOnline = (place == 1)
        val cityPlace = info.sameCity
        val isSameCity = (cityPlace == 1)
        // The follow button is hidden on the FOLLOW page.
        val pageTypePlace = FindPeerPageType.FOLLOW
        val isFollowed = (pageType === pageTypePlace)
        // nickColor colours the nickname, job, city, merito title and platform names; desTextColor
        // colours the job divider and merito separators.
        val nickColor = IdentityStyle.getPrimaryTextColor(identityId, false)
        val desTextColor = IdentityStyle.getSecondaryTextColor(identityId)

        val cardBackgroundPlace = rootView.findViewById<ZZSimpleDraweeView>(R.id.card_background)
        ImageUrlUtils.loadImage(cardBackgroundPlace, info.memberBackgroundUrl)
        ImageUrlUtils.loadImage(rootView.findViewById<ZZSimpleDraweeView>(R.id.avatar_user), info.headUrl)
        ImageUrlUtils.loadImage(rootView.findViewById<HTSimpleDraweeView>(R.id.avatar_outline), info.memberAvatarFrameUrl)
        (rootView.findViewById<View>(R.id.avatar_online) as ImageView).visibility =
            if (isOnline) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.layout_same_city).visibility =
            if (isSameCity) View.VISIBLE else View.GONE
        val nickName = rootView.findViewById<TextView>(R.id.nick_name)
        nickName.text = info.nickName
        nickName.setTextColor(nickColor)

        // setOnClickListener replaces any listener set by an earlier bind, so a reused view never
        // keeps a listener for an old card.
        chatButton = rootView.findViewById(R.id.chat)
        chatButton.setOnClickListener(MerchantChatClickListener(this, cardInfo))

        followButton = rootView.findViewById(R.id.follow)
        // The button is hidden on the FOLLOW page and on the user's own card; otherwise its text
        // and style follow the relationship.
        if (isFollowed || info.isMe) {
            followButton.visibility = View.GONE
        } else {
            followButton.visibility = View.VISIBLE
            updateFollowButton()
        }
        // The listener is attached even when the button is gone.
        followButton.setOnClickListener(MerchantFollowClickListener(this))

        ImageUrlUtils.loadImage(rootView.findViewById<ZZSimpleDraweeView>(R.id.member_icon), info.memberIconUrl)

        val userAgeView = rootView.findViewById<HeroUserAgeView>(R.id.icon_user_age)
        userAgeView.fillData(info.platformDuration, identityId)

        val flipperView = rootView.findViewById<HeroGloryFlipperView>(R.id.glory_flipper)
        // The flipper is hidden when the card has no honor labels.
        setHeroTagList(info.honorLabelList, flipperView, info.uid)
        flipperView.onItemClick = this

        val rankView = rootView.findViewById<HeroMineRankView>(R.id.hero_rank)
        setRankList(
            info.userSimpleRankList,
            rankView,
            info.uid
        )
        rankView.onItemClick = this

        // 认证列表
        val realPersonIcon = rootView.findViewById<ImageView>(R.id.auth_person)
        if (CommonUtils.isTrue(info.realPersonCertified)) {
            realPersonIcon.setImageResource(IdentityStyle.getPersonalAuthVipIconRes(identityId, false))
            realPersonIcon.visibility = View.VISIBLE
        } else {
            realPersonIcon.visibility = View.GONE
        }

        val enterpriseCertified = rootView.findViewById<ImageView>(R.id.auth_company)
        if (CommonUtils.isTrue(info.enterpriseCertified)) {
            enterpriseCertified.setImageResource(IdentityStyle.getCompanyAuthVipIconRes(identityId, false))
            enterpriseCertified.visibility = View.VISIBLE
        } else {
            enterpriseCertified.visibility = View.GONE
        }

        val authJobContainer = rootView.findViewById<LinearLayout>(R.id.auth_job)
        if (ServiceRegistry.stringUtils.isEmpty(info.job)) {
            authJobContainer.visibility = View.GONE
        } else {
            authJobContainer.visibility = View.VISIBLE
            val job = rootView.findViewById<TextView>(R.id.auth_job_text)
            job.text = info.job
            job.setTextColor(nickColor)
        }

        // The divider and city are shown or hidden together, based only on cityName, whatever the
        // job state.
        val jobDivider = rootView.findViewById<TextView>(R.id.auth_job_divider)
        val city = rootView.findViewById<TextView>(R.id.auth_city)
        if (ServiceRegistry.stringUtils.isEmpty(info.cityName)) {
            jobDivider.visibility = View.GONE
            city.visibility = View.GONE
        } else {
            jobDivider.visibility = View.VISIBLE
            jobDivider.setTextColor(desTextColor)
            city.visibility = View.VISIBLE
            city.text = info.cityName
            city.setTextColor(nickColor)
        }

        val meritContainer = rootView.findViewById<LinearLayout>(R.id.merito)
        if (ServiceRegistry.displayUtils.isListEmpty(info.meritoList)) {
            meritContainer.visibility = View.GONE
        } else {
            meritContainer.visibility = View.GONE
            // Both the title and the list text receive their colours here, and setMeritoList fills
            // the list text.
            val title = rootView.findViewById<TextView>(R.id.merito_title)
            title.setTextColor(nickColor)
            val list = rootView.findViewById<TextView>(R.id.merito_list)
            setMeritoList(list, info.meritoList, nickColor, desTextColor)
        }

        val platformContainer = rootView.findViewById<LinearLayout>(R.id.platform)
        if (ServiceRegistry.displayUtils.isListEmpty(info.platformAuthList)) {
            platformContainer.visibility = View.GONE
        } else {
            // Old items are cleared so that rebinding the view does not stack a second set of
            // platform items.
            platformContainer.removeAllViews()
            for (item in info.platformAuthList) {
                platformContainer.addView(createPlatformItem(item, nickColor))
            }
            platformContainer.visibility = View.VISIBLE
        }

        val memberNoView = rootView.findViewById<TextView>(R.id.member_no)
        // A blank member number uses INVISIBLE rather than GONE, so the view keeps its space in
        // the layout.
        if (!ServiceRegistry.stringUtils.isBlank(info.memberNo, true)) {
            memberNoView.visibility = View.VISIBLE
            memberNoView.text = info.memberNo
            // Clears any gradient left by an earlier bind, so the silver style is drawn in plain
            // white.
            memberNoView.paint.shader = null
            if (memberNoLevel != 0) {
                memberNoView.setBackgroundResource(R.drawable.bg_member_sliver)
                memberNoView.setTextColor(Color.WHITE)
            } else {
                memberNoView.setBackgroundResource(R.drawable.bg_member_no_level1)
                val colors = intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#EF9D1D"))
                val positions = floatArrayOf(0.0f, 0.3f)
                // The gradient runs from x 0 to textSize times character count; for example, 30px
                // text with 8 characters spans 240px. The first colour at 0 blends into the second
                // by 30% (72px), and CLAMP keeps the second colour beyond that point.
                val shader = LinearGradient(
                    0f,
                    0f,
                    memberNoView.paint.textSize * memberNoView.text.length,
                    0f,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
                )
                memberNoView.paint.shader = shader
            }
        } else {
            memberNoView.visibility = View.INVISIBLE
        }
    }

    /**
     * A null or empty list hides the flipper; otherwise the labels and uid are passed to it.
     */
    private fun setHeroTagList(honorLabelList: List<GloryItemVo>?, flipperView: HeroGloryFlipperView, uid: String?) {
        if (honorLabelList != null && honorLabelList.isNotEmpty()) {
            flipperView.fillData(honorLabelList, uid, false)
        } else {
            flipperView.visibility = View.GONE
        }
    }

    /**
     * The list is passed to the rank view with null as the second argument; uid is not used.
     */
    private fun setRankList(rankList: List<AddressRanklistVo>?, rankView: HeroMineRankView, uid: String?) {
        rankView.setRankList(rankList, null)
    }

    /**
     * Joins the names into one span string, for example A, B, C gives "A | B | C". Names use
     * textColor and separators use dividerColor, and no separator follows the last name. An empty
     * list leaves the text empty.
     */
    private fun setMeritoList(
        textView: TextView,
        meritoList: List<MerchantInfoVo.Merito>,
        textColor: Int,
        dividerColor: Int
    ) {
        val builder: SpannableStringBuilder = SpannableTextBuilder()
        val size = meritoList.size
        for (i in 0 until size) {
            val merito = meritoList[i]
            builder.append(SpannableTextBuilder.StyledSpanString(merito.name).foreground(textColor))
            if (i < size - 1) {
                builder.append(SpannableTextBuilder.StyledSpanString(" | ").foreground(dividerColor))
            }
        }
        textView.text = builder
    }

    /**
     * Builds a horizontal row for one platform auth: a 13x13 icon and then the 10dp name with a 2
     * left margin, plus a right margin of 6 between rows. All three sizes pass through
     * platformHelper.toInt.
     */
    private fun createPlatformItem(data: MerchantInfoVo.Auth, textColor: Int): LinearLayout {
        val result = LinearLayout(context)
        result.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.rightMargin = ServiceRegistry.platformHelper.toInt(6f)
        result.layoutParams = layoutParams
        result.gravity = Gravity.CENTER_VERTICAL
        val iconView = ZZSimpleDraweeView(context)
        var lp = LinearLayout.LayoutParams(
            ServiceRegistry.platformHelper.toInt(13f),
            ServiceRegistry.platformHelper.toInt(13f)
        )
        iconView.layoutParams = lp
        // FIT_CENTER keeps the icon's aspect ratio inside the 13x13 box.
        iconView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
        ImageUrlUtils.loadImage(iconView, data.iconUrl)
        val nameView = HeroTextView(context)
        lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = ServiceRegistry.platformHelper.toInt(2f)
        nameView.layoutParams = lp
        nameView.text = data.iconName
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        nameView.setTextColor(textColor)
        nameView.gravity = Gravity.CENTER_VERTICAL
        result.addView(iconView)
        result.addView(nameView)
        return result
    }

    /**
     * A relationship that CommonUtils.isNonZeroCode accepts gets the followed style, with the
     * white background, followed text and grey colour. Any other value gets the black background
     * with the follow text in white. It needs bind to have set cardInfo and followButton first.
     */
    fun updateFollowButton() {
        if (CommonUtils.isNonZeroCode(cardInfo!!.relationship)) {
            followButton.setBackgroundResource(R.drawable.bg_find_peers_chat_white)
            followButton.text = ServiceRegistry.appInfo.getString2(R.string.peers_relationship_followed)
            followButton.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.RGB_A1A1A1))
        } else {
            followButton.setBackgroundResource(R.drawable.bg_find_peers_chat_black)
            followButton.text = ServiceRegistry.appInfo.getString2(R.string.peers_follow)
            followButton.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.white))
        }
    }

    /**
     * Receives item clicks from the glory flipper and rank view registered in bind. clickType is
     * read with !!, so a null click type on a matching item throws.
     */
    override fun onItemClick(item: DataItem?, position: Int?, clickType: Int?) {
        if (item is AddressRanklistVo) {
            if (clickType!! == 30030) {
                // On a granted permission the click is reported with sortId 7 before navigating,
                // and only when the item's jumpUrl is not blank.
                PermissionChecker.from(fragment)
                    .sceneCode(UserPermissionSceneCode.PUBLIC_AREA_RANK_ITEM_CLICK)
                    .check(object : DefaultPermissionResultListener() {
                        override fun onGranted(data: UserPermissionGrantedVo2) {
                            super.onGranted(data)
                            val jumpUrl = item.jumpUrl
                            if (!ServiceRegistry.stringUtils.isBlank(jumpUrl, true)) {
                                reportClick(false, 7, "用户标签点击")
                                RouteDispatcher.buildBusFromString(item.jumpUrl)
                                    .start(rootView.context)
                            }
                        }
                    })
            }
        } else if (item is GloryItemVo) {
            if (clickType!! == 30031) {
                // A glory label click only reports; it does not navigate.
                reportClick(false, 7, "用户标签点击")
            }
        }
    }
}
