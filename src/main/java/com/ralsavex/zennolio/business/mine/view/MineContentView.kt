/*
 * Renders a profile header: it inflates one layout, fills its sections from a MineInfoVo and
 * styles them by viewer type and membership. bindMineInfo is the entry point. It first stores
 * authUid, mineInfo, vip, memberStateCode and type, because the section builders below read those
 * fields. It then fills the sections one by one: separators, description, identity, advantage and
 * service tags, inviter, order and business panels, address, contact icons and the updates
 * marquee. Styling for type "0" or "1" runs last, so its colors and visibilities override what the
 * sections set. openUserDetail reads mineInfo, so it only has data after a bind.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexboxLayout
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.zennolio.business.publish.widget.FlowLayout
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutMineContentBinding
import com.ralsavex.zennolio.databinding.LayoutMineContentInfoBinding
import com.ralsavex.zennolio.userpermission.config.UserIdentity
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.zpm.ClickCommonParams
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zzrouter.annotation.RouteParam

import app.findpeer.span.CopyableSpan
import app.findpeer.span.SharedListClickListener
import app.findpeer.span.TextHelper
import app.mine.contact.ContactClickListener
import app.mine.footer.ContactInfoClickListener
import app.mine.footer.MineContentActionListener
import app.mine.footer.MineContentTapListener
import app.dialog.promotion.IdentityStyle
import app.util2.ImageUrlUtils
import app.base.main.common.util.dpToPx
import app.base.util.ServiceRegistry
import app.config.callback.LoginInfoService
import app.router2.RouteDispatcher

/**
 * Profile content header view. setArguments hands it to RouteDispatcher.injectParams together with
 * a Bundle, and bindMineInfo must run before the inviter click targets have data.
 */
@RouteParam
class MineContentView(context: Context, attr: AttributeSet?) : HeroLinearLayout(context, attr) {

    /**
     * Membership flag derived in bindMineInfo; it picks cream versus white colors, the identity
     * icon and the "membertype" tracking value ("2" when true, "1" otherwise).
     */
    var vip = false
    /**
     * Last bound data; openUserDetail reads the inviter uid from here, so it stays null until
     * bindMineInfo runs.
     */
    var mineInfo: MineInfoVo? = null

    /**
     * 0=访客，1=我的
     */
    var type = "1"

    /**
     * Assigned once in init; every section is reached through binding.headView.
     */
    lateinit var binding: LayoutMineContentInfoBinding

    /**
     * Read-only here and initialized to an empty string. It is passed into the order and business
     * views in bindMineInfo, and setArguments hands this view to RouteDispatcher.injectParams.
     */
    @RouteParam(name = "higerfromrubikid")
    private val higerfromrubikid = ""

    /**
     * Uid of the profile owner; forwarded to the order and business views and written into the
     * "belonguid" tracking parameter.
     */
    var authUid = ""

    /**
     * 认证类型
     */
    var memberStateCode: Int = -1

    /**
     * Only stored by setOnImageItemClick; nothing in this class calls it.
     */
    var imageItemClickListener: OnImageItemClickListener? = null

    /**
     * Only stored by setOnProfileContactClickListener; nothing in this class calls it.
     */
    var profileContactClickListener: ContactClickListener? = null

    /**
     * Builds the view hierarchy and wires the fixed listeners once, so later binds only change
     * content and styling.
     */
    init {
        // inflate with this as root attaches the layout to this view, and bind then resolves the
        // child views from it.
        binding = LayoutMineContentInfoBinding.bind(
            inflate(context, R.layout.layout_mine_content_info, this)
        )

        // 给 ExpandableTextView 设置屏幕宽度
        binding.headView.expandView.initWidth(
            ServiceRegistry.device.screenWidth
        )
        // 第一次显示限制为2行
        binding.headView.expandView.setMaxLines(2)
        // Animation off and closing suffix on a new line apply to every later setOriginalText
        // call.
        binding.headView.expandView.setHasAnimation(false)
        binding.headView.expandView.setCloseInNewLine(true)

        // A TextView with marquee ellipsizing only scrolls while selected, so selecting it here
        // keeps the updates line moving.
        binding.headView.marqueeTextView.isSelected = true

        // 添加点击事件监听器
        binding.headView.zzInviter.setOnClickListener(
            MineContentTapListener(this)
        )

        // Both the inviter avatar and the inviter name get a listener constructed with this view,
        // so the listeners can reach its inviter data.
        binding.headView.tvReferrerName.setOnClickListener(
            MineContentActionListener(this)
        )
    }

