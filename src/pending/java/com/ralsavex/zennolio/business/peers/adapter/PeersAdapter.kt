/*
 * Binds a mixed list of peer posts, advertisement blocks, banners and empty-attachment tips to
 * views, choosing the layout and the binder from each item's view type. Post cards are filled by
 * setItemData. Each of their click handlers first reports a tracking event and then runs a
 * PermissionProcessor check. When the check allows it, the handler navigates, follows or
 * unfollows, opens media, or passes a like to the listener set with setOnPeersClickListener.
 * Tracking parameters come from getLegoParams, which writes the item's fields into the fragment's
 * shared legoParams map and returns that same map. Like changes come back through setPostApprove,
 * which diffs a changed copy of the list against the current one; convertPayloads restyles only
 * the like button when a diff delivers a Bundle payload that holds both like keys.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView
import com.ralsavex.zennolio.business.peers.fragment.PeersFragment
import com.ralsavex.zennolio.business.peers.utils.PeersDiffCallback
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.peers.vo.PlatformAuth
import com.ralsavex.zennolio.common.view.ClickableRecyclerView
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration
import com.ralsavex.zennolio.common.view.HeroUserAgeView
import com.ralsavex.zennolio.glory.GloryItemVo
import com.ralsavex.zennolio.userpermission.config.UserIdentity
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.FollowUtils
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import lib.base.app.business.list.model.MultiItemData
import lib.base.app.permission.IPermissionAction
import lib.base.app.permission.PermissionProcessor
import lib.base.app.text.SpanTextBuilder
import app.relation.callback.TextViewDrawables
import lib.base.app.ui.glory.GloryFlipperItem
import lib.base.app.ui.glory.OnGloryItemClickListener
import app.dialog.promotion.IdentityStyle
import app.util2.BooleanUtils
import app.util2.ExposureTracker
import app.util2.ImageUrlUtils
import app.util2.TagSpanBuilder
import app.util2.ViewClickHelper
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter

/**
 * Peers list adapter
 */
