/*
 * Binds one peers-circle search result card and turns its taps into tracked, permission-gated
 * navigation. refresh fills the avatar, name, online badge, address, time, title, body, a
 * horizontal media strip and an optional quotation label from a CompositeVo, highlighting the
 * keyword list in the name, title and body. Each tap handler looks up the item at mRealPosition
 * when the tap happens. All handlers except the quotation one report it through trackClick before
 * calling a jump method. The detail, media and quotation jumps run through PermissionChecker with
 * the content-card scene code and hand the actual navigation to a grant callback.
 */
package com.ralsavex.zennolio.business.search.viewholder

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralsavex.zennolio.business.peers.vo.Attachment
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.adapter.CompositeMediaAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.ItemCompositePeersBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import app.permission.PermissionChecker
import app.search.composite.CompositeVo
import app.util2.RouteUrlBuilder
import app.util2.TagSpanBuilder
import app.util2.TextHighlighter
import app.base.util.DpConverter
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class CompositePeersViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositePeersBinding
) : BaseCompositeViewHolder<PeersDataVo>(mFragment, mAdapter, mBinding.root) {

    /**
     * One adapter per holder, created on first access from initView and reused across rebinds;
     * refresh only swaps its data.
     */
    private val mMediaAdapter by lazy {
        CompositeMediaAdapter()
    }


    /**
     * Views and listeners are wired once per holder. Because the handlers fetch the item on each
     * tap instead of capturing it, a recycled holder acts on its current item.
     */
    init {
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding.root.setOnClickListener {
            onItemClick()
        }
        mBinding.imgAvatarFrameUser.setOnClickListener {
            onUserClick()
        }
        mBinding.tvNameUser.setOnClickListener {
            onUserClick()
        }
        mBinding.rvMedia.setOnClickListener {
            onItemClick()
        }
        // The position is the index inside the attachment list and is forwarded unchanged to the
        // media preview callback.
        mMediaAdapter.setOnItemClickListener { _, _, position ->
            onMediaClick(position, mMediaAdapter.getItem(position))
        }
        mBinding.tvQuotation.setOnClickListener {
            onQuotationClick()
        }
    }

    /**
     * If the item or its data is null, the click is still tracked, and jumpDetail then returns
     * without navigating.
     */
    private fun onItemClick() {
        val realPosition = mRealPosition
        val item = getItem(realPosition)
        trackClick(CompositeTrackClickType.ITEM, realPosition, item)
        jumpDetail(item?.data)
    }

    /**
     * Uses the user-card scene code rather than the content-card one, and passes the uid along
     * even when it is null.
     */
    private fun onUserClick() {
        val realPosition = mRealPosition
        val item = getItem(realPosition)
        trackClick(CompositeTrackClickType.USER_PROFILE, realPosition, item)
        jumpUserProfile(
            UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_USER_CARD,
            item?.data?.uid
        )
    }

    private fun onMediaClick(position: Int, item: Attachment?) {
        val realPosition = mRealPosition
        val data = getItem(realPosition)
        // An attachment with type 2 is tracked as VIDEO; any other type, or a null attachment, is
        // tracked as IMAGE.
        trackClick(
            if (item?.type == 2) CompositeTrackClickType.VIDEO else CompositeTrackClickType.IMAGE,
            realPosition,
            data
        )
        jumpMediaPreview(data?.data, position)
    }

    /**
     * Unlike the other handlers, this one does no click tracking.
     */
    private fun onQuotationClick() {
        val realPosition = mRealPosition
        val item = getItem(realPosition)
        jumpQuotation(item?.data)
    }

    private fun jumpDetail(data: PeersDataVo?) {
        // contentId 为空不跳转
        val contentId = data?.contentId
        if (contentId.isNullOrEmpty()) {
            return
        }
        // data is non-null here because contentId was non-empty. A null postType becomes the text
        // "null" through Kotlin's nullable toString.
        val params = HashMap<String, String>().apply {
            put("postId", contentId)
            put("postType", data?.postType.toString())
        }
        val url = RouteUrlBuilder.instance.appendParams(
            "https://m.marketplace.example/u/hunter_m_hero/peers-circle/post-detail?needHideHead=1",
            params
        )
        // Nothing navigates here; DetailUrlGrantCallback opens the built URL only on grant.
        PermissionChecker.check(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(DetailUrlGrantCallback(url, this))
    }

    /**
     * There is no null guard, so null data still reaches the callback together with the tapped
     * index.
     */
    private fun jumpMediaPreview(data: PeersDataVo?, position: Int) {
        PermissionChecker.check(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(MediaPreviewGrantCallback(data, this, position))
    }

    private fun jumpQuotation(data: PeersDataVo?) {
        val url = data?.offerPriceUrl
        // 路由链接为空不跳
        if (url.isNullOrEmpty()) {
            return
        }
        PermissionChecker.check(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(QuotationUrlGrantCallback(url, this))
    }

    private fun initView() {
        mBinding.rvMedia.setInterceptItemClick(false)
        mBinding.rvMedia.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.rvMedia.addItemDecoration(
            DividerItemDecoration.withSpace(
                DpConverter.dp2px(8f)
            )
        )
        mBinding.rvMedia.adapter = mMediaAdapter
    }

    /**
     * Fields are reassigned on every bind because holders are recycled. Hidden sections (media,
     * quotation) are only hidden and keep their previous content.
     */
    override fun refresh(item: CompositeVo<PeersDataVo>?) {
        val keyword = item?.keywordList
        val data = item?.data

        Glide.with(mContext).load(data?.headUrl).transform(CircleCrop()).into(mBinding.imgAvatarUser)
        Glide.with(mContext).load(data?.memberAvatarFrameUrl).into(mBinding.imgAvatarFrameUser)

        mBinding.tvNameUser.text = TextHighlighter.highlight(data?.nickName, keyword)

        // Only onlineStatus 1 shows the online badge; any other value or null hides it.
        mBinding.layoutOnlineUser.isVisible = data?.onlineStatus == 1
        val address = data?.contentIpAddress
        // The address text and its separator line share one visibility, so both disappear when the
        // address is null or empty.
        val showAddress = !address.isNullOrEmpty()
        mBinding.tvAddress.text = address
        mBinding.tvAddress.isVisible = showAddress
        mBinding.layoutLineAddress.isVisible = showAddress

        mBinding.tvTime.text = data?.publishTime

        mBinding.tvTitle.text = TagSpanBuilder.buildTagText(
            mBinding.tvTitle,
            data?.contentClass,
            TextHighlighter.highlight(data?.title, keyword)
        )

        mBinding.tvContent.text = TextHighlighter.highlight(data?.desc, keyword)

        val mediaList = data?.attachmentList
        // For example, a null or empty attachmentList hides layoutMedia and leaves the adapter's
        // old items untouched.
        val showPic = mediaList.isNullOrEmpty().not()
        mBinding.layoutMedia.isVisible = showPic
        if (showPic) {
            mMediaAdapter.setNewData(mediaList)
        }

        // Only isWithQuotation 1 shows the label; its text is set only in that case.
        val showQuotation = data?.isWithQuotation == 1
        mBinding.tvQuotation.isVisible = showQuotation
        if (showQuotation) {
            mBinding.tvQuotation.text = data?.withQuotationTitle
        }
    }
}
