/*
 * Binds Advertisement items into list rows that show a nickname, avatar, avatar frame, optional
 * member icon, a row of platform auth badges and a follow icon. convert clears the badge container
 * and rebuilds it through bindPlatForData, then relationShip sets the follow icon from the item's
 * relationship code. The row tap and the follow-icon tap both report to onItemClick with a
 * click-type constant, then run a permission check. On grant, the row tap opens the user detail
 * page, and the follow tap calls onFollowClicked or onUnFollowClick. Those callbacks write the
 * returned code back into the item and rebind the icon through relationShip on the same holder.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.ImageUrlUtils
import app.base.util.ServiceRegistry
import app.base.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.peers.vo.AccountAuthInfo
import com.ralsavex.zennolio.business.peers.vo.Advertisement
import com.ralsavex.zennolio.common.vo.RelationshipVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zennolio.util.FollowUtils
import com.ralsavex.uilib.image.ZZSimpleDraweeView

/**
 * position is fixed at construction, not taken from the row's place in the list, and it is the
 * value every onItemClick call receives.
 */
@NBSInstrumented
class PeerAdvanceAdapter constructor(private val mPageType: PeersPageType, private val position: Int) :
    HeroBaseAdapter<Advertisement>(R.layout.item_peers_advances) {


    /**
     * Appends one inflated view per entry to lly_level; convert clears the earlier children
     * before each bind.
     */
    private fun bindPlatForData(data: List<AccountAuthInfo>, holder: BaseViewHolder) {
        val size = data.size
        for (i in 0 until size) {
            // With a null parent the layout's own root params are not applied, so explicit
            // WRAP_CONTENT params are set on the view just below.
            val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_auth_info, null, false)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so each badge gets an 8-pixel gap to its right.
            params.setMargins(0, 0, 8, 0)
            view.layoutParams = params
            val iconView = view.findViewById<ZZSimpleDraweeView>(com.ralsavex.zennolio.R.id.iv_icon)
            val descView = view.findViewById<TextView>(com.ralsavex.zennolio.R.id.tv_desc)
            ImageUrlUtils.loadImage(iconView, data[i].authIconUrl)
            descView.text = data[i].platformName
            (holder.itemView.findViewById<View>(com.ralsavex.zennolio.R.id.lly_level) as LinearLayout).addView(view)
        }
    }


    override fun convert(helper: BaseViewHolder, item: Advertisement) {
        helper.setText(com.ralsavex.zennolio.R.id.tv_user_name, item.nickName)
        relationShip(helper, item)
        (helper.itemView.findViewById<View>(com.ralsavex.zennolio.R.id.lly_level) as LinearLayout).removeAllViews()
        // A null accountAuth, like an empty list, leaves the badge row empty.
        item.accountAuth?.let {
            bindPlatForData(it, helper)
        }
        ImageUrlUtils.loadImage(helper.getView(com.ralsavex.zennolio.R.id.zd_header), item.headerUrl)
        ImageUrlUtils.loadImage(helper.getView(com.ralsavex.zennolio.R.id.zd_level), item.memberAvatarFrameUrl)

        // The icon is set to GONE when the URL is blank, so a recycled holder does not keep the
        // previous item's member icon.
        if (!(ServiceRegistry.stringUtils as StringUtils).isBlank(item.memberIconUrl, true)) {
            helper.getView<ZZSimpleDraweeView>(com.ralsavex.zennolio.R.id.zz_level).visibility = View.VISIBLE
            ImageUrlUtils.loadImage(helper.getView<SimpleDraweeView>(com.ralsavex.zennolio.R.id.zz_level), item.memberIconUrl)
        } else {
            helper.getView<ZZSimpleDraweeView>(com.ralsavex.zennolio.R.id.zz_level).visibility = View.GONE
        }

        // 点击
        helper.itemView.setOnClickListener { v ->
            AutoTrackClick.autoTrackOnClick(v)
            val uid = item.uid
            // A blank uid makes the tap do nothing beyond auto-tracking: there is no onItemClick
            // call and no navigation.
            if (!(ServiceRegistry.stringUtils as StringUtils).isBlank(uid, true)) {
                onItemClick?.onItemClick(item, position, CLICK_TYPE_AVATAR)
                PermissionChecker.init(v)
                        .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_USER_CARD)
                        .check(object : DefaultPermissionResultListener() {
                            override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                                super.onGranted(grantedData)
                                // uid is read again when permission is granted, and navigation is
                                // skipped if it is null at that point.
                                item.uid?.let {
                                    CommonUtils.jumpToUserDetailByUid(it)
                                }
                            }
                        })
            }
        }
    }

    /**
     * 绑定关注信息
     */
    private fun relationShip(helper: BaseViewHolder, advertisement: Advertisement?) {
        // With no relationship code the follow icon is hidden and its listener cleared.
        if (advertisement?.relationship != null) {
            // The code is captured once per bind, so the click listener acts on the state from the
            // last relationShip call, not on a later change to the item.
            val relationship = advertisement.relationship!!.toInt()
            val view = helper.getView<ImageView>(com.ralsavex.zennolio.R.id.follow_icon)
            view.visibility = View.VISIBLE
            // The same isNonZeroCode test picks the icon here and the action in onGranted below,
            // so the icon and the action stay paired: whichever drawable is shown, the tap runs
            // the branch that matches it.
            view.setImageResource(if (CommonUtils.isNonZeroCode(relationship)) com.ralsavex.zennolio.R.drawable.ic_peers_followed else com.ralsavex.zennolio.R.drawable.ic_peers_attenton)
            view.setOnClickListener { v ->
                AutoTrackClick.autoTrackOnClick(v)
                onItemClick?.onItemClick(advertisement, position, CLICK_TYPE_FOLLOW)
                PermissionChecker.init(v)
                        .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_FOLLOW)
                        .check(object : DefaultPermissionResultListener() {
                            override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                                super.onGranted(grantedData)
                                if (CommonUtils.isNonZeroCode(relationship)) {
                                    onUnFollowClick(helper, advertisement)
                                } else {
                                    onFollowClicked(helper, advertisement)
                                }
                            }
                        })
            }
        } else {
            val view = helper.getView<ImageView>(com.ralsavex.zennolio.R.id.follow_icon)
            // Clearing the listener stops a recycled row from following or unfollowing a user from
            // a previous item.
            view.setOnClickListener(null)
            view.visibility = View.GONE
        }

    }

    /**
     * 点击关注事件
     */
    fun onFollowClicked(helper: BaseViewHolder, ad: Advertisement) {
        val uid = ad.uid
        // Without a uid no follow request is sent and the icon is left as it is.
        if (uid == null) return
        FollowUtils.follow(uid) { vo: RelationshipVo ->
            val relationship: Int = vo.component1()
            // The item is updated before rebinding, so later binds of this same item show the new
            // state.
            ad.relationship = relationship
            relationShip(helper, ad)
        }
    }

    /**
     * 取消关注
     */
    fun onUnFollowClick(helper: BaseViewHolder, ad: Advertisement) {
        val uid = ad.uid
        if (uid == null) return
        FollowUtils.unFollow(uid, ad.nickName, { relationshipVo: RelationshipVo ->
            ad.relationship = relationshipVo.attentionRelationCode
            relationShip(helper, ad)
        }, null, null)
    }

    /**
     * Click-type codes passed as the third argument of onItemClick, so a listener can tell avatar
     * taps from follow taps.
     */
    companion object {
        /**
         * 点击关注
         */
        const val CLICK_TYPE_FOLLOW = 90001

        /**
         * 点击头像
         */
        const val CLICK_TYPE_AVATAR = 90002
    }
}
