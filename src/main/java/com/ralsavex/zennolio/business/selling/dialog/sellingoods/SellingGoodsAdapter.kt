/*
 * Binds each quote item of a selling clue into one list row: user avatar and frame, membership
 * age, labels, group info, price, location and time, badge, and a row of action buttons. The host
 * supplies clueId and matchStatus at construction and must assign sellCallback and dismissCallback
 * before any row's buttons can be tapped. Taps on order and chat first report a tracking event
 * through the optional TrackClickListener, then pass a permission check tied to the clue, and only
 * navigate once it is granted.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.widget.CircleImageView
import com.ralsavex.zennolio.business.selling.util.UserLabelHelper
import com.ralsavex.zennolio.business.selling.view.SellingHeroUserAgeView
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView
import com.ralsavex.zennolio.common.utils.CommonHelper
import com.ralsavex.zennolio.common.widget.HeroTextView
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.DensityUtils
import app.util2.ImageUrlUtils
import app.router2.RouteDispatcher
import app.tracking.PlaceOrderTracker
import com.bumptech.glide.Glide

/**
 * Each bound row rebuilds all its dynamic content in convert, because rows are recycled and keep
 * whatever the previous item set.
 */
@NBSInstrumented
class SellingGoodsAdapter(val clueId: String, val matchStatus: Int)
    : BaseQuickAdapter<SellingGoodsClueQuoteItemVO, BaseViewHolder>(R.layout.item_selling_goods) {

    /**
     * Optional; when unset, button taps still work but report nothing.
     */
    private var onTrackClickListener: TrackClickListener? = null

    fun setOnTrackClickListener(onTrackClickListener: TrackClickListener?) {
        this.onTrackClickListener = onTrackClickListener
    }

    interface TrackClickListener {
        fun onTrackClick(position: Int, vo: SellingGoodsClueQuoteItemVO, sortId: Int, sortName: String)
    }

    /**
     * Both callbacks are lateinit, so a sell, order or fallback tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellCallback: (clueId: String, autoMakePrice: String, sellOut: String) -> Unit
    lateinit var dismissCallback: () -> Unit

    /**
     * Reports the order button's jump URL under the fixed "placeOrderInQuoteList" key; it is
     * called only after the order permission is granted, just before navigating.
     */
    internal fun handleApmTrackInfo(btnJumpUrl: String?) {
        PlaceOrderTracker.trackPlaceOrder(btnJumpUrl, "placeOrderInQuoteList")
    }

    /**
     * A null scene code returns before any check, so the listener never fires and the tap does
     * nothing beyond its tracking event.
     */
    private fun checkPermission(holder: BaseViewHolder, code: UserPermissionSceneCode?, listener: DefaultPermissionResultListener) {
        if (code == null) {
            return
        }
        val checker = PermissionChecker.from(holder.itemView).withSceneCode(code)
        checker.extras = sceneCodeParams
        checker.check(listener)
    }

    /**
     * Rebuilt on every access, so it always carries this adapter's clueId alongside the fixed type
     * value "2".
     */
    private val sceneCodeParams: Map<String, String>
        get() = mapOf("type" to "2", "clueId" to clueId)

    /**
     * 数点
     */
    private fun trackClick(position: Int, data: SellingGoodsClueQuoteItemVO?, sortId: Int, sortName: String) {
        // A null item skips reporting, since the listener contract needs a non-null item.
        if (data == null) {
            return
        }
        onTrackClickListener?.onTrackClick(position, data, sortId, sortName)
    }

    @SuppressLint("SetTextI18n")
    public override fun convert(helper: BaseViewHolder, vo: SellingGoodsClueQuoteItemVO?) {
        val userHeader = helper.getView<SimpleDraweeView>(R.id.zz_user_header)
        ImageUrlUtils.loadImage(userHeader, vo?.clueUserVO?.profilePhoto)

        val userHeaderBottom = helper.getView<SimpleDraweeView>(R.id.iv_head_bottom)        //头像底纹
        ImageUrlUtils.loadImage(userHeaderBottom, vo?.clueUserVO?.avatarFrame)
        // Opening the user's profile from the avatar frame is gated by CommonHelper; a matchState
        // of "2" is passed as the third flag.
        helper.getView<View>(R.id.iv_head_bottom).setOnClickListener { view: View? ->
            if (vo == null) return@setOnClickListener
            val userId = vo.clueUserVO?.uid
            val isOpt = vo.clueUserVO?.userMemberState
            val isHrs = vo.matchState == "2"
            if (CommonHelper.checkPermission(userId, isOpt, isHrs)) {
                CommonUtils.jumpToUserDetailByUid(userId)
            }
        }
        val withAge = helper.getView<SellingHeroUserAgeView>(R.id.icon_user_age)            //用户所属时段
        withAge.fillData(vo?.clueUserVO?.platformDuration, vo?.clueUserVO?.userMemberState)

        helper.getView<TextView>(R.id.group_common_transaction).isSelected = true
        helper.getView<TextView>(R.id.name_transaction).isSelected = true

        // Transaction lists are joined with a full-width bar separator, and an item whose
        // matchState is "3" gets grey price text instead of the normal colours.
        helper.setText(R.id.selling_goods_name, vo?.clueUserVO?.nickName)
            .setText(R.id.name_transaction, vo?.clueUserVO?.userTransactionList?.joinToString(" ｜ "))
            .setText(R.id.group_title, "${vo?.groupName}(${vo?.groupMembersCount})")
            .setText(R.id.group_common_transaction, vo?.groupCommonTransactionList?.joinToString(" ｜ "))
            .setText(R.id.selling_goods_price_value, "¥${vo?.price?.div(100)}")
            .setTextColor(R.id.selling_goods_price_value, if (vo?.matchState == "3") Color.parseColor("#a1a1a1") else Color.parseColor("#4257EF"))
            .setTextColor(R.id.selling_goods_price, if (vo?.matchState == "3") Color.parseColor("#a1a1a1") else Color.parseColor("#111111"))

        // Null address or time is treated as empty so the four cases below can be told apart by
        // emptiness alone.
        val address = vo?.address ?: ""
        val createTimeStr = vo?.createTimeStr ?: ""
        // setGone(id, true) shows the view and false hides it: time only hides the icon, address
        // only keeps it, and both show the icon with a combined text.
        if (address.isNotEmpty() || createTimeStr.isNotEmpty()) {
            helper.setGone(R.id.tv_address, true)
            if (createTimeStr.isEmpty()) {
                helper.setGone(R.id.icon_address, true).setText(R.id.tv_address, address)
            } else if (address.isEmpty()) {
                helper.setGone(R.id.icon_address, false).setText(R.id.tv_address, createTimeStr)
            } else {
                helper.setGone(R.id.icon_address, true)
                val text = "$address | $createTimeStr"
                val color = Color.parseColor("#a1a1a1")
                val spText = SpannableString(text)
                // Greys only the bar character: for address "abc" the text is "abc | 1d", and the
                // span covers index 4 to 5, which is the '|'.
                spText.setSpan(ForegroundColorSpan(color), address.length + 1, address.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_address, spText)
            }
        } else {
            // With neither value present, both the icon and the text are removed from layout.
            helper.setGone(R.id.icon_address, false).setGone(R.id.tv_address, false)
        }

        val gloryIcon = helper.getView<AutoFitDraweeView>(R.id.icon_glory)        //英雄团勋章
        val gloryTitle = helper.getView<TextView>(R.id.glory_title)
        gloryTitle.setTextColor(Color.parseColor("#F88426"))
        // The badge block is shown only when a label icon URL exists; the title text is set only
        // in that case, so a recycled row keeps its old title while hidden.
        if (vo?.groupManageLabelIcon.isNullOrEmpty()) {
            helper.setVisible(R.id.layout_glory_filpper_root, false)
        } else {
            if (vo != null && vo.groupManageLabelIcon != null) {
                gloryTitle.text = vo.groupManageLabel
                ImageUrlUtils.loadImage(gloryIcon, vo.groupManageLabelIcon)
            }
            helper.setVisible(R.id.layout_glory_filpper_root, true)
        }

        val groupIcon = helper.getView<CircleImageView>(R.id.group_img)
        Glide.with(mContext).load(vo?.groupAvatar).dontAnimate().override(groupIcon.width, groupIcon.height).into(groupIcon)

        val mainLabelLinear = helper.getView<LinearLayoutCompat>(R.id.labels_linear)      //标签
        val headLabels = helper.getView<View>(R.id.head_labels)
        val isOpt = vo?.clueUserVO?.userMemberState
        val isMy = vo?.clueUserVO?.uid
        // The label helper receives the negation of CommonHelper's four-argument check, where the
        // third argument is true only when the adapter's matchStatus is 1.
        val isTransactionLabel = !CommonHelper.checkPermission(isMy, isOpt, matchStatus == 1, false)
        UserLabelHelper.renderUserLabels(mContext, vo?.clueUserVO, isTransactionLabel, mainLabelLinear, headLabels,
            "M2329", "301", mutableMapOf("ismy" to "1"))

        val buttonRootLinear = helper.getView<LinearLayoutCompat>(R.id.btn_root)
        // Clearing first stops buttons from the previously bound item piling up in a recycled row.
        buttonRootLinear.removeAllViews()
        // Buttons are added from the last list entry to the first, so the last entry becomes the
        // first child.
        vo?.buttonList?.reversed()?.forEach {
            val button = HeroTextView(mContext)
            // Each button is 84dp wide, with -1 (MATCH_PARENT) as its height and a 6dp end margin.
            val layoutParams = LinearLayoutCompat.LayoutParams(DensityUtils.dpToPx(84), -1)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.marginEnd = DensityUtils.dpToPx(6)
            button.layoutParams = layoutParams
            button.gravity = Gravity.CENTER
            button.textSize = 11f
            button.text = it.btnText
            when (it.btnType) {
                "order" -> {
                    button.setTextColor(Color.WHITE)
                    button.setOnClickListener { _ ->
                        trackClick(helper.adapterPosition, vo, 2, "下单")
                        checkPermission(helper, UserPermissionSceneCode.SELL_DETAIL_RECORD_PLACE_ORDER,
                            object : DefaultPermissionResultListener() {
                                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                                    handleApmTrackInfo(it.btnJumpUrl)
                                    RouteDispatcher.buildBusFromString(it.btnJumpUrl).navigate(mContext)
                                    // The dialog is dismissed only after a granted order
                                    // navigates; a denied check leaves it open.
                                    dismissCallback.invoke()
                                }
                            }
                        )
                    }
                    button.setBackgroundResource(R.drawable.shape_ff111111_radius8)
                }
                "chat" -> {
                    button.setTextColor(Color.parseColor("#111111"))
                    button.setOnClickListener { _ ->
                        trackClick(helper.adapterPosition, vo, 3, "聊一聊")
                        checkPermission(helper, UserPermissionSceneCode.SELL_DETAIL_RECORD_CHAT,
                            object : DefaultPermissionResultListener() {
                                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                                    // Unlike order, a granted chat navigates without dismissing
                                    // the dialog.
                                    RouteDispatcher.buildBusFromString(it.btnJumpUrl).navigate(mContext)
                                }
                            }
                        )
                    }
                    button.setBackgroundResource(R.drawable.shape_ff111111_radius8_stoke)
                }
                "sell" -> {
                    button.setOnClickListener { _ ->
                        trackClick(helper.adapterPosition, vo, 1, "，卖给TA")
                        // No permission check here. The second argument is the item id, and the
                        // third is the price divided by 100; nullable values become the string
                        // "null" through toString.
                        sellCallback.invoke(vo?.clueId.toString(), vo?.id.toString(), vo?.price?.let { it / 100 }.toString())
                    }
                    button.setTextColor(Color.WHITE)
                    button.setBackgroundResource(R.drawable.shape_ff111111_radius8)
                }
                else -> {
                    button.setTextColor(Color.WHITE)
                    // Unknown button types navigate and dismiss directly, with no tracking and no
                    // permission check.
                    button.setOnClickListener { _ ->
                        RouteDispatcher.buildBusFromString(it.btnJumpUrl).navigate(mContext)
                        dismissCallback.invoke()
                    }
                    button.setBackgroundResource(R.drawable.shape_ff111111_radius8)
                }
            }
            buttonRootLinear.addView(button)
        }
    }
}