    /**
     * Appends a label TextView in the vip text style whatever the membership; callers clear the
     * container first, so the label ends up as its first child.
     */
    fun addTagView(layout: FlowLayout, title: String) {
        val tv = TextView(context)
        tv.text = title
        tv.setTextAppearance(R.style.zz_mine_content_text_vip)
        layout.addView(tv)
    }

    /**
     * 应用VIP/普通样式
     */
    fun applyVipStyle(isVip: Boolean) {
        // The recursive style is applied first; the explicit colors set after it win over any
        // color the style carries for expandView and tvAddress.
        val res = ServiceRegistry.resources
        if (isVip) {
            setTextAppearanceRecursive(binding.headView.llyContentInfo, R.style.zz_mine_content_text_vip)
            binding.headView.expandView.setTextColor(res.getColor2(R.color.RGB_FFF6E5))
            binding.headView.tvAddress.setTextColor(res.getColor2(R.color.RGB_FFF6E5))
            binding.headView.expandView.setOpenSuffixColor(res.getColor2(R.color.RGB_FFF6E5))
            binding.headView.expandView.setCloseSuffixColor(res.getColor2(R.color.RGB_FFF6E5))
        } else {
            setTextAppearanceRecursive(binding.headView.llyContentInfo, R.style.zz_mine_content_text)
            binding.headView.expandView.setTextColor(res.getColor2(R.color.white))
            binding.headView.tvAddress.setTextColor(res.getColor2(R.color.white))
            binding.headView.expandView.setCloseSuffixColor(res.getColor2(R.color.white))
            binding.headView.expandView.setOpenSuffixColor(res.getColor2(R.color.white))
        }
    }