class PeersAdapter(
    private val mPageType: PeersPageType,
    private val mFragment: PeersFragment
) : BaseMultiItemQuickAdapter<MultiItemData, BaseViewHolder>(mutableListOf()) {
    private var mItemContentId: String = ""
    /**
     * Receives permitted like clicks from post cards. While it is null, a like click still sends
     * its tracking event, but nothing else happens.
     */
    private var mListener: OnPeersClickListener? = null

    /**
     * These three codes equal the literal source values 1001, 1002 and 1003 that setItemData
     * passes to jumpDetail for card, comment and hot-comment clicks.
     */
    companion object {
        const val CLICK_ITEM = 1001
        const val CLICK_COMMON = 1002
        const val CLICK_HOT_COMMON = 1003
    }

    /**
     * Called only after the like permission check passes. source carries the content id (empty
     * when null), isFoot carries the item's like state before any toggle, and position is the
     * adapter position read at click time.
     */
    interface OnPeersClickListener {
        fun onPeersClick(source: String, isFoot: Boolean, position: Int)
    }

    /**
     * Replaces any earlier listener; passing null turns off like forwarding.
     */
    fun setOnPeersClickListener(mListener: OnPeersClickListener?) {
        this.mListener = mListener
    }

    fun needNotifyItem(): String {
        return mItemContentId
    }

    /**
     * Maps each item view type to a layout. Types 4 and 2 share the post-card layout and the same
     * binder in convert. Type -1 has a layout but no branch in convert, so it is shown exactly as
     * inflated.
     */
    init {
        addItemType(-2, R.layout.item_attach_empty_no_result)
        addItemType(-1, R.layout.item_attach_empty_has_result)
        addItemType(4, R.layout.item_peers)
        addItemType(2, R.layout.item_peers)
        addItemType(3, R.layout.item_peers_advance)
        addItemType(6, R.layout.item_peers_banner)
    }

    /**
     * Builds a new list that holds each element's clone(), so setPostApprove can change one row
     * without changing the list the adapter is still showing. The diff only finds a change if the
     * old and new lists differ.
     */
    private fun deepCopy(list: MutableList<MultiItemData>): MutableList<MultiItemData> {
        val newList = mutableListOf<MultiItemData>()
        list.forEach {
            newList.add(it.clone())
        }
        return newList
    }

    /**
     * The diff is computed while mData still holds the old rows. mData is swapped before
     * dispatchUpdatesTo because the notify calls it issues make the adapter rebind from mData;
     * swapping afterwards would rebind the stale rows. The diff runs on the calling thread.
     */
    private fun updateData(data: MutableList<MultiItemData>) {
        val diffRet = DiffUtil.calculateDiff(PeersDiffCallback(mData, data))
        mData = data
        diffRet.dispatchUpdatesTo(this)
    }

    /**
     * Toggle the thumb state and count of the item at position
     *
     * @param isCancel true: unthumb, false: praise
     */
    fun setPostApprove(isCancel: Boolean, position: Int) {
        // A null list gives nothing to change, so the method returns without a diff.
        val copyList = mData?.let { deepCopy(it) } ?: return
        // A position out of range, or a row without peersDataVo, is ignored with no error.
        copyList.getOrNull(position)?.peersDataVo?.apply {
            // Only a non-null count triggers an update. The count is parsed with toInt, so a
            // non-numeric string throws NumberFormatException. Example: "12" becomes "11" when
            // cancelling and "13" when praising.
            thumbsNum?.let {
                thumbsNum =
                        if (isCancel) {
                            (it.toInt() - 1).toString()
                        } else {
                            (it.toInt() + 1).toString()
                        }
                // The flag is inverted rather than set from isCancel, so the caller's isCancel
                // must match the item's current state for the count and the flag to stay
                // consistent.
                isThumb = !isThumb
                // The diff and dispatch sit inside the null check, so a null count leaves both the
                // flag and the screen unchanged.
                updateData(copyList)
            }
        }
    }

    /**
     * Operation header portrait, relationship, attention click
     */
    private fun onFollowClick(helper: BaseViewHolder, item: PeersDataVo?) {
        // Tracking is sent before the uid check, so a click on an item without a uid is still
        // reported, with sortId 0 and operateType "1".
        uploadLegoClickDetail(
            item,
            helper.adapterPosition,
            0,
            "关注按钮",
            "1"
        );
        item?.uid?.let {
            FollowUtils.follow(it, object : FollowUtils.FollowResultHandler {
                override fun handleFollowSuccess() {
                    // On success the relationship is written into the item object in place and the
                    // row is restyled directly, with no notify. The next bind shows the same state
                    // only because that object stays in mData.
                    item.relationship = 1
                    setRelation(helper, 1)
                }

                override fun handleTargetUserMuted() {
                }
            })
        }

    }

    /**
     * Reports operateType "2" at once. The two extra callbacks given to FollowUtils.unfollow
     * report "4" and "3". After a successful unfollow the relationship becomes 0, so the next
     * follow click follows again.
     */
    private fun onUnFollowClick(helper: BaseViewHolder, item: PeersDataVo?) {
        uploadLegoClickDetail(
            item,
            helper.adapterPosition,
            0,
            "关注按钮",
            "2"
        );
        item?.uid?.let {
            FollowUtils.unfollow(
                it, item.nickName,
                object : FollowUtils.UnfollowResultHandler {
                    override fun handleUnfollowSuccess() {
                        item.relationship = 0
                        setRelation(helper, 0)
                    }
                },
                {
                    uploadLegoClickDetail(item, helper.adapterPosition, 0, "关注按钮", "4");
                },
                {
                    uploadLegoClickDetail(item, helper.adapterPosition, 0, "关注按钮", "3");
                }
            )
        }
    }

    /**
     * Click on the picture to jump to the details page
     * Click on the text to jump the detail page
     * Click on the comment to jump the detail page
     */
    fun jumpDetail(item: PeersDataVo?, source: Int, position: Int) {
        // A null item does nothing, not even tracking. Tracking with sortId 4 is sent before the
        // permission check, so denied and forbidden clicks are still counted.
        item?.let { data ->
            uploadLegoClickDetail(data, position, 4, "内容详情", null)
            PermissionProcessor.from(this.mFragment).withSceneCode(
                UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD
            ).check(object : IPermissionAction {
                override fun setResultCode(resultCode: Int) {
                }
                override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                }

                override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                    // quotationId and fromPage are passed empty. The tracking parameters are
                    // serialised to JSON, and building them through getLegoParams also writes this
                    // item's fields into the fragment's legoParams.
                    PostDetailActivity.toDetailWithoutPrefill(
                        context = mContext,
                        adapterPosition = position,
                        from = source,
                        quotationId = "",
                        fromPage = "",
                        peersDataVo = data,
                        pageType = mPageType,
                        params = Gson().toJson(getLegoParams(mFragment.legoParams, item, position))
                            ?: ""
                    )
                }

                override fun onForbidden(
                    functionName: String,
                    reason: String
                ) {

                }
            })
        }
    }

    /**
     * Jump me
     */
    private fun jumpMine(item: PeersDataVo, helper: BaseViewHolder) {
        // Reports sortId 1, then checks the user-card permission against the row view. On allow it
        // opens the publisher's page with the adapter position read when the click happened.
        uploadLegoClickDetail(item, helper.adapterPosition, 1, "头像区域", null)
        PermissionProcessor.from(helper.itemView).withSceneCode(
            UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_USER_CARD
        ).check(object : IPermissionAction {
            override fun setResultCode(resultCode: Int) {
            }
            override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
            }

            override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                UserDetailActivity.toDetailFrom(
                    peers = item, fromPageType = mPageType,
                    createBy = UserDetailActivity.FROM_COMMUNITY,
                    contentId = item.contentId, contentPosition = helper.adapterPosition,
                    mIsFromPost = false, mSourceGloryPage = "", from = UserDetailActivity.PUBLISHER_SHOP,
                    fromUserClickName = "社区贴子"
                )
            }

            override fun onForbidden(functionName: String, reason: String) {

            }
        })
    }

    /**
     * On RECOMMEND pages an icon shows two states: 0 shows the not-followed icon and any other
     * value shows the followed icon. Every other page type styles the text view instead.
     */
    private fun setRelation(helper: BaseViewHolder, relationship: Int) {
        if (mPageType == PeersPageType.RECOMMEND) {
            val imageView = helper.getView<ImageView>(R.id.iv_follow)
            if (relationship == 0) {
                imageView.setImageResource(R.drawable.ic_peers_attenton)
            } else {
                imageView.setImageResource(R.drawable.ic_peers_followed)
            }
        } else {
            // These defaults are overwritten in every branch. Example: relationship 2 gives the
            // peers_relationship_each text in black on the follow background. A value of 0, or
            // anything outside 1 to 3, gives the peers_follow text in white on the unfollow
            // background.
            var backGroundRes = R.drawable.shape_bg_follow
            var textColorRes = R.color.black
            val text: String =
                    when (relationship) {
                        1 -> {
                            backGroundRes = R.drawable.shape_bg_follow
                            ServiceRegistry.appInfo.getStringById(R.string.peers_relationship_followed)
                        }
                        2 -> {
                            backGroundRes = R.drawable.shape_bg_follow
                            ServiceRegistry.appInfo.getStringById(R.string.peers_relationship_each)
                        }
                        3 -> {
                            backGroundRes = R.drawable.shape_bg_follow
                            ServiceRegistry.appInfo.getStringById(R.string.peers_relationship_partner)
                        }
                        else -> {
                            backGroundRes = R.drawable.shape_bg_unfollow
                            textColorRes = R.color.white
                            ServiceRegistry.appInfo.getStringById(R.string.peers_follow)
                        }
                    }

            helper.getView<TextView>(R.id.tv_attention).apply {
                setBackgroundResource(backGroundRes)
                setTextColor(ContextCompat.getColor(mContext, textColorRes))
                this.text = text
            }
        }
    }

    /**
     * Adds tvStr as a plain segment. The coloured separator goes before it only when the builder
     * already holds text, so the first value never gets a leading separator. Example: ip "X", a
     * null time and deal "Y" give "X | Y". Null or empty values are skipped entirely; a blank but
     * non-empty value is still added.
     */
    private fun appendBottomText(
            builder: SpanTextBuilder,
            tvStr: String?,
            stringRes: String? = " | ",
            @ColorRes colorRes: Int = R.color.RGB_D8D8D8
    ): SpanTextBuilder {
        if (tvStr.isNullOrEmpty()) {
            return builder
        }

        if (builder.toString().isNotEmpty()) {
            builder.append(SpanTextBuilder.Segment(stringRes).color(ServiceRegistry.appInfo.getColorById(colorRes)))
        }
        builder.append(SpanTextBuilder.Segment(tvStr))
        return builder
    }

    /**
     * Set properties for individual content sections
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun setItemData(helper: BaseViewHolder, item: MultiItemData, isFirst: Boolean) {
        // A row without peersDataVo is not rebound, so the recycled view keeps what it showed
        // last.
        val itemData = item.peersDataVo ?: return
        // mPos is captured at bind time and used by the whole-card click and the glory tag click.
        // The other listeners read adapterPosition when clicked, which stays correct after rows
        // above are inserted or removed.
        val mPos =
                helper.adapterPosition
        // The resolved identity drives the name colour, the secondary text colour and the user-age
        // view.
        val identity = IdentityStyle.resolveIdentity(
            itemData.userMemberState,
            itemData.memberLevel,
            itemData.memberStatus
        )
        helper.itemView.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            jumpDetail(itemData, 1001, mPos)
        }
        val zzSimpleDraweeView = helper.getView<ZZSimpleDraweeView>(R.id.zz_top_crop_view)
        val hierarchy = zzSimpleDraweeView.hierarchy
        // Rounds all four corners by 12dp. toDp returns an integer, which is converted back to
        // float for the radii.
        hierarchy.roundingParams =
            RoundingParams().setCornersRadii(
                ServiceRegistry.platformHelper.toDp(12f).toFloat(), ServiceRegistry.platformHelper.toDp(12f).toFloat(),
                ServiceRegistry.platformHelper.toDp(12f).toFloat(), ServiceRegistry.platformHelper.toDp(12f).toFloat()
            )
        // FOCUS_CROP with focus point (0,0) keeps the image's top-left corner in view when the
        // background is cropped.
        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FOCUS_CROP
        hierarchy.setActualImageFocusPoint(PointF(0f, 0f))
        ImageUrlUtils.loadImage(zzSimpleDraweeView, itemData.memberBackgroundUrl)

        // 根据用户身份设置用户名文字颜色
        val mUserNameColor: Int

        // Only MEMBER_VIP gets the light name colour. MEMBER and every other identity fall to the
        // same dark colour.
        when (identity) {
            UserIdentity.MEMBER_VIP.value -> {
                mUserNameColor = IdentityStyle.parseHexColor("#FFF6E5")
            }

            UserIdentity.MEMBER.value -> {
                mUserNameColor = IdentityStyle.parseHexColor("#111111")
            }

            else -> {
                mUserNameColor = IdentityStyle.parseHexColor("#111111")
            }
        }
        val descTvColor = IdentityStyle.getSecondaryTextColor(identity)
        // Must run before the auth rows are rebuilt further down, because it posts a recolouring
        // pass that needs to see those new rows.
        bindTextType(helper, mUserNameColor, descTvColor)

        //绑定数据前判断是否只显示关注
        bindFollowVisible(helper, getData().getOrNull(helper.adapterPosition)?.peersDataVo)

        // The quotation entry is set up only when isWithQuotation is non-null; 0 hides it and any
        // other value shows it.
        if(itemData.isWithQuotation != null){// 是否展示报价入口，为 0 时隐藏
            helper.getView<LinearLayout>(R.id.lly_cat_price_info)?.let {
                it.visibility = if(itemData.isWithQuotation == 0){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                it.setOnClickListener {
                    AutoTrackClick.autoTrackOnClick(it)
                    PermissionProcessor.from(it).withSceneCode(
                        UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD
                    ).check(object : IPermissionAction {
                        override fun setResultCode(resultCode: Int) {
                        }
                        override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                        }

                        override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {

                            // The price click is reported before the URL check.
                            // uploadLegoClickPrice itself returns without reporting when
                            // offerPriceUrl is null, so a missing URL produces neither an event
                            // nor navigation.
                            uploadLegoClickPrice(itemData, helper.adapterPosition, "1");
                            if(itemData.offerPriceUrl == null){
                                return;
                            }
                            var uri = Uri.parse(
                                itemData.offerPriceUrl
                                );
                            // getQueryParameter returns null for each parameter missing from the
                            // URL.
                            var recycleTableId = uri.getQueryParameter("recycleTableId");
                            var uidFromWap = uri.getQueryParameter("from_type");
                            // The elvis branch runs only when from_type is absent; it opens the
                            // quotation web page and returns. Otherwise the my-price route opens
                            // with the recycleTableId taken from the URL.
                            uidFromWap?:let {
                                RoutePathCenter.SERVICE.NAVIGATION.toQuotationWebActivity(
                                    helper.itemView.context, content_id = itemData?.contentId,
                                    speciel_quotationUid = itemData?.uid,
                                    fromType = uidFromWap
                                )
                                return
                            }
                            Navigations.with(helper.itemView.context).toMyPriceNav(
                                isProtocolActivate = false,
                                activateUrl = "",
                                from = "",
                                select_quotationUid = itemData?.uid,
                                content_id = itemData?.contentId,
                                recycleTableId = recycleTableId
                            );
                        }

                        override fun onForbidden(
                            functionName: String,
                            reason: String
                        ) {
                            // A forbidden result shows the reason as a toast and then a dialog.
                            // The dialog is titled with the quotation title ("-" when null) and
                            // its message is read from preferences.
                            ToastUtils.showToastMessage(reason)
                            LoginOnForbiddenDialog(
                                context = helper.itemView.context,
                                itemTitle = itemData.withQuotationTitle ?: "-",
                                message = ServiceRegistry.appPreferences.getPreferenceFlatting(
                                    GlobalUserPreferencesConfig.FILE_NAME,
                                    GlobalUserPreferencesConfig.CARD_CENTER_HINT
                                )
                            ).show()

                        }
                    })

                }
            }

            // A blank quotation title shows as empty text rather than hiding the view.
            helper.getView<TextView>(R.id.tv_cat_price_info)?.let {
                it.text = if(ServiceRegistry.stringUtils.isBlank(itemData.withQuotationTitle, true)){
                    ""
                }else{
                    itemData.withQuotationTitle
                }
            }
        }

        // -----------------------用户信息开始-------------------------------
        // 头像与头像框
        val avatar = helper.getView<SimpleDraweeView>(R.id.zd_header)
        ImageUrlUtils.loadImage(avatar, itemData.headUrl)
        val mStrokeAvatar = helper.getView<SimpleDraweeView>(R.id.zd_parent)
        // The frame image is loaded into a separate view layered around the avatar.
        ImageUrlUtils.loadImage(mStrokeAvatar, itemData.memberAvatarFrameUrl)
        // 点击头部区域
        helper.getView<View>(R.id.rl_title).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // The title row and the avatar both lead to the same user page through jumpMine.
            jumpMine(itemData, helper)
        }
        helper.getView<View>(R.id.avatar).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            jumpMine(itemData, helper)
        }
        // 昵称
        helper.setText(R.id.tv_user_name, itemData.nickName)

        // 会员编号展示
        itemData.memberNo?.takeIf { !ServiceRegistry.stringUtils.isBlank(it, true) }?.apply {
            // Runs only for a non-blank member number. A null or blank number takes the elvis
            // branch below, which makes the view INVISIBLE so it keeps its space.
            val tvMemberNo = helper.getView<TextView>(R.id.tv_no)
            tvMemberNo.visibility = View.GONE
            helper.setText(R.id.tv_no, itemData.memberNo)

            // Clears any gradient left on this recycled view by an earlier binding; without this,
            // a plain member would inherit gradient text.
            tvMemberNo.paint.shader = null

            // Level 2 with status 1 gets a horizontal gradient whose width is textSize times the
            // character count, an estimate of the text width. Example: 14px text with 6 characters
            // spans 84px, and the second colour is reached at 30% of that, about 25px, after which
            // CLAMP holds it.
            if (itemData.memberLevel == 2 && itemData.memberStatus == 1) {
                tvMemberNo.setBackgroundResource(R.drawable.bg_member_peers_no_level)

                val shader =
                        LinearGradient(
                                0f,
                                0f,
                                tvMemberNo.paint.textSize * tvMemberNo.text.length,
                                0f,
                                intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#EF9D1D")),
                                floatArrayOf(0f, 0.3f),
                                Shader.TileMode.CLAMP
                        )
                tvMemberNo.paint.shader = shader
            } else {
                // Every other member gets the silver background with white text.
                tvMemberNo.setBackgroundResource(R.drawable.bg_member_default_sliver)
                tvMemberNo.setTextColor(Color.WHITE)
            }

        } ?: let {
            // INVISIBLE rather than GONE, so the layout around the number does not shift.
            helper.getView<TextView>(R.id.tv_no).visibility = View.INVISIBLE
        }

        val tvNo = helper.getView<SimpleDraweeView>(R.id.tv_vip_no)
        ImageUrlUtils.loadImage(tvNo, itemData.memberIconUrl)
        val gloryFlipperView = helper.getView<HeroGloryFlipperView>(R.id.glory_flipper)
        // Only a glory item of type 30031 reports a tag click, and it uses the bind-time mPos.
        gloryFlipperView.setOnItemClick(object : OnGloryItemClickListener {
            override fun onItemClick(
                item: GloryFlipperItem?,
                itemsCount: Int?,
                itemType: Int?
            ) {
                when (itemType) {
                    30031 -> {
                        uploadLegoClickTAG(itemData, mPos, null)
                    }
                }
            }

        })
        // An empty or null honour list hides the flipper; otherwise the labels are populated for
        // this uid.
        handleGloryLabel(itemData.honorLabelList, gloryFlipperView, itemData.uid)
        // 用户成长年限
        val heroUserAgeView = helper.getView<HeroUserAgeView>(R.id.icon_user_age)
        heroUserAgeView.fillData(itemData.platformDuration, identity)
        // -----------------------用户信息结束-------------------------------

        val dot4 = helper.getView<View>(R.id.view_dot4)
        // 重新编辑
        val tvReEdit = helper.getView<TextView>(R.id.tv_re_edit)
        // A null showIsEditButton hides both the edit button and its dot, the same as false.
        itemData.showIsEditButton?.apply {
            tvReEdit.visibility = if (this) View.VISIBLE else View.GONE
            dot4.visibility = if (this) View.VISIBLE else View.GONE
        } ?: let {
            tvReEdit.visibility = View.GONE
            dot4.visibility = View.GONE
        }
        // Own posts hide call and chat and skip the relationship styling. Other users' posts show
        // both buttons and style the follow control when relationship is non-null.
        if (itemData.isMe == true) {
            helper.getView<View>(R.id.tv_call).visibility = View.GONE
            helper.getView<View>(R.id.tv_chat).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.tv_call).visibility = View.VISIBLE
            helper.getView<View>(R.id.tv_chat).visibility = View.VISIBLE
            // 绑定关注状态
            itemData.relationship?.apply {
                setRelation(helper, this)
            }
        }
        // 点击关注状态时
        helper.getView<View>(R.id.layout_follow).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            PermissionProcessor.from(it).withSceneCode(
                UserPermissionSceneCode.BROWSE_CIRCLES_FOLLOW
            ).check(object : IPermissionAction {
                override fun setResultCode(resultCode: Int) {
                }
                override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                }

                override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                    // relationship 0 or 3 leads to follow; 1, 2, null or any other value leads to
                    // unfollow. The value is read at click time, so after a follow succeeds the
                    // next click unfollows.
                    if (itemData.relationship == 0
                        || itemData.relationship == 3
                    ) {
                        onFollowClick(helper, itemData)
                    } else {
                        onUnFollowClick(helper, itemData);
                    }
                }

                override fun onForbidden(
                    functionName: String,
                    reason: String
                ) {

                }
            })

        }
        // 是否显示此人是否在线
        (helper.getView<View>(R.id.iv_on_line) as ImageView).apply {
            // Only onlineStatus 1 shows the online dot; null or any other value hides it.
            visibility =
                    if (itemData.onlineStatus == 1) View.VISIBLE
                    else View.GONE
        }

        // The bottom line is built in this order: IP address, publish time, then deal and trend.
        val builder = SpanTextBuilder()
        appendBottomText(builder, itemData.contentIpAddress)
        appendBottomText(builder, itemData.publishTime)
        // When deal and recentTrend are both non-blank they form one segment joined by a dot, so
        // "5" and "up" give "5.up". Otherwise each is added on its own and empty ones are skipped.
        if(!ServiceRegistry.stringUtils.isBlank(itemData.deal, true)
                && !ServiceRegistry.stringUtils.isBlank(itemData.recentTrend, true)){
            appendBottomText(builder, "${itemData.deal}.${itemData.recentTrend}")
        }else{
            appendBottomText(builder, itemData.deal)
            appendBottomText(builder, itemData.recentTrend)
        }

        helper.getView<TextView>(R.id.tv_location).text = builder
        //帖子的内容可能为空，需要隐藏
        if(ServiceRegistry.stringUtils.isBlank(itemData.desc, true)&&
            ServiceRegistry.stringUtils.isBlank(itemData.contentClass, true)&&
            ServiceRegistry.stringUtils.isBlank(itemData.title, true)){
            // The title hides only when desc, contentClass and title are all blank. Otherwise it
            // is rebuilt from the row fetched again by adapter position.
            helper.getView<TextView>(R.id.tv_title).visibility = View.GONE
        }else{
            helper.getView<TextView>(R.id.tv_title).visibility = View.VISIBLE
            bindNewOnePriceTitle(helper, getData().getOrNull(helper.adapterPosition)?.peersDataVo)
        }
        val descTv = helper.getView<TextView>(R.id.tv_desc)

        val hasReliableVal = !ServiceRegistry.stringUtils.isBlank(itemData.reliableVal, true)
        val hasDealNum = !ServiceRegistry.stringUtils.isBlank(itemData.dealNumVal, true)
        val hasAttentInfo = !ServiceRegistry.stringUtils.isBlank(itemData.attentInfo, true)
        val hasDisputeNum = !ServiceRegistry.stringUtils.isBlank(itemData.disputeNumVal, true)

        // With none of the four values present the view is hidden. Otherwise its text is built by
        // buildDescSpannable using the name colour for values and the secondary colour for bars.
        if (!(hasReliableVal || hasDealNum || hasAttentInfo || hasDisputeNum)) {//全部没有，隐藏
            descTv.visibility = View.GONE
        } else {
            descTv.text = buildDescSpannable(itemData.reliableVal, itemData.dealNumVal, itemData.attentInfo, itemData.disputeNumVal, mUserNameColor, descTvColor)
            descTv.isSelected = true
            descTv.visibility = View.GONE
        }

        val tvContent = helper.getView<TextView>(R.id.tv_content)
        // A blank desc shows as empty text and hides the view, so content made only of whitespace
        // takes no space.
        tvContent.text =
                if(ServiceRegistry.stringUtils.isBlank(itemData.desc, true)){
                    ""
                }else{
                    itemData.desc
                }
        tvContent.visibility =
                if(ServiceRegistry.stringUtils.isBlank(itemData.desc, true)){
                    View.GONE
                }else{
                    View.VISIBLE
                }
        // 浏览量
        helper.getView<TextView>(R.id.tv_exposure).text = itemData.exposureCount ?: "0"
        // 回复数量
        val tvComment = helper.getView<TextView>(R.id.tv_comment)
        // Null comment, view and like counts are shown as "0".
        tvComment.text = itemData.commentNum ?: "0"
        // A comment click reports sortId 8 and then checks the comment-publish permission. On
        // allow it opens the detail with source 1002.
        tvComment.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            uploadLegoClickDetail(itemData, helper.adapterPosition, 8, "评论", null)
            PermissionProcessor.from(it).withSceneCode(
                UserPermissionSceneCode.COMMENT_PUBLISH
            ).check(object : IPermissionAction {
                override fun setResultCode(resultCode: Int) {
                }
                override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                }
                override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                    jumpDetail(itemData, 1002, helper.adapterPosition)
                }

                override fun onForbidden(
                    functionName: String,
                    reason: String
                ) {

                }
            })
        }

        // 点赞点击事件
        val tvLike = helper.getView<TextView>(R.id.tv_like)
        // 点赞数量
        tvLike.text = itemData.thumbsNum ?: "0"

        // 绑定点赞状态
        bindZan(helper, getData().getOrNull(helper.adapterPosition)?.peersDataVo)

        // The row is fetched again from getData at click time, so the listener receives the
        // current isThumb even after a diff has replaced the item. sortId 7 is reported before the
        // permission check.
        ViewClickHelper.setThrottleClickListener(tvLike) { view ->

            AutoTrackClick.autoTrackOnClick(view)
            getData().getOrNull(helper.adapterPosition)?.let {
                it.peersDataVo?.let { vo ->
                    uploadLegoClickDetail(vo, helper.adapterPosition, 7, "点赞", null)
                    PermissionProcessor.from(view).withSceneCode(
                        UserPermissionSceneCode.BROWSE_CIRCLES_LIKE
                    ).check(object : IPermissionAction {
                        override fun setResultCode(resultCode: Int) {
                        }
                        override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                        }

                        override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                            mListener?.onPeersClick(vo.contentId ?: "", vo.isThumb, helper.adapterPosition)
                        }

                        override fun onForbidden(
                            functionName: String,
                            reason: String
                        ) {
                            // A forbidden like shows only the reason as a toast.
                            ToastUtils.showToastMessage(reason)
                        }
                    })
                }

            }
        }

        val layoutSpaceHot = helper.getView<View>(R.id.layout_space_hot)

        val lllHot = helper.getView<LinearLayout>(R.id.lly_hot)
        // 每条数据中的热评，只有热评内容不是空时才显示
        lllHot.visibility =
                if (itemData.hotComment != null
                        && !ServiceRegistry.stringUtils.isBlank(itemData.hotComment?.content, true)) View.VISIBLE else View.GONE
        // The spacer above the hot comment copies its visibility, so a hidden comment leaves no
        // gap.
        layoutSpaceHot.visibility = lllHot.visibility
        lllHot.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // Reads the row at click time and opens the detail with source 1003; a missing row
            // does nothing, because jumpDetail ignores null.
            jumpDetail(getData().getOrNull(helper.adapterPosition)?.peersDataVo, 1003, helper.adapterPosition)
        }
        if (itemData.hotComment != null
                && !ServiceRegistry.stringUtils.isBlank(itemData.hotComment?.content, true)) {
            // 绑定热评内容
            bindHotTitle(helper, getData().getOrNull(helper.adapterPosition)?.peersDataVo)
        }

        // -------------------平台认证--------------------------
        val lllAuth = helper.getView<LinearLayout>(R.id.lly_auth)
        val displayUtils = ServiceRegistry.displayUtils

        // Cleared and hidden on every bind, because a recycled row would otherwise keep the
        // previous post's badges and add the new ones after them.
        lllAuth.visibility = View.GONE
        lllAuth.removeAllViews()
        if (!displayUtils.isCollectionEmpty(itemData.platformAuthList)) {
            bindPlatForData(itemData.platformAuthList, lllAuth)
        }

        // -------------------图片（九宫格）------------------------
        setRecyclerBlandClick(helper)

        // ---------------判断是否是图片还是视频--------------------
        if (displayUtils.isCollectionEmpty(itemData.attachmentList)) {
            (helper.getView<View>(R.id.lly_img_container)).visibility = View.GONE
        } else {
            // A fresh photo adapter is created on every bind, holding this item's attachment list.
            var imgAdapter =
                PeersPhotoAdapter(itemData.attachmentList)
            imgAdapter.setOnItemClickListener { position ->
                // 上传点击事件
                val attachmentList = itemData.attachmentList
                // The first attachment's type sets both the tracking and the layout. Type 1 is
                // reported as sortId 2 and laid out in a three-column grid; any other type is
                // reported as sortId 3 and shown in a vertical list.
                if (attachmentList?.get(0)?.type == 1) {
                    uploadLegoClickDetail(itemData, helper.adapterPosition, 2, "图片区域", null)
                } else {
                    uploadLegoClickDetail(itemData, helper.adapterPosition, 3, "视频区域", null)
                }
                PermissionProcessor.from(helper.itemView).withSceneCode(
                    UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD
                ).check(object : IPermissionAction {
                    override fun setResultCode(resultCode: Int) {
                    }
                    override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                    }

                    override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                        //图片或者视频查看器
                        MediaPreviewer(
                            itemData,
                            helper,
                            position
                        ).preview()
                    }

                    override fun onForbidden(
                        functionName: String,
                        reason: String
                    ) {

                    }
                })
            }

            helper.getView<RecyclerView>(R.id.lly_img_container).apply {

                visibility =
                        if (!displayUtils.isCollectionEmpty(itemData.attachmentList)) View.VISIBLE
                        else View.GONE
                // The 8dp decoration is added only on the first bind of a recycled RecyclerView;
                // adding it on every bind would stack the spacing.
                if (itemDecorationCount <= 0) {
                    val leftRight = ServiceRegistry.platformHelper.toDp(8f)
                    (this).addItemDecoration(
                            DividerGridItemDecoration.create(
                                    leftRight,
                                    leftRight
                            )
                    )
                }
                when (itemData.attachmentList?.get(0)?.type) {
                    1 -> {
                        layoutManager = GridLayoutManager(helper.itemView.context, 3)
                    }
                    else -> {
                        layoutManager = LinearLayoutManager(helper.itemView.context)
                    }
                }
                adapter = imgAdapter
            }
        }

        helper.getView<TextView>(R.id.tv_chat).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // A null or blank uid ends the click with no tracking and no permission check.
            // Otherwise sortId 5 is reported and, on allow, the chat opens for this item.
            itemData.uid?.apply {
                if (ServiceRegistry.stringUtils.isBlank(this, true)) {
                    return@apply
                }
                uploadLegoClickDetail(
                    itemData,
                    helper.adapterPosition,
                    5,
                    "Im发消息",
                    null
                )
                PermissionProcessor.from(it).withSceneCode(
                    UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_SEND_IM
                ).check(object : IPermissionAction {
                    override fun setResultCode(resultCode: Int) {
                    }
                    override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                    }

                    override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                        PeerChatInterruptActivity.toPeerChat(itemData)
                    }

                    override fun onForbidden(
                        functionName: String,
                        reason: String
                    ) {

                    }
                })

            }
        }

        var rlBottom = helper.getView<ViewGroup>(R.id.rl_bottom)
        val dot3 = helper.getView<View>(R.id.view_dot3)
        var hasBottomTextVisible = false
        // Runs after every earlier visibility change in this method. The container and dot3 show
        // only when at least one child of rl_bottom is not GONE, so a bottom row with every child
        // hidden collapses.
        for (index in 0 until rlBottom.childCount) {
            val childAt = rlBottom.getChildAt(index)
            if (childAt.visibility != View.GONE) {
                hasBottomTextVisible = true
                break
            }
        }
        dot3.visibility = if (hasBottomTextVisible) View.VISIBLE else View.GONE
        rlBottom.visibility = if (hasBottomTextVisible) View.VISIBLE else View.GONE

        // 文章有在编辑按钮时，不显示已读标记
        val isRead = if(itemData.showIsEditButton==true)false else itemData.isRead == true
        // A post that shows the edit button never shows as read, whatever isRead says. A null
        // isRead counts as unread.
        val imgRead = helper.getView<ImageView>(R.id.img_read)
        val viewMaskRead = helper.getView<View>(R.id.view_mask_read)
        // The null checks let layouts without the read badge or mask bind without a crash.
        if (imgRead != null) {
            if (isRead) {
                imgRead.visibility = View.VISIBLE
            } else {
                imgRead.visibility = View.GONE
            }
        }
        if (viewMaskRead != null) {
            if (isRead) {
                viewMaskRead.visibility = View.VISIBLE
            } else {
                viewMaskRead.visibility = View.GONE
            }
        }
        // 控制已读文本的颜色
        ServiceRegistry.appInfo.apply {
            // Read posts use the lighter colour for title, content and bottom line; unread posts
            // use the dark colour.
            val textColor =
                if (isRead) {
                    getColorById(R.color.RGB_A1A1A1)
                } else {
                    getColorById(R.color.RGB_111111)
                }
            helper.setTextColor(R.id.tv_title, textColor)
            helper.setTextColor(R.id.tv_content, textColor)
            helper.setTextColor(R.id.tv_location, textColor)
        }
    }

    /**
     * Inflates one row per entry with a null root, which drops the root's layout params. That is
     * why WRAP_CONTENT params with an 8dp right margin are set by hand. A null list adds nothing.
     */
    private fun bindPlatForData(
            platformAuthList: List<PlatformAuth>?,
            viewGroup: LinearLayout
    ) {
        platformAuthList?.forEach { platform ->
            val llRoot =
                    LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.item_auth_info, null, false)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, ServiceRegistry.platformHelper.toDp(8f),0)
            llRoot.layoutParams = layoutParams
            val ivIcon = llRoot.findViewById<ZZSimpleDraweeView>(R.id.iv_icon)
            val tvDesc = llRoot.findViewById<TextView>(R.id.tv_desc)
            ImageUrlUtils.loadImage(ivIcon, platform.iconUrl)
            tvDesc.text = platform.iconName
            viewGroup.addView(llRoot)
        }
    }
    /**
     * 绑定图文点赞状态
     */
    private fun bindZan(helper: BaseViewHolder, peersDataVo: PeersDataVo?) {
        // A null item gets the not-liked style.
        if (peersDataVo != null && peersDataVo.isThumb) { //已点赞，加上双击的图标
            helper.getView<TextView>(R.id.tv_like).setTextColor(
                    ServiceRegistry.appInfo.getColorById(
                            R.color.RGB_CE8B4E))
            TextViewDrawables.setDrawableRes(
                    helper.getView<TextView>(R.id.tv_like),
                    R.drawable.ic_zan_click)
        } else {
            helper.getView<TextView>(R.id.tv_like).setTextColor(
                    ServiceRegistry.appInfo.getColorById(
                            R.color.RGB_111111))
            TextViewDrawables.setDrawableRes(
                    helper.getView<TextView>(R.id.tv_like), R.drawable.ic_mine_zan)
        }
    }

    /**
     * Empty payloads mean a full bind through convert. Only the first payload is checked. A Bundle
     * restyles just the like button and count, and only when both keys are present; any other
     * payload, or a Bundle missing a key, leaves the row unchanged.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: MultiItemData?, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            if (payloads[0] is Bundle) {
                val bundle = payloads[0] as Bundle
                if (bundle.containsKey("key_is_thumb") && bundle.containsKey("key_thumb_num")) {
                    initBindZan(helper, bundle.getBoolean("key_is_thumb"))
                    helper.setText(R.id.tv_like, bundle.getString("key_thumb_num"))
                }
            }
        }
    }

    /**
     * 绑定图文点赞状态
     * @param helper
     * @param isThumb
     */
    private fun initBindZan(helper: BaseViewHolder, isThumb: Boolean?) {
        // Uses the same styling as bindZan but is driven by the payload flag, with null treated as
        // not liked.
        val newestConfig =
                ServiceRegistry.appInfo

        if (isThumb?.let { it } == true) { //已点赞或者取消点赞，保持一致
            helper.getView<TextView>(R.id.tv_like).setTextColor(
                    newestConfig.getColorById(
                            R.color.RGB_CE8B4E))
            TextViewDrawables.setDrawableRes(
                    helper.getView<TextView>(R.id.tv_like),
                    R.drawable.ic_zan_click)
        } else {
            helper.getView<TextView>(R.id.tv_like).setTextColor(
                    newestConfig.getColorById(R.color.RGB_111111))
            TextViewDrawables.setDrawableRes(
                    helper.getView<TextView>(R.id.tv_like), R.drawable.ic_mine_zan)
        }
    }

    /**
     * 绑定热评内容
     */
    private fun bindHotTitle(helper: BaseViewHolder?, dataVo: PeersDataVo?) {
        helper ?: return
        dataVo ?: return
        // The text is the nickname, a full-width colon, then the content. Bold and the dark colour
        // cover only the nickname's length; for example "Ann" is styled over 0..3. A null nickname
        // gives length 0, so no styling is applied.
        val hotTitle = StringBuilder().append(dataVo.hotComment?.nickName)
        hotTitle.append("：")
        hotTitle.append(dataVo.hotComment?.content).toString()
        val spannable = SpannableString(hotTitle)
        val bTitle = dataVo.hotComment?.nickName
        val spanLen = bTitle?.length ?: 0
        spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spanLen,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                ForegroundColorSpan(
                        ServiceRegistry.appInfo.getColorById(
                                R.color.RGB_111111)),
                0,
                spanLen,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val titleTv = helper.getView<TextView>(R.id.tv_hot_info)
        titleTv.text = spannable

    }

    /**
     * 绑定报价单标题
     */
    private fun bindNewOnePriceTitle(helper: BaseViewHolder?, dataVo: PeersDataVo?) {
        helper ?: return
        val titleTv = helper.getView<TextView>(R.id.tv_title)
        // The title is composed by TagSpanBuilder from contentClass and title, which may each be
        // null when dataVo is null.
        titleTv.text = TagSpanBuilder.buildTagText(titleTv, dataVo?.contentClass, dataVo?.title)
    }

    /**
     * Each present value is formatted with its own string resource and coloured textColor. A
     * full-width bar in dividerColor goes between two values only when one value is present before
     * it and one after it. Example: with only reliable and dispute present, the result is
     * "reliable｜dispute" with a single bar. All four blank returns an empty builder.
     */
    private fun buildDescSpannable(
        reliableVal: String?,
        dealNumVal: String?,
        attentInfo: String?,
        disputeVal: String?,
        textColor: Int,
        dividerColor: Int
    ): CharSequence {
        val spannableBuilder = SpannableStringBuilder()
        val hasReliableVal = !ServiceRegistry.stringUtils.isBlank(reliableVal, true)

        if (hasReliableVal) {
            val ret = ServiceRegistry.appInfo.getFormattedString(R.string.peers_kaopu_num, reliableVal)
            val len = spannableBuilder.length
            spannableBuilder.append(ret)
            spannableBuilder.setSpan(ForegroundColorSpan(textColor), len, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val hasDealNum = !ServiceRegistry.stringUtils.isBlank(dealNumVal, true)
        val hasAttentInfo = !ServiceRegistry.stringUtils.isBlank(attentInfo, true)
        val hasDisputeNum = !ServiceRegistry.stringUtils.isBlank(disputeVal, true)

        // This bar needs the reliable value before it and at least one of the other three after
        // it.
        if (hasReliableVal && (hasDealNum || hasAttentInfo || hasDisputeNum)) {
            val len = spannableBuilder.length
            spannableBuilder.append("｜")
            spannableBuilder.setSpan(ForegroundColorSpan(dividerColor), len, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (hasDealNum) {
            val ret = ServiceRegistry.appInfo.getFormattedString(R.string.peers_deal_num, dealNumVal)
            val len = spannableBuilder.length
            spannableBuilder.append(ret)
            spannableBuilder.setSpan(ForegroundColorSpan(textColor), len, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // This bar needs reliable or deal before it and attention or dispute after it.
        if ((hasReliableVal || hasDealNum) && (hasAttentInfo || hasDisputeNum)) {
            val len = spannableBuilder.length
            spannableBuilder.append("｜")
            spannableBuilder.setSpan(ForegroundColorSpan(dividerColor), len, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (hasAttentInfo) {
            val ret = ServiceRegistry.appInfo.getFormattedString(R.string.peers_follow_num, attentInfo)
            val len = spannableBuilder.length
            spannableBuilder.append(ret)
            spannableBuilder.setSpan(ForegroundColorSpan(textColor), len, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // This bar needs any earlier value before the dispute value.
        if ((hasReliableVal || hasDealNum || hasAttentInfo) && hasDisputeNum) {
            val len = spannableBuilder.length
            spannableBuilder.append("｜")
            spannableBuilder.setSpan(ForegroundColorSpan(dividerColor), len, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (hasDisputeNum) {
            val ret = ServiceRegistry.appInfo.getFormattedString(R.string.peers_dispute_num, disputeVal)
            val len = spannableBuilder.length
            spannableBuilder.append(ret)
            spannableBuilder.setSpan(ForegroundColorSpan(textColor), len, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return spannableBuilder
    }

    private fun handleGloryLabel(
            gloryList: MutableList<GloryItemVo>?,
            gloryFlipperView: HeroGloryFlipperView?,
            mUid: String?
    ) {
        // A null or empty list hides the flipper and populates nothing.
        if (gloryList.isNullOrEmpty()) {
            gloryFlipperView?.visibility = View.GONE
            return
        } else {
            gloryFlipperView?.populate(gloryList, mUid, true)
        }
    }

    /**
     * The poster's own posts hide every follow control. Otherwise RECOMMEND shows the icon, FOLLOW
     * shows the text, and any other page type shows the container with both children hidden.
     */
    private  fun bindFollowVisible(viewHolder:BaseViewHolder, peersDataVo: PeersDataVo?){
        if(peersDataVo?.isMe == true){//是我发的帖子不展示任何关注按钮
            viewHolder.getView<View>(R.id.layout_follow).visibility = View.GONE
            viewHolder.getView<View>(R.id.iv_follow).visibility = View.GONE
            viewHolder.getView<View>(R.id.tv_attention).visibility = View.GONE
        }else{
            viewHolder.getView<View>(R.id.layout_follow).visibility = View.VISIBLE
            if(mPageType == PeersPageType.RECOMMEND){
                viewHolder.getView<View>(R.id.iv_follow).visibility = View.VISIBLE
                viewHolder.getView<View>(R.id.tv_attention).visibility = View.GONE
            }else{
                viewHolder.getView<View>(R.id.iv_follow).visibility = View.GONE
                viewHolder.getView<View>(R.id.tv_attention).visibility =
                        if (mPageType == PeersPageType.FOLLOW) View.VISIBLE else View.GONE
            }

        }
    }

    /**
     * 设置用户名与认证描述的文字颜色
     */
    private fun bindTextType(
            helper: BaseViewHolder,
            descTvColor: Int,
            dividerColor: Int
    ) {

        // 调节字体颜色
        val newestConfig =
                ServiceRegistry.appInfo

        val textColor = newestConfig.getColorById(R.color.black)

        val userNameTv = helper.getView<TextView>(R.id.tv_user_name)
        val descTv = helper.getView<TextView>(R.id.tv_desc)

        val auth = helper.getView<LinearLayout>(R.id.lly_auth)

        // The user name and the credibility text are both set to the fixed black resource colour.
        userNameTv.setTextColor(textColor) // 用户名
        descTv.setTextColor(textColor)
        // Posted so the loop runs after setItemData returns. The auth rows are rebuilt later in
        // that same bind, so looping now would recolour the old rows that are about to be removed.
        auth.post {
            for (i in 0 until auth.childCount) {
                if (auth.getChildAt(i) is LinearLayout) {
                    val tvDesc = auth.getChildAt(i).findViewById<View>(R.id.tv_desc) as TextView
                    tvDesc.setTextColor(textColor)

                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemData?) {
        val isFirst = holder.layoutPosition == 0

        // Routes tv_call and tv_re_edit clicks to the adapter's item-child click listener for
        // every view type, before dispatch.
        holder.addOnClickListener(R.id.tv_call)

        holder.addOnClickListener(R.id.tv_re_edit)

        // A null item gets only the child-click registration. Type -1 has no branch here, so it
        // keeps its inflated content.
        item?.let {
            when (holder.itemViewType) {
                6 -> setBannerData(holder, item)
                3 -> setAdvanceData(holder, item)
                4,
                2 -> setItemData(holder, item, isFirst)
                -2 -> setAttachEmpty(holder, item)
            }
        }
    }

    private fun setAttachEmpty(helper: BaseViewHolder, item: MultiItemData) {
        val data = item.peersDataVo
        val tvTips = helper.getView<TextView>(R.id.tv_tips)
        // A null peersDataVo or null tips shows empty text.
        tvTips.text = data?.attachTips
    }

    /**
     * Banner布局
     */
    private fun setBannerData(helper: BaseViewHolder, item: MultiItemData) {
        val itemData = item.peersDataVo
        val banner = helper.getView<ZZSimpleDraweeView>(R.id.zz_banner)
        ImageUrlUtils.loadImage(banner, itemData?.banner?.imageUrl)
        banner.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // The banner click is reported before the permission check. On allow, the banner's
            // dataUrl is opened through WebUrlJumper.
            uploadLegoClickBanner(itemData?.banner?.bannerId, helper.adapterPosition, itemData?.isGuessMode);
            PermissionProcessor.from(it).withSceneCode(
                UserPermissionSceneCode.BROWSE_CIRCLES_ADVERTISEMENT_BANNER
            ).check(object : IPermissionAction {
                override fun setResultCode(resultCode: Int) {
                }
                override fun onDenied(@UserPermissionSceneCode sceneCode: Int) {
                }

                override fun onAllow(@UserPermissionSceneCode sceneCode: Int) {
                    WebUrlJumper(itemData?.banner?.dataUrl).jump()
                }

                override fun onForbidden(
                    functionName: String,
                    reason: String
                ) {

                }
            })
        }
    }

    /**
     * 广告布局
     */
    private fun setAdvanceData(helper: BaseViewHolder, item: MultiItemData) {
        val itemData = item.peersDataVo
        // The title is set only when it is non-blank, so a recycled view keeps its previous title
        // otherwise.
        if (itemData != null && !ServiceRegistry.stringUtils.isBlank(itemData.advertisementTitle, true)) {
            helper.setText(R.id.tv_advance_title, itemData.advertisementTitle)
        }
        val advanceRv = helper.getView<RecyclerView>(R.id.rl_banner)
        advanceRv.layoutManager = LinearLayoutManager(helper.itemView.context)
        // A new inner adapter is created on each bind and given the adapter position at bind time.
        val advanceAdapter = PeerAdvanceAdapter(mPageType, helper.adapterPosition)
        advanceRv.adapter = advanceAdapter
        advanceAdapter.setNewData(itemData?.advertisementList)
    }

    /**
     * 上传用户标签的点击事件
     */
    fun uploadLegoClickTAG(item: PeersDataVo?,position:Int, operateType: String?){
        val paras = mutableMapOf<String, String?>()
        // paras copies the map that getLegoParams returns, which is the fragment's legoParams
        // after this item's fields are written in. keyWord and screenparam are then read back from
        // that same map.
        paras.putAll(getLegoParams(mFragment.legoParams, item,position))
        paras.put("keyWord",mFragment.legoParams["keyWord"])
        paras.put("screenparam",mFragment.legoParams["screenparam"])
        operateType?.apply {
            paras.put("operateType",this)
        }
        val map = mutableMapOf<String, String?>(
            "sectionId" to "402"
        )

        map.put("sortId", "${11}")
        map.put("sortName", "用户标签点击")

        // Added after the fixed entries, so any same-named key in paras overrides sectionId,
        // sortId or sortName.
        map.putAll(paras)
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "A2322",
            map
        )
    }

    /**
     * 上传点击报价的事件
     */
    fun uploadLegoClickPrice(item: PeersDataVo?,position:Int, operateType: String?){
        val paras = mutableMapOf<String, String?>()
        paras.putAll(getLegoParams(mFragment.legoParams, item,position))
        paras.put("keyWord",mFragment.legoParams["keyWord"])
        paras.put("screenparam",mFragment.legoParams["screenparam"])
        operateType?.apply {
            paras.put("operateType", operateType)
        }

        // Returns without reporting when the item or its offerPriceUrl is null.
        val offerPriceUrl = item?.offerPriceUrl ?: return
        var uri = Uri.parse(
            offerPriceUrl
        );
        var recycleTableId = uri.getQueryParameter("recycleTableId");
        // A non-empty recycleTableId adds quotationid and switches the event from sortId 10 to
        // sortId 9, each with its own sortName.
        if(!recycleTableId.isNullOrEmpty()){
            paras["quotationid"] = recycleTableId
        }

        var sortId = "10"
        var sortName = "报价单主页"
        if(!recycleTableId.isNullOrEmpty()){
            sortId = "9"
            sortName = "具体报价单"
        }
        val map = mutableMapOf<String, String?>(
            "sectionId" to "402"
        )

        map.put("sortId", sortId)
        map.put("sortName", sortName)

        map.putAll(paras)
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "A2322",
            map
        )
    }

    /**
     * 上传banner的点击事件
     */
    private fun uploadLegoClickBanner(bannerId: String?, position: Int, guessMode: Boolean?){
        // Copies the fragment's legoParams directly, so item keys left there by earlier
        // getLegoParams calls are sent as well. is_recommend is "1" only when guessMode is true;
        // null counts as "0".
        val paras = mutableMapOf<String, String>()
        paras.putAll(mFragment.legoParams)
        paras.put("bannerId",bannerId?:"")
        paras.put("listid",position.toString())
        paras.put("is_recommend",if (guessMode == true) "1" else "0")
        val map = mutableMapOf<String, String>(
            "sectionId" to "407",

            "sortId" to "0"

        )
        map.putAll(paras)
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "A2322",
            map
        )
    }

    /**
     * 上传点击埋点事件
     */
    fun uploadLegoClickDetail(item: PeersDataVo?, position: Int, sortId: Int, sortName: String, operateType: String?){

        // Shared click reporter: sectionId 402 with the caller's sortId and sortName. operateType
        // is added only when it is non-null.
        val paras = mutableMapOf<String, String>()
        paras.putAll(getLegoParams(mFragment.legoParams, item,position))
        operateType?.apply {
            paras.put("operateType",this)
        }
        val map = mutableMapOf<String, String>(
            "sectionId" to "402"
        )

        map.put("sortId", "${sortId}")
        map.put("sortName", "${sortName}")

        map.putAll(paras)
        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "A2322",
            map
        )
    }

    /**
     * 获取上传给乐高 的基本参数
     */
    fun getLegoParams(params: MutableMap<String, String>, items: PeersDataVo?, position: Int): Map<String, String>{
        // A null item returns the map unchanged. Otherwise the item's fields are written into the
        // given map itself, which is then returned, so they stay in the caller's map across calls.
        items?: let {
            return params
        }

        // contentType null gives "", 2 gives "1", and any other value gives "2".
        var cardattribute = when(items.contentType){
            null -> ""
            2 -> "1"
            else -> "2"
        }
        var belonguid = items.uid?:""
        var membertype = ExposureTracker.getMemberType()
        params["belonguid"] = belonguid
        params["membertype"] = membertype


        params.put("moduleid",items.contentId?:"")
        params.put("listid","$position")
        params.put("cardattribute",cardattribute)
        params.put("is_recommend",BooleanUtils.booleanToString(items.isGuessMode))

        val userBannerId = items.userBannerId

        // userBannerId is added only for contentType 3 and bannerId only for contentType 6, each
        // only when it is non-empty. Keys already in the map from earlier items are not removed.
        if(items.contentType == 3 && !userBannerId.isNullOrEmpty()){
            params.put("userBannerId",userBannerId)
        }
        val banner = items.banner?.bannerId
        if(items.contentType == 6 &&  !banner.isNullOrEmpty()){
            params.put("bannerId",banner)

        }
        params.put("cardtype","2")
        // A null relationship is rendered by the string template as the text "null".
        params.put("val1","${items.relationship}")
        return params
    }

    /**
     * 图片与视频绑定承载器
     */
    private fun setRecyclerBlandClick(helper: BaseViewHolder) {
        // A click on the image list itself, outside its items, opens the detail with source 1001.
        // The position is read at click time, and getOrNull turns a missing row into no action.
        val recyclerView = helper.getView<ClickableRecyclerView>(R.id.lly_img_container)
        recyclerView.apply {
            this.setInterceptItemClick(false)
            this.setOnClickListener {
                AutoTrackClick.autoTrackOnClick(it)
                (helper.bindingAdapterPosition).let {
                    val data = getData().getOrNull(it)
                    data?.peersDataVo?.let { vo ->
                        jumpDetail(vo, 1001, it)
                    }
                }
            }
        }

    }
}
