/*
 * Binds one quotation result in the composite search list and routes its taps. A tap on the row is
 * tracked, then passes a permission check before the quotation detail URL opens. A tap on the
 * avatar frame or the user name is tracked and handed to jumpUserProfile with the item's uid.
 * refresh fills the cover, the highlighted name and nickname, both avatar images, the address and
 * the update time from the bound CompositeVo.
 */
package com.ralsavex.zennolio.business.search.viewholder

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import com.ralsavex.zennolio.databinding.ItemCompositeQuotationBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import app.permission.PermissionChecker
import app.search.composite.CompositeVo
import app.util2.TextHighlighter

/**
 * Description
 * 综合搜索行情 vh
 */
class CompositeQuotationViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositeQuotationBinding
) : BaseCompositeViewHolder<QuotationVo>(mFragment, mAdapter, mBinding.root) {
    /**
     * Listeners are attached once per holder. Each tap reads the item at mRealPosition when it
     * happens, instead of capturing data from an earlier bind.
     */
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
        // The avatar frame and the nickname share one handler, so both report USER_PROFILE
        // tracking.
        mBinding.imgAvatarFrameUser.setOnClickListener {
            onUserClick()
        }
        mBinding.tvNameUser.setOnClickListener {
            onUserClick()
        }
    }

    private fun jumpDetail(data: QuotationVo?) {
        // Null data, or a null or empty detail URL, returns here. That also means the data!! below
        // cannot throw.
        if (data?.quotationDetailUrl.isNullOrEmpty()) {
            return
        }
        val data = data!!
        // The owner scene is chosen when CommonUtils.isCurrentUser is true for the quotation's
        // uid, otherwise the guest scene. Navigation itself happens only in
        // DetailPermissionCallback.onGranted.
        val sceneCode = if (CommonUtils.isCurrentUser(data.uid)) {
            UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_OWNER
        } else {
            UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_GUEST
        }
        PermissionChecker.from(itemView)
            .withSceneCode(sceneCode!!)
            .check(DetailPermissionCallback(data.quotationDetailUrl.orEmpty(), this@CompositeQuotationViewHolder))
    }

    private fun onItemClick() {
        val position = mRealPosition
        val vo = getItem(position)
        // Tracking runs before jumpDetail, so a click is recorded even when the URL is empty and
        // nothing opens.
        trackClick(CompositeTrackClickType.ITEM, position, vo)
        jumpDetail(vo?.data)
    }

    private fun onUserClick() {
        val position = mRealPosition
        val vo = getItem(position)
        trackClick(CompositeTrackClickType.USER_PROFILE, position, vo)
        val data = vo?.data
        jumpUserProfile(UserPermissionSceneCode.PUBLIC_USER_PROFILE, data?.uid)
    }

    override fun refresh(vo: CompositeVo<QuotationVo>?) {
        val keywordList = vo?.keywordList
        val data = vo?.data
        // Every refresh loads into the same views, so on a recycled holder the new item's Glide
        // requests replace the previous item's images.
        Glide.with(mContext).load(data?.quotationCover).transform(CenterCrop()).into(mBinding.imgCover)
        // Only the quotation name and the nickname get keyword highlighting; the address and time
        // are shown as given.
        mBinding.tvName.text = TextHighlighter.highlight(data?.quotationName, keywordList)
        Glide.with(mContext).load(data?.headUrl).transform(CenterCrop()).into(mBinding.imgAvatarUser)
        Glide.with(mContext).load(data?.memberAvatarFrameUrl).into(mBinding.imgAvatarFrameUser)
        mBinding.tvNameUser.text = TextHighlighter.highlight(data?.nickName, keywordList)
        mBinding.tvAddress.text = data?.quotationAddress
        mBinding.tvTime.text = data?.quotationUpdateTime
    }
}