    /**
     * type "1" means own profile and "0" means visitor. Every section is shown or hidden on each
     * call, and containers are cleared before refilling, so a rebind replaces the old tags and
     * icons instead of adding to them.
     */
    fun bindMineInfo(mineInfoVo: MineInfoVo, type: String, authUid: String) {
        this.authUid = authUid
        this.mineInfo = mineInfoVo
        // A non-null userMemberState decides vip on its own. Otherwise level and status must both
        // match: with a null state, level 2 and status 1 give true, while level 2 and status 0
        // give false.
        this.vip = mineInfoVo.userMemberState?.let {
            UserIdentity.isVip(it)
        } ?: (mineInfoVo.memberLevel == 2 && mineInfoVo.memberStatus == 1)
        // The same three inputs are resolved into a style code, which the order and business
        // panels receive.
        this.memberStateCode = IdentityStyle.resolveIdentity(
            mineInfoVo.userMemberState,
            mineInfoVo.memberLevel,
            mineInfoVo.memberStatus
        )
        // Assigned before the sections run, because the margin, colors and tracking below compare
        // this.type.
        this.type = type

        // 处理dot1的显示逻辑
        val hasAuth = !ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.certifiedIdenties)
        // Dot1 separates a group: it is visible when any one of identity, advantages, services or
        // an inviter nickname is present. The nickname check is done through
        // ServiceRegistry.strings.isBlank.
        val hasAdvantages = !ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.advantagesIntroduction)
        val hasService = !ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.serviceabilities)
        val hasInviter = !ServiceRegistry.strings.isBlank(mineInfoVo.inviter?.nickname, true)

        if (hasAuth || hasAdvantages || hasService || hasInviter) {
            binding.headView.viewDot1.visibility = View.VISIBLE
        } else {
            binding.headView.viewDot1.visibility = View.GONE
        }

        // 处理dot2的显示逻辑
        if (ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.contactInformations)) {
            // Dot2 follows the contact list alone.
            binding.headView.viewDot2.visibility = View.GONE
        } else {
            binding.headView.viewDot2.visibility = View.VISIBLE
        }

        // 显示expandview
        if (mineInfoVo.personalDescription.isNullOrEmpty()) {
            binding.headView.expandView.visibility = View.GONE
        } else {
            binding.headView.expandView.visibility = View.VISIBLE
            // The own profile gets a 4dp top margin and visitors 16dp. The margin is only changed
            // when the existing params are MarginLayoutParams.
            binding.headView.expandView.setOriginalText(mineInfoVo.personalDescription)

            // 动态设置ExpandableTextView的top margin
            val params =
                binding.headView.expandView.layoutParams as? MarginLayoutParams
            if (params != null) {
                params.topMargin =
                    if (this.type == "1") 4.dpToPx else 16.dpToPx
                binding.headView.expandView.layoutParams = params
            }
        }

        // 显示认证身份信息
        if (ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.certifiedIdenties)) {
            binding.headView.llyIdentify.visibility = GONE
        } else {
            // Clearing first keeps repeated binds from stacking old identity tags under the new
            // "身份：" label.
            binding.headView.llyIdentify.removeAllViews()
            addTagView(binding.headView.llyIdentify,"身份：")
            binding.headView.llyIdentify.visibility = VISIBLE
            mineInfoVo.certifiedIdenties?.let {
                val constext = context
                for (i in it.indices) {
                    val tv = TextView(constext)
                    // Each identity tag is wrap-content with a 10dp right margin, so consecutive
                    // tags are spaced apart.
                    val lp = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    lp.rightMargin = ServiceRegistry.dimens.dp2px(10f)
                    tv.layoutParams = lp
                    // A non-empty name gets one trailing space, so "A" becomes "A "; a null or
                    // empty name gives an empty tag text.
                    tv.text = it.get(i).identityName.let { name ->
                        if (name.isNullOrEmpty()) {
                            ""
                        } else {
                            it.get(i).identityName + " "
                        }
                    }
                    val pics = it[i].auditPics
                    // Only identities with audit pictures become tappable and rich. The rest stay
                    // as plain text with no listener.
                    if (!ServiceRegistry.collections.isCollectionEmpty(pics)) {
                        tv.setOnClickListener(SharedListClickListener(constext, pics!!))
                        // 根据类型设置不同颜色
                        val textColor: Int
                        val underlineColor: Int

                        val resources = ServiceRegistry.resources
                        // Own profile: vip gives cream text with a RGB_C19257 detail link, non-vip
                        // gives white text with a RGB_3C4AFF link. A visitor gets RGB_111111 for
                        // both parts.
                        if (this.type == "1") {
                            if (vip) {
                                textColor =
                                    resources.getColor2(R.color.RGB_FFF6E5)
                                underlineColor =
                                    resources.getColor2(R.color.RGB_C19257)
                            } else {
                                textColor =
                                    resources.getColor2(R.color.white)
                                underlineColor =
                                    resources.getColor2(R.color.RGB_3C4AFF)
                            }
                        } else {
                            textColor =
                                resources.getColor2(R.color.RGB_111111)
                            underlineColor =
                                resources.getColor2(R.color.RGB_111111)
                        }

                        // The icon choice depends only on vip, not on type.
                        val drawableId =
                            if (vip) R.drawable.ic_personal_auth_vip else R.drawable.ic_identify_normal

                        // 创建富文本对象
                        val nameSpan = SpannableString(tv.text.toString() + " ")
                        val detailSpan = SpannableString(" 详情")
                        val iconSpan = SpannableString(" ")

                        // 设置名称颜色
                        nameSpan.setSpan(
                            ForegroundColorSpan(textColor),
                            0,
                            nameSpan.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // 设置详情颜色和下划线
                        detailSpan.setSpan(
                            ForegroundColorSpan(underlineColor),
                            0,
                            detailSpan.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The underline starts at index 1, so the leading space of " 详情" is not
                        // underlined.
                        detailSpan.setSpan(UnderlineSpan(), 1, detailSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // 设置图标
                        val drawable = ContextCompat.getDrawable(constext, drawableId)
                        if (drawable != null) {
                            // An ImageSpan draws its drawable inside the drawable's bounds, so the
                            // bounds are set to its intrinsic size. If the drawable is missing,
                            // the icon slot stays a plain space.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            iconSpan.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        // 组合所有富文本片段
                        val spannable = android.text.SpannableStringBuilder()
                        spannable.append(nameSpan)
                        spannable.append(iconSpan)
                        spannable.append(detailSpan)

                        tv.text = spannable
                        // LinkMovementMethod lets clickable spans in the text receive taps.
                        tv.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                    }

                    binding.headView.llyIdentify.addView(tv)
                }
            }
        }

        // 显示优势信息
        if (ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.advantagesIntroduction)) {
            binding.headView.llyAdvantages.visibility = GONE
        } else {
            // Tags are built by TextHelper.TagViewBuilder after the "优势：" label. The fourth
            // argument is false here and true for services; the last argument is whether this is
            // the own profile.
            binding.headView.llyAdvantages.removeAllViews()
            addTagView(binding.headView.llyAdvantages,"优势：")
            binding.headView.llyAdvantages.visibility = VISIBLE
            mineInfoVo.advantagesIntroduction?.let {
                TextHelper.TagViewBuilder
                    .addServiceTags(
                        context,
                        binding.headView.llyAdvantages,
                        it,
                        false,
                        this.vip,
                        type == "1"
                    )
            }
        }

        // 显示服务能力信息
        if (ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.serviceabilities)) {
            binding.headView.llyServiceAbilities.visibility = GONE
        } else {
            // Same pattern as advantages, except the visibility is set before the container is
            // cleared; the order makes no visible difference.
            binding.headView.llyServiceAbilities.visibility = VISIBLE
            binding.headView.llyServiceAbilities.removeAllViews()
            addTagView(binding.headView.llyServiceAbilities,"服务：")
            mineInfoVo.serviceabilities?.let {
                TextHelper.TagViewBuilder
                    .addServiceTags(
                        context,
                        binding.headView.llyServiceAbilities,
                        it,
                        true,
                        this.vip,
                        type == "1"
                    )
            }
        }

        // The tip text is filled whenever the profile is not marked complete. It uses the server
        // tips when non-empty and the fixed Chinese message otherwise.
        if (mineInfoVo.personInfoPerfectDegree?.completed == true) {
            binding.headView.tvInfoTips.visibility = GONE
        } else {
            if (this.type == "1") {
                binding.headView.tvInfoTips.visibility = View.GONE
            } else {
                binding.headView.tvInfoTips.visibility = View.GONE
            }
            binding.headView.tvInfoTips.text = mineInfoVo.personInfoPerfectDegree?.tips.let {
                if (it.isNullOrEmpty()) {
                    "用户信息不全，其他同行无法搜索到您，请补充"
                } else {
                    mineInfoVo.personInfoPerfectDegree?.tips
                }
            }
        }

        // With no inviter object this block is skipped, so llyReferrer and the avatar keep
        // whatever state they already had.
        mineInfoVo.inviter?.let {
            if (it.nickname.isNullOrEmpty()) {
                binding.headView.llyReferrer.visibility = GONE
            } else {
                binding.headView.llyReferrer.visibility = VISIBLE
            }

            // 设置推荐人信息
            binding.headView.tvReferrerName.text = if (it.nickname.isNullOrEmpty()) "" else it.nickname
            binding.headView.tvReferrerName.setTextColor(
                if (vip) ServiceRegistry.resources
                    .getColor2(R.color.RGB_FFF6E5) else ServiceRegistry.resources
                    .getColor2(R.color.white)
            )
            binding.headView.tvReferrer.setTextColor(
                if (vip) ServiceRegistry.resources
                    .getColor2(R.color.RGB_FFF6E5) else ServiceRegistry.resources
                    .getColor2(R.color.white)
            )

            // A null photo URL is passed as an empty string.
            ImageUrlUtils.loadImage(binding.headView.zzInviter, it.profilePhoto ?: "")

            // Only member level 2 gets the level1 avatar ring; every other level, including null,
            // gets level0.
            if (it.memberLevel != 2) {
                binding.headView.ivInviterCover.setImageResource(R.drawable.ic_avatar_circle_level0)
            } else {
                binding.headView.ivInviterCover.setImageResource(R.drawable.ic_avatar_circle_level1)
            }
        }


        // The order panel is shown only when functionalDomainV2 is non-empty. The title is set
        // only when dataTitle is non-null.
        if (mineInfoVo.myOrderData?.functionalDomainV2.isNullOrEmpty().not()) {
            binding.headView.orderView.visibility = VISIBLE
            mineInfoVo.myOrderData?.let {
                it.dataTitle?.let { title ->
                    binding.headView.orderView.setTitle(title, memberStateCode)
                }
                it.functionalDomainV2?.let { data ->
                    binding.headView.orderView.setData(data, memberStateCode, authUid, higerfromrubikid, this.type == "1")
                }
            }
        } else {
            binding.headView.orderView.visibility = GONE
        }

        // The business panel follows myBusinessList; the whole myBusinessData object is passed
        // along with the same style code, uid and ownership flag.
        if (mineInfoVo.myBusinessData?.myBusinessList.isNullOrEmpty().not()) {
            binding.headView.businessView.visibility = VISIBLE
            mineInfoVo.myBusinessData?.let {
                binding.headView.businessView.setBusinessData(it, memberStateCode, authUid, higerfromrubikid, this.type == "1")
            }
        } else {
            binding.headView.businessView.visibility = GONE
        }

        // Tracking is bound to the address view with section "203" and belongcallType "4", which
        // sets it apart from the contact icons (1, 2, 3, 5).
        if (mineInfoVo.storeAddress.let { it.isNullOrEmpty() }) {
            binding.headView.tvAddress.visibility = GONE
        } else {
            binding.headView.tvAddress.visibility = VISIBLE

            val address = mineInfoVo.storeAddress

            // 进行埋点信息的设置
            ZPMManager.bindSectionSortParams(
                binding.headView.tvAddress,
                "203",
                0,
                "",
                ClickCommonParams.Builder()
                    .apply {
                        // The tracking map records the owner uid, the type string as "ismy", and
                        // the membership as "2" or "1".
                        extraCustomParams = mutableMapOf("belonguid" to authUid,"ismy" to type,"membertype" to if(vip) "2" else "1","belongcallType" to "4")
                    }
                    .build()
            )

            // 创建SpannableStringBuilder
            val ssb = android.text.SpannableStringBuilder()

            // 创建复制文本
            val copyText = "  复制"
            // "  复制" has length 4. The color and the CopyableSpan cover all of it, so the leading
            // spaces are tappable too; the underline starts at index 1, so only the first space is
            // left bare.
            val copySpannable = SpannableString(copyText)

            // 创建地址文本
            val addressSpannable = SpannableString(address)

            // 设置复制文本的颜色和下划线
            copySpannable.setSpan(ForegroundColorSpan(ServiceRegistry.resources.getColor2(R.color.RGB_3C4AFF)), 0, copySpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            copySpannable.setSpan(UnderlineSpan(), 1, copySpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置复制文本的点击事件
            copySpannable.setSpan(CopyableSpan(address), 0, copySpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 组合文本
            ssb.append(addressSpannable)
            // The address text keeps the view's text color and only the copy suffix is recolored,
            // so the final text reads like "<address>  复制".
            ssb.append(copySpannable)

            binding.headView.tvAddress.text = ssb
            // LinkMovementMethod lets the CopyableSpan on the suffix be tapped.
            binding.headView.tvAddress.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }

        if (ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.contactInformations)) {
            binding.headView.flExtendValueMore.visibility = GONE
        } else {
            binding.headView.flExtendValueMore.visibility = VISIBLE
            // Contact icons are 40dp squares with a 10dp left margin. One
            // FlexboxLayout.LayoutParams object is shared by every item, so changing it changes
            // all items.
            val sizeInPx = ServiceRegistry.dimens.dp2px(40f)
            val leftMarginInPx = ServiceRegistry.dimens.dp2px(10f)

            // 动态设置FlexboxLayout.LayoutParams
            val params = FlexboxLayout.LayoutParams(sizeInPx, sizeInPx)
            params.leftMargin = leftMarginInPx
            // The flex container is cleared so a rebind does not append a second set of icons.
            binding.headView.flExtendValueMore.removeAllViews()
            mineInfoVo.contactInformations?.forEach {
                // Inflating with a null parent attaches no layout params, which is why the shared
                // params are assigned to the view below.
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_contru_info_item, null)
                // Captured before the builder lambda so the tracking map uses this bind's owner,
                // type and membership.
                val belonguid = authUid
                val ismy = type
                val membertype = if(vip) "2" else "1"
                // A null entry or view skips the tracking and icon setup, but the click listener
                // and addView below still run for it.
                if (it != null && view != null) {
                    view.layoutParams = params
                    val iv = view.findViewById<ZZSimpleDraweeView>(R.id.iv_icon)

                    // 为ImageView设置ZPM埋点
                    ZPMManager.bindSectionSortParams(
                        iv,
                        "203",
                        0,
                        "",
                        ClickCommonParams.Builder()
                            .apply {
                                // Contact types map to belongcallType as MOBILE 1, WECHAT_NUM 2,
                                // WECHAT_GROUP 3 and DOUYIN 5; any other type gives an empty
                                // string.
                                extraCustomParams = mutableMapOf("belonguid" to belonguid,"ismy" to ismy,"membertype" to membertype,"belongcallType" to when (it.type) {
                                    "MOBILE" -> "1"
                                    "WECHAT_NUM" -> "2"
                                    "WECHAT_GROUP" -> "3"
                                    "DOUYIN" -> "5"
                                    else -> ""
                                }
                                )
                            }
                            .build()
                    )

                    // The icon is loaded only when one is provided; otherwise the inflated default
                    // is left in place.
                    if (null != it.icon) {
                        ImageUrlUtils.loadImage(iv, it.icon!!)
                    }
                }

                // 设置点击事件
                view.setOnClickListener(
                    ContactInfoClickListener(
                        this,
                        it
                    )
                )

                // flExtendValue is hidden once for each added item; the effect is the same as
                // hiding it once.
                binding.headView.flExtendValueMore.addView(view)
                binding.headView.flExtendValue.visibility = View.GONE
                binding.headView.flExtendValueMore.visibility = View.VISIBLE
            }
        }

        // With no updates a placeholder takes the marquee's place.
        if (ServiceRegistry.collections.isCollectionEmpty(mineInfoVo.recentUpdates)) {
            binding.headView.marqueeTextView.visibility = GONE
            binding.headView.placeholderTextView.visibility = VISIBLE
        } else {
            binding.headView.placeholderTextView.visibility = GONE
            binding.headView.marqueeTextView.visibility = VISIBLE
            val result = StringBuilder()
            mineInfoVo.recentUpdates?.let {
                // Entries are joined with " | ": ["a","b","c"] becomes "a | b | c". The text is
                // only assigned at the last index, which the non-empty branch always reaches.
                for (i in 0 until it.size) {
                    if (i == it.size - 1) {
                        result.append(it[i])
                        binding.headView.marqueeTextView.text = result.toString()
                    } else {
                        result.append(it[i])
                        result.append(" | ")
                    }
                }
            }
        }

        // Visitor styling: dark RGB_111111 text on an RGB_F7F6F6 background, with address and
        // content containers shown.
        if (type == "0") {
            binding.headView.llyContentContainer.visibility = View.VISIBLE
            binding.headView.llyAddress.visibility = View.VISIBLE

            setTextAppearanceRecursive(binding.headView.llyContentInfo, R.style.zz_mine_content_text_vip_customer)

            binding.headView.expandView.setTextColor(ServiceRegistry.resources.getColor2(R.color.RGB_111111))
            binding.headView.tvAddress.setTextColor(ServiceRegistry.resources.getColor2(R.color.RGB_111111))
            binding.headView.expandView.setOpenSuffixColor(ServiceRegistry.resources.getColor2(R.color.RGB_111111))
            binding.headView.expandView.setCloseSuffixColor(ServiceRegistry.resources.getColor2(R.color.RGB_111111))


            // This hides the order and business panels for visitors even when the data above made
            // them visible.
            binding.headView.orderView.visibility = View.GONE
            binding.headView.businessView.visibility = View.GONE

            binding.headView.llyParent.setBackgroundResource(R.color.RGB_F7F6F6)
        } else if (type == "1") {
            // Own-profile styling: applyVipStyle picks the text colors, address and content
            // containers are hidden, and the background and dot colors follow vip. Any other type
            // string skips styling entirely.
            applyVipStyle(vip)

            binding.headView.llyAddress.visibility = View.GONE
            binding.headView.llyContentContainer.visibility = View.GONE
            if (vip){
                binding.headView.llyParent.setBackgroundResource(R.color.RGB_281A15)
                binding.headView.viewDot2.setBackgroundColor(ServiceRegistry.resources.getColor2(R.color.RGB_33FFCDAE))
                binding.headView.viewDot1.setBackgroundColor(ServiceRegistry.resources.getColor2(R.color.RGB_33FFCDAE))
            } else {
                binding.headView.llyParent.setBackgroundResource(R.color.RGB_343437)
                binding.headView.viewDot2.setBackgroundColor(ServiceRegistry.resources.getColor2(R.color.RGB_72DEDEDE))
                binding.headView.viewDot1.setBackgroundColor(ServiceRegistry.resources.getColor2(R.color.RGB_72DEDEDE))
            }
        }
    }

    /**
     * 跳转用户详情
     */
    fun openUserDetail() {
        // status is "1" when the inviter is the logged-in user, otherwise "0". It is sent as
        // "arg_status" with the inviter uid as "targetUid".
        val uid = mineInfo?.inviter?.uid
        val loginUid = LoginInfoService.getInstance().uid
        val status = if (ServiceRegistry.strings.isEqual(uid, loginUid)) "1" else "0"

        // The route group "core", page "userDetail" and action "jump" select the destination, and
        // the route starts from the current activity held by ServiceRegistry.resources.
        val bus = RouteDispatcher.newBus()
        bus.group = "core"
        bus.page = "userDetail"
        bus.action = "jump"
        bus.putString("arg_status", status)
            .putString("targetUid", mineInfo?.inviter?.uid)
            .jumpFromContext(
                ServiceRegistry.resources.currentActivity
            )
    }

    /**
     * 递归设置所有子View的TextAppearance样式
     *
     * @param viewGroup 要设置样式的ViewGroup
     * @param styleResId 样式资源ID
     */
    fun setTextAppearanceRecursive(viewGroup: ViewGroup, styleResId: Int) {
        // Depth-first walk over descendants only; the group passed in is not restyled itself.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)

            // 如果子View是TextView或其子类，直接设置样式
            if (child is TextView) {
                // Because a TextView is styled and not descended into, only ViewGroup children are
                // recursed.
                child.setTextAppearance(styleResId)
            }
            // 如果子View是ViewGroup，递归设置其子View的样式
            else if (child is ViewGroup) {
                setTextAppearanceRecursive(child, styleResId)
            }
        }
    }

    /**
     * Exposes the inner header binding so callers can reach its views directly.
     */
    fun getView(): LayoutMineContentBinding {
        return binding.headView
    }

    fun setArguments(bundle: Bundle?) {
        // Injection is handed to RouteDispatcher.injectParams with this view as the target; a null
        // bundle is passed through unchanged.
        RouteDispatcher.injectParams(this, bundle)
    }

    fun setOnImageItemClick(listener: OnImageItemClickListener) {
        imageItemClickListener = listener
    }

    fun setOnProfileContactClickListener(listener: ContactClickListener) {
        profileContactClickListener = listener
    }

    /**
     * Declares no members; an instance is only stored in imageItemClickListener.
     */
    interface OnImageItemClickListener {
    }
}
