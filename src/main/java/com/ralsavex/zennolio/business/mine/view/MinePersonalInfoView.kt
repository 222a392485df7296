/*
 * Renders a profile header from a MineInfoVo: avatar, nickname, member number, record items,
 * business categories, certified labels, the reliability button, the tag button and an expand/fold
 * control. bindInfo(mineInfoVo, isMy, authUid) first derives memberType and isVip, which the later
 * color, background and tracking steps read, so it has to run before them and before
 * bindFraternityLabels. A second path turns FraternityAuthLabelsVo items into timed danmaku
 * entries whose icons load asynchronously through Glide. Most taps go to listener objects that are
 * given this view, and reset and release clear the label and danmaku state.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.vo.AIProfileEnterVo
import com.ralsavex.zennolio.business.mine.vo.AddressRanklistVo
import com.ralsavex.zennolio.business.mine.vo.FraternityAuthLabelsVo
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.zennolio.business.mine.vo.ReliableBtn
import com.ralsavex.zennolio.business.mine.vo.UserRecordsVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.danmaku.advanced.AdvancedDanmakuData
import com.ralsavex.zennolio.danmaku.advanced.DiggData
import com.ralsavex.zennolio.databinding.LayoutMinePersonalTitleBinding
import com.ralsavex.zennolio.userpermission.config.UserIdentity
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.ClickCommonParams
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zzrouter.annotation.RouteParam
import app.base.util.ServiceRegistry
import app.findpeer.span.TextHelper
import app.mine.footer.AdjustFlexboxMarginRunnable
import app.mine.footer.CertifyClickListener
import app.mine.footer.DiggImageLoadListener
import app.mine.footer.InfoCallbackClickListener
import app.mine.footer.MemberLevelClickListener
import app.mine.footer.SettingsGuardClickListener
import app.mine.footer.SettingsOrPhotoClickListener
import app.callback.DataItem
import app.callback.ItemClickListener
import app.dialog.promotion.IdentityStyle
import app.util2.ImageUrlUtils
import app.util2.UrlParamUtils
import danmaku.control.DanmakuController
import danmaku.control.DanmakuEventListener
import app.hero.club.danmaku.advanced.render.digg.text.TextMarker
import app.permission.PermissionChecker
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter

@RouteParam
open class MinePersonalInfoView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?
) : HeroLinearLayout(context, attr),
    ItemClickListener {

    /**
     * Of these callbacks, this class only invokes onExpandChanged, from setExpandAndFold, whenever
     * a bind or a tap on clExpand changes the state.
     */
    interface ExpandListener {
        fun onExpandChanged(isExpanded: Boolean)
        fun onReset()
        fun onShow()
        fun onHide()
        fun onExpandClick()
    }

    /**
     * Set through setOnImageItemClick; while null, expand changes are applied to the view without
     * notifying anyone.
     */
    internal var expandListener: ExpandListener? = null

    /**
     * 靠谱认证操作：primary 为认证靠谱，secondary 为不靠谱，由所在页面设置
     */
    interface ActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    var actionListener: ActionListener? = null

    var danmakuEventListener: DanmakuEventListener? = null

    var danmakuController: DanmakuController? = null

    /**
     * Holds the same list object that generateData received, not a copy, so reset() clearing it
     * also empties the caller's list.
     */
    var fraternityLabels: MutableList<FraternityAuthLabelsVo>? = null

    /**
     * Rebuilt by bindFraternityLabels and emptied by reset(); a null label list leaves the old
     * contents in place.
     */
    var danmakuList: MutableList<AdvancedDanmakuData> = mutableListOf()

    /**
     * Assigned in init before initClick runs, so every binding access after construction finds it
     * set.
     */
    internal lateinit var binding: LayoutMinePersonalTitleBinding

    internal val targetIdKey = "targetId"

    internal val needHideHeadKey = "needHideHead"

    /**
     * Forwarded to each record item in fillUserRecords and into the AI click tracking map.
     */
    @RouteParam(name = "higerfromrubikid")
    internal val higerfromrubikid: String = ""

    /**
     * Replaced with a fresh decode on every generateData call.
     */
    private var bitmap: Bitmap? = null

    private var labelCount = 0

    init {
        // View.inflate with this as root attaches the layout to this view and returns the root, so
        // the binding is made over this view's own children.
        binding = LayoutMinePersonalTitleBinding.bind(
            inflate(context, R.layout.layout_mine_personal_title, this)
        )
        // Must follow the binding assignment, because every listener is attached through binding.
        initClick()
    }

    private fun initClick() {
        binding.headView.zzUserHeader.setOnClickListener(SettingsOrPhotoClickListener(this))
        binding.headView.tvUserName.setOnClickListener(SettingsGuardClickListener(this))
        binding.headView.heroMineTag.onItemClick = this
        // Area-rank taps from heroMineTag arrive in onItemClick below.
        binding.headView.tvTagManager.setOnClickListener(InfoCallbackClickListener(this))
        binding.headView.zzLevel.setOnClickListener(MemberLevelClickListener(this))
        binding.headView.tvReliable.setOnClickListener(CertifyClickListener(this))
        binding.headView.clExpand.setOnClickListener {
            // This passes the toggled state, which setExpandAndFold then stores.
            setExpandAndFold(!isExpanded)
        }
    }

    /**
     * Set back to true by every bindInfo before setExpandAndFold, so a fresh bind starts expanded.
     */
    private var isExpanded = false
    /**
     * Methods compare this with "0" and "1"; an unexpected value takes the edit branch in bindInfo
     * but changes nothing in bindExpandButton or bindTagButton.
     */
    internal var isMy = "1"
    private var isVip = false
    internal var authUid = ""
    /**
     * Stays -1 until bindInfo derives it; a clExpand tap before any bind passes -1 to setExpanded.
     */
    private var memberType : Int = -1

    var mMineInfoVo : MineInfoVo? = null

    /**
     * Called by bindInfo with true on each bind and by clExpand taps with the flipped flag;
     * memberType is handed to clExpand together with the state.
     */
    private fun setExpandAndFold(isExpand: Boolean) {
        binding.headView.clExpand.setExpanded(isExpand, memberType)
        // Stores the state that was passed to the view, so the flag and listener match it.
        isExpanded = isExpand
        expandListener?.onExpandChanged(isExpanded)
    }

    /**
     * release() sets this and nothing in this class clears it, so every later reset() call skips
     * danmakuController.start().
     */
    var released = false

    /**
     * Clears labels and danmaku, then restarts the controller unless released. The bitmap is recycled before its
     * reference is cleared, so no recycled bitmap stays reachable. release() also routes through
     * here.
     */
    fun reset() {
        labelCount = 0
        fraternityLabels?.clear()
        danmakuController?.reset()
        // The controller is started again right after reset unless the view has been released.
        // Only the listener gets detached.
        if (!released) danmakuController?.start()
        danmakuList.clear()
        bitmap?.recycle()
        danmakuEventListener?.let { danmakuController?.removeAdvancedDanmakuListener(it) }
        bitmap = null
    }

    /**
     * Sets released before calling reset(), which is what makes this reset skip the controller
     * restart.
     */
    open fun release() {
        released = true
        reset()
    }

    fun setOnImageItemClick(listener: ExpandListener) {
        expandListener = listener
    }

    fun setAuthUid(authUid: String) {
        this.authUid = authUid
    }

    /**
     * Pads the number with one space on each side, e.g. "1024" becomes " 1024 "; a null or empty
     * number hides tvNo.
     */
    private fun setMemberNo(mineInfoVo: MineInfoVo) {
        if (mineInfoVo.memberNo.isNullOrEmpty()) {
            binding.headView.tvNo.isVisible = false
        } else {
            binding.headView.tvNo.isVisible = true
            binding.headView.tvNo.text = " " + mineInfoVo.memberNo + " "
            IdentityStyle.getMemberNoBgColors(memberType)
            IdentityStyle.getMemberNoTextColor(memberType)
        }
    }

    /**
     * Stores isMy and authUid first because fillUserRecords and the tracking maps read them later
     * in this same call. For isVip, a non-null userMemberState decides through UserIdentity.isVip;
     * otherwise only memberLevel 2 with memberStatus 1 counts, so level 2 with status 0 is not
     * VIP.
     */
    fun bindInfo(mineInfoVo: MineInfoVo, isMy: String, authUid: String) {
        mMineInfoVo = mineInfoVo
        this.isMy = isMy
        this.authUid = authUid

        // memberType feeds the IdentityStyle color lookups, clExpand, the age icon and the
        // tracking type, so it must be set before any of them.
        memberType = IdentityStyle.getMemberType(
            mineInfoVo.userMemberState,
            mineInfoVo.memberLevel,
            mineInfoVo.memberStatus
        )
        //设置是否是VIP的状态
        isVip = if (mineInfoVo.userMemberState != null) UserIdentity.isVip(
            mineInfoVo.userMemberState
        ) else mineInfoVo.memberLevel == 2 && mineInfoVo.memberStatus == 1

        //默认都是展开
        isExpanded = true
        //设置头像
        mineInfoVo.profilePhoto?.let { url ->
            binding.headView.rlHead.isVisible = true
            // Runs only for a non-null URL; with null, rlHead visibility and the old image stay as
            // an earlier bind left them.
            ImageUrlUtils.loadImage(binding.headView.zzUserHeader, url)
        }
        mineInfoVo.avatarFrame?.let { frame ->
            ImageUrlUtils.loadImage(binding.headView.ivHeadBottom, frame)
        }

        //设置用户记录
        mineInfoVo.userRecords?.let { userRecordsList ->
            fillUserRecords(userRecordsList, memberType)
        }

        //昵称
        if (!mineInfoVo.nickname.isNullOrEmpty()) {
            binding.headView.tvUserName.text = mineInfoVo.nickname
        } else {
            // A null or empty nickname clears the text, replacing any earlier name.
            binding.headView.tvUserName.text = ""
        }
        binding.headView.tvUserName.setTextColor(IdentityStyle.getIdentityTextColor(memberType))

        //同城标识

        binding.headView.layoutSameCity.isVisible =
            isMy == "0" && mineInfoVo.sameCity == 1

        //可靠标签

        if (ServiceRegistry.stringUtils.isEqual(isMy, "1")) {
            // bindExpandButton runs later in this method and sets tvReliable visibility again for
            // "0" and "1", so its choice is the one that remains.
            binding.headView.tvReliable.isVisible = false
        } else {
            // The label is shown only for a non-empty btnName; the two-argument call below
            // resolves to the private overload, which only attaches tracking params.
            binding.headView.tvReliable.text =
                if (mineInfoVo.reliableBtn?.btnName.isNullOrEmpty()) "" else mineInfoVo.reliableBtn?.btnName
            binding.headView.tvReliable.isVisible =
                !mineInfoVo.reliableBtn?.btnName.isNullOrEmpty()
            mineInfoVo.reliableBtn?.let { reliableBtn ->
                    bindReliableButton(reliableBtn,memberType)
            }
        }

        //编辑资料入口

        if (isMy == "0") {
            binding.headView.llyMineEdit.isVisible = false
            binding.headView.editInfoNotify.isVisible = false
        } else {
            // Any isMy other than "0", including unexpected values, reaches this edit branch.
            binding.headView.llyMineEdit.isVisible = true
            binding.headView.editInfoNotify.isVisible = true
            binding.headView.llyMineEdit.setOnItemClick(onItemClick)
            binding.headView.editInfoNotify.setOnItemClick(onItemClick)
            binding.headView.llyMineEdit.showInfo(mineInfoVo, "edit_info")
            binding.headView.editInfoNotify.showInfo(mineInfoVo, "edit_tip")
        }

        //显示简介或者用户表现

        setExpandAndFold(isExpanded)

        //会员标签
        mineInfoVo.memberLevelPic
            .takeIf { !it.isNullOrEmpty() }
            ?.also {
                // When memberLevelPic is null or empty, zzLevel visibility is not touched and
                // keeps its previous state.
                binding.headView.zzLevel.isVisible = true
                com.bumptech.glide.Glide.with(context).load(mineInfoVo.memberLevelPic)
                    .into(binding.headView.zzLevel)
            }

            setMemberNo(mineInfoVo)

            binding.headView.iconUserAge.fillData(
                mineInfoVo.platformDuration,
                memberType
            )
            mineInfoVo.honorLabelList

            mineInfoVo.uid
            //暂不添加点赞
            addLike()

            // A null list skips setRankList, leaving any ranks from an earlier bind.
            mineInfoVo.addressRanklist?.let { addressRanklist ->
                bindAreaRank(addressRanklist)
            }

        // Single-argument private overload that fills the real-name and company line.
        bindInfo(mineInfoVo)

        bindMainProductCates(mineInfoVo)

        bindPlatformCertifiedLabels(mineInfoVo)

        // The single MineInfoVo argument picks the public overload, which styles tvReliable's
        // background and text color.
        bindReliableButton(mineInfoVo)

        //管理标签和修改标签

        bindTagButton(memberType, isMy)

        //管理用户表现和简介

        bindExpandButton(mineInfoVo, isMy)

        // Picks the header background from the isVip flag computed at the top of this method, not
        // from memberType.
        if (this.isVip) {
            binding.headView.layoutUserInfo.setBackgroundResource(R.drawable.bg_mine_title_vip)
        } else {
            binding.headView.layoutUserInfo.setBackgroundResource(R.drawable.bg_mine_title_normal)
        }
    }

    /**
     * Rebuilds the flexbox from scratch on each call, and an empty list hides it. A single
     * LayoutParams instance is shared by every item; with 4 records its basis is 0.25 - 0.001 =
     * 0.249. The margin adjustment is posted on rlHead in both branches, so it runs on a later
     * main-thread pass after this change.
     */
    private fun fillUserRecords(userRecords: List<UserRecordsVo>, identity: Int?) {
        if (ServiceRegistry.displayUtils.isListEmpty(userRecords)) {
            binding.headView.flexboxLayout.isVisible = false
        } else {
            binding.headView.flexboxLayout.removeAllViews()
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 每项平分一行宽度，略减一点避免换行
            params.flexBasisPercent = 1f / userRecords.size - 0.001f
            binding.headView.flexboxLayout.isVisible = true
            for (index in userRecords.indices) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_myself_records_item, null)
                TextHelper.ServiceTagUtil.fillRecordItem(
                    userRecords[index], view, params,
                    authUid, isMy, identity, higerfromrubikid
                )
                binding.headView.flexboxLayout.addView(view)
            }
        }
        binding.headView.rlHead.post(AdjustFlexboxMarginRunnable(this))
    }

    /**
     * Shows the business row only when mainProductCates has items, coloring its title by
     * memberType before TextHelper fills the container.
     */
    private fun bindMainProductCates(t: MineInfoVo) {
        if (ServiceRegistry.displayUtils.isListEmpty(t.mainProductCates)) {
            binding.headView.llyBusiness.isVisible = false
        } else {
            binding.headView.llyBusiness.isVisible = true
            binding.headView.tvMainBusiness.setTextColor(IdentityStyle.getIdentityTextColor(memberType))
            t.mainProductCates?.let { mainProductCates ->
                TextHelper.ServiceTagUtil.fillMainProductCatesContainerView(
                    context, binding.headView.llyContainer,
                    mainProductCates, memberType
                )
            }
        }
    }

    /**
     * Clears the container before refilling so repeated binds do not stack labels; a null or empty
     * list hides it instead.
     */
    private fun bindPlatformCertifiedLabels(t: MineInfoVo) {
        if (t.platformCertifiedLabels.isNullOrEmpty()) {
            binding.headView.platFormCzertifiedLabels.isVisible = false
        } else {
            binding.headView.platFormCzertifiedLabels.isVisible = true
            t.platformCertifiedLabels?.let {
                binding.headView.platFormCzertifiedLabels.removeAllViews()
                TextHelper.ServiceTagUtil.fillPlatformCertifiedLabelsContainerView(
                    context,
                    binding.headView.platFormCzertifiedLabels,
                    it,
                    memberType
                )
            }
        }
    }

    /**
     * Hides the info line only when realName, enterpriseName, companyPosition and region are all
     * null or empty; otherwise TextHelper builds the text together with both certification flags.
     */
    private fun bindInfo(t: MineInfoVo) {
        if (t.realName.isNullOrEmpty() && t.enterpriseName.isNullOrEmpty()
            && t.companyPosition
                .isNullOrEmpty() && t.companyPosition.isNullOrEmpty() && t.region
                .isNullOrEmpty()
        ) {
            binding.headView.llyInfo.isVisible = false
        } else {
            binding.headView.llyInfo.isVisible = true
            TextHelper.fillUserInfoTextView(
                t.realName, t.realPersonCertified, t.enterpriseName,
                t.enterpriseCertified, t.companyPosition,
                t.region, binding.headView.tvInfo, memberType
            )
        }
    }

    /**
     * Runs near the end of bindInfo: "0" shows tvReliable and hides clExpand, "1" does the
     * reverse, and any other value changes nothing.
     */
    fun bindExpandButton(t: MineInfoVo, isMy: String) {
        if (isMy == "0") {
            binding.headView.tvReliable.isVisible = true
            binding.headView.clExpand.isVisible = false
        } else if (isMy == "1") {
            binding.headView.clExpand.isVisible = true
            binding.headView.tvReliable.isVisible = false
            expendAndFoldButton(t)
        }
    }

    /**
     * Keeps clExpand visible whenever personalDescription has content. Otherwise it is hidden only
     * if certifiedIdenties, advantagesIntroduction and serviceabilities are all empty and the
     * inviter is null or has no nickname, so an empty description with one serviceability stays
     * visible.
     */
    private fun expendAndFoldButton(t: MineInfoVo) {
        val stringUtils = ServiceRegistry.stringUtils
        if (stringUtils.isEmpty(t.personalDescription, true)) {
            val listUtils = ServiceRegistry.displayUtils
            if (listUtils.isListEmpty(t.certifiedIdenties) && listUtils.isListEmpty(t.advantagesIntroduction)
                && listUtils.isListEmpty(t.serviceabilities)
                && (t.inviter == null || stringUtils.isEmpty(t.inviter?.nickname, true))
            ) {
                binding.headView.clExpand.isVisible = false
                return
            }
        }
        binding.headView.clExpand.isVisible = true
    }

    private fun bindAreaRank(t: List<AddressRanklistVo>) {
        binding.headView.heroMineTag.setRankList(t, null)
    }

    fun addLike() {
    }

    /**
     * "0" sets the tag_auth text, "1" sets tag_edit, other values keep the current text; the icon
     * is set in every case.
     */
    fun bindTagButton(identity: Int, inside: String) {
        if (inside == "0") {
            binding.headView.tvTagManager.text = ServiceRegistry.appInfo.getString2(R.string.tag_auth)
        } else if (inside == "1") {
            binding.headView.tvTagManager.text = ServiceRegistry.appInfo.getString2(R.string.tag_edit)
        }
        if (identity == UserIdentity.MEMBER_VIP.value) {
            setTagIcon(binding.headView.tvTagManager, R.drawable.ic_mine_tag_sliver)
        } else {
            setTagIcon(binding.headView.tvTagManager, R.drawable.ic_mine_tag_sliver)
        }
    }

    /**
     * The VIP style here tests memberLevel 2 with memberStatus 1 directly and does not read
     * userMemberState. In either style, btnCode WAIT_CERTIFY gets the first drawable with white
     * text; any other code, null included, gets the second drawable and a colored text.
     */
    fun bindReliableButton(t: MineInfoVo) {
        if (t.memberLevel == 2 && t.memberStatus == 1) {
            binding.headView.tvReliable.setBackgroundResource(
                if (ServiceRegistry.stringUtils.isEqual(t.reliableBtn?.btnCode, "WAIT_CERTIFY")) R.drawable.bg_mine_reliable_vip else R.drawable.bg_mine_reliable_vip_cancel
            )
            binding.headView.tvReliable.setTextColor(if (ServiceRegistry.stringUtils.isEqual(t.reliableBtn?.btnCode, "WAIT_CERTIFY")) ServiceRegistry.appInfo.getColor2(R.color.white)  else ServiceRegistry.appInfo.getColor2(R.color.RGB_D0AC83))
        } else {
            binding.headView.tvReliable.setBackgroundResource(
                if (ServiceRegistry.stringUtils.isEqual(t.reliableBtn?.btnCode, "WAIT_CERTIFY")) R.drawable.bg_mine_reliable_normal else R.drawable.bg_mine_reliable_normal_vancel
            )
            binding.headView.tvReliable.setTextColor(if (ServiceRegistry.stringUtils.isEqual(t.reliableBtn?.btnCode, "WAIT_CERTIFY")) ServiceRegistry.appInfo.getColor2(R.color.white)  else ServiceRegistry.appInfo.getColor2(R.color.RGB_DF4127))
        }
    }

    /**
     * Binds only click tracking for section "102" on tvReliable, with the button name as sortName.
     * sortId is 1 for CANCEL_RELIABLE, 3 for CANCEL_UNRELIABLE, and 0 for WAIT_CERTIFY or any
     * other code.
     */
    private fun bindReliableButton(button: ReliableBtn, identity : Int?) {
        ServiceRegistry.stringUtils.isEqual(mMineInfoVo?.reliableBtn?.btnCode, "CANCEL_RELIABLE")
        // 按钮状态对应的埋点 sortId
        val sortId = when (button.btnCode) {
            "WAIT_CERTIFY" -> 0
            "CANCEL_RELIABLE" -> 1
            "CANCEL_UNRELIABLE" -> 3
            else -> 0
        }
        val builder = ClickCommonParams.Builder()
        builder.sortName = button.btnName
        // authUid and isMy are read here, which is why bindInfo assigns them before this overload
        // is reached.
        builder.extraCustomParams = mutableMapOf(
            "belonguid" to authUid,
            "ismy" to isMy,
            "membertype" to UserIdentity.getTrackType(identity)
        )
        ZPMManager.bindSectionSortParams(binding.headView.tvReliable, "102", sortId, "", builder.build())
    }

    /**
     * Places the icon at the start edge at its intrinsic size, spaced by platformHelper.toInt(6f),
     * and centers the text.
     */
    private fun setTagIcon(textView: TextView, iconRes: Int) {
        val tagIcon = ContextCompat.getDrawable(context, iconRes)
        textView.compoundDrawablePadding = ServiceRegistry.platformHelper.toInt(6f)
        textView.gravity = Gravity.CENTER
        textView.setCompoundDrawablesWithIntrinsicBounds(tagIcon, null, null, null)
    }

    /**
     * Reports the click first, then opens jumpUrl with needHideHead set to "1" by UrlParamUtils.
     */
    fun onAiProfileClick(vo: AIProfileEnterVo) {
        reportAiClick()
        RouteDispatcher.buildBusFromString(UrlParamUtils.appendParam(vo.jumpUrl, needHideHeadKey, "1")).navigate(context)
    }

    private fun reportAiClick() {
        val extra = mutableMapOf(
            "belonguid" to authUid,
            "ismy" to isMy,
            "membertype" to UserIdentity.getTrackType(memberType),
            "higerfromrubikid" to higerfromrubikid
        )
        // linkedMapOf keeps the fixed keys ahead of the extra ones; no keys overlap, so putAll
        // only appends.
        val params = linkedMapOf(
            "pageId" to "Q4866",
            "sectionId" to "100",
            "sortId" to "6",
            "sortName" to "\u4e5d\u5ea6\u5b9d\u5b9dAI\u6309\u94ae"
        )
        params.putAll(extra)
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", params)
    }

    /**
     * Should run after bindInfo, because generateData reads isVip for colors. A null list keeps
     * the old danmakuList and an empty list clears it; in both cases danmakuView is hidden.
     */
    fun bindFraternityLabels(labels: MutableList<FraternityAuthLabelsVo>?) {
        if (labels != null) {
            danmakuList.clear()
            danmakuList.addAll(generateData(labels))
        }
        binding.headView.danmakuView.isVisible = !labels.isNullOrEmpty()
    }

    /**
     * Each call decodes a new bitmap into the field that reset() recycles and keeps labels by
     * reference. Each label gets a TextMarker; when certifiedNum is positive it also gets a
     * vertical bar and a count, e.g. "Pro" with 3 gives "Pro x 3     " and rushedNum 3, while 0
     * gives "Pro ".
     */
    private fun generateData(labels: MutableList<FraternityAuthLabelsVo>): List<AdvancedDanmakuData> {
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_danmaku_vip)
        fraternityLabels = labels
        val dataList = mutableListOf<AdvancedDanmakuData>()
        for (idx in labels.indices) {
            val icon = labels[idx].labelIcon
            //文字展示
            val vipDanmakuData = AdvancedDanmakuData()
            vipDanmakuData.fraternityAuthLabelsVo = labels[idx]
            val vipDiggData = DiggData()
            // Sets this layout's own gravity, once per label.
            gravity = Gravity.CENTER
            vipDiggData.diggState = 1
            val markerI = TextMarker()
            if (labels[idx].certifiedNum > 0) {
                markerI.isHaveVerticalBar = true
                markerI.rushedNum = labels[idx].labelName.length
                markerI.leftText = labels[idx].labelName + " x " + labels[idx].certifiedNum + "     "
            } else {
                markerI.leftText = labels[idx].labelName+" "
            }
            // Both marker text colors switch on isVip, so a stale isVip from an earlier bind gives
            // stale colors.
            markerI.rightTextColorId =  if (isVip) ServiceRegistry.appInfo.getColor2(R.color.RGB_FFBC58) else ServiceRegistry.appInfo.getColor2(R.color.RGB_F6F6F6)
            markerI.textSize = 12f
            markerI.leftTextColorId =  if (isVip) ServiceRegistry.appInfo.getColor2(R.color.RGB_2B1104) else ServiceRegistry.appInfo.getColor2(R.color.ARGB_6691908E)
            markerI.isVip = isVip
            vipDiggData.diggText = markerI
            vipDiggData.isVip = isVip
            vipDanmakuData.diggData = vipDiggData
            vipDanmakuData.layerType = 1001
            // Start times are staggered by 1400 per index plus a random 0 to 300, e.g. index 2
            // lands between 2800 and 3100.
            vipDanmakuData.showAtTime = (0L..300L).random() + idx * 2 * 700L
            dataList.add(vipDanmakuData)
            // The icon loads asynchronously, so this entry is already in dataList when
            // DiggImageLoadListener later receives the icon.
            if (!icon.isNullOrEmpty()) {
                //图档
                loadImg(icon, vipDiggData)
            }
        }
        return dataList
    }


    private fun loadImg(url: String, data: DiggData) {
        val size = ServiceRegistry.platformHelper.toInt(28f)
        // Requests a square bitmap with each side platformHelper.toInt(28f); submit() runs without
        // a view target, and DiggImageLoadListener gets the result along with this view, the
        // DiggData and the size.
        com.bumptech.glide.Glide.with(context)
            .asBitmap()
            .load(url)
            .override(size, size)
            .listener(
                DiggImageLoadListener(
                    this,
                    data,
                    size
                )
            ).submit()
    }

    /**
     * Reacts only when viewType is 30030 and the item is an AddressRanklistVo; the area-rank
     * permission check runs before GrantJumpListener, which receives the item and this view.
     */
    override fun onItemClick(t: DataItem?, position: Int?, viewType: Int?) {
        if (viewType != null && viewType == 30030) {
            if (t != null && t is AddressRanklistVo) {
                PermissionChecker.of(this)
                    .withSceneCode(UserPermissionSceneCode.PUBLIC_AREA_RANK_ITEM_CLICK)
                    .check(
                    GrantJumpListener(
                        t,
                        this
                    )
                )
            }
        }
    }

    /**
     *路由注入参数绑定*/
    fun setArguments(args: Bundle?) {
        RouteDispatcher.injectParams(this, args)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
