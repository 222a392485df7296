/*
 * Binds one commodity result in composite search: the seller's avatar, frame, name and online
 * badge; a keyword-highlighted title, subtitle and description; and price, postage, location and
 * time. A click on the row opens the commodity detail, and a click on the avatar frame or the name
 * opens the seller profile. Both paths first report a tracking event, then pass a permission check
 * for their own scene code before navigating. Click handlers always read the item from the adapter
 * through mRealPosition, not from the item last passed to refresh.
 */
package com.ralsavex.zennolio.business.search.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.search.composite.CompositeVo
import app.util2.HighlightTextHelper
import app.util2.SpanTextBuilder
import app.util2.TextHighlighter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.databinding.ItemCompositeCommodityBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Description: 综合搜索 - 商品
 */
@NBSInstrumented
class CompositeCommodityViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositeCommodityBinding
) : BaseCompositeViewHolder<MineGoodsItemVo>(mFragment, mAdapter, mBinding.root) {

    init {
        initView()
        initListener()
    }

    private fun initView() {
    }

    private fun initListener() {
        mBinding.root.setOnClickListener {
            onItemClick()
        }
        // The avatar frame view, not imgAvatarUser, receives the profile click, and it shares that
        // handler with the name.
        mBinding.imgAvatarFrameUser.setOnClickListener {
            onUserClick()
        }
        mBinding.tvNameUser.setOnClickListener {
            onUserClick()
        }
    }

    override fun refresh(item: CompositeVo<MineGoodsItemVo>?) {
        val data = item?.data
        val keywordList = item?.keywordList
        Glide.with(mContext)
            .load(data?.userInfo?.headImgUrl)
            .transform(CircleCrop())
            .into(mBinding.imgAvatarUser)
        Glide.with(mContext).load(data?.userInfo?.memberAvatarFrameUrl).into(mBinding.imgAvatarFrameUser)

        // Every highlighted text is matched against the item's keywordList. A null item gives null
        // data and null keywords, so each field is bound from nulls rather than skipped.
        mBinding.tvNameUser.text = TextHighlighter.highlight(data?.userInfo?.nickName, keywordList)
        // The online badge shows only when onlineStatus equals 1; any other value, or a missing
        // user, hides it.
        mBinding.layoutOnlineUser.visibility = if (data?.userInfo?.onlineStatus == 1) View.VISIBLE else View.GONE

        val title: CharSequence? =
            TextHighlighter.highlight(data?.commodityTitle, keywordList)
        // SpanTextBuilder combines the fineness name with the already highlighted title, and it
        // also receives tvTitle itself.
        mBinding.tvTitle.text = SpanTextBuilder.buildLabeledText(mBinding.tvTitle, data?.finenessName, title)

        val subtitle = data?.commoditySubTitle
        if (subtitle.isNullOrEmpty()) {
            mBinding.tvSubtitle.visibility = View.GONE
        } else {
            mBinding.tvSubtitle.visibility = View.VISIBLE
            // Separators are highlighted first, and keyword highlighting is then applied on top of
            // that result.
            mBinding.tvSubtitle.text =
                TextHighlighter.highlight(HighlightTextHelper.highlightSeparators(subtitle), keywordList)
        }
        val desc = data?.commodityText
        if (desc.isNullOrEmpty()) {
            mBinding.tvDesc.visibility = View.GONE
        } else {
            mBinding.tvDesc.visibility = View.VISIBLE
            mBinding.tvDesc.text = TextHighlighter.highlight(desc, keywordList)
        }
        mBinding.tvPrice.text = data?.commodityPriceStr
        mBinding.tvPostage.text = data?.deliveryMethodDesc
        mBinding.tvAddress.text = data?.ipToAddress
        mBinding.tvTime.text = data?.postTime
    }

    private fun onItemClick() {
        val position = mRealPosition
        val item = getItem(position)
        // Tracking fires before the jump, so a click is reported even when the item has no detail
        // URL.
        trackClick(CompositeTrackClickType.ITEM, position, item)
        jumpDetail(item?.data)
    }

    private fun onUserClick() {
        val position = mRealPosition
        val item = getItem(position)
        trackClick(CompositeTrackClickType.USER_PROFILE, position, item)
        jumpUserProfile(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_USER_CARD, item?.data?.userInfo?.uid)
    }

    private fun jumpDetail(data: MineGoodsItemVo?) {
        val jumpUrl = data?.detailUrl
        // Rows without a detail URL do nothing on click beyond the tracking event.
        if (jumpUrl.isNullOrEmpty()) {
            return
        }
        PermissionChecker.from(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD)
            .check(DetailJumpCallback(jumpUrl, this))
    }

    /**
     * Keeps the holder so that, once permission is granted, the route can start from the holder's
     * fragment.
     */
    class DetailJumpCallback(
        private val detailUrl: String,
        private val holder: CompositeCommodityViewHolder
    ) :
        DefaultPermissionResultListener() {
        override fun onGranted(grantedData: UserPermissionGrantedVo2) {
            super.onGranted(grantedData)
            RouteDispatcher.buildBusFromString(detailUrl).jumpFromFragment(holder.mFragment)
        }
    }
}
