/*
 * Binds a peers search result to one of three card views, picked by the holder's view type, and
 * turns taps on the card into tracking plus permission-gated actions. refresh gives the card the
 * shared onItemClick callback, which checks the event and routes it by BusinessClickType to a
 * private handler. Each handler re-reads the item at mRealPosition when tapped, records a track
 * event, and then asks PermissionChecker under a scene code. The actual detail jump, media
 * preview, chat or dial runs only after permission is granted: in the GrantCallback classes or,
 * for dialing, in an inline listener.
 */
package com.ralsavex.zennolio.business.search.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.peers.misc.EditCheckManager
import app.search.composite.CompositeVo
import app.callback.PositionedCallback
import app.util2.UrlParamUtils
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemHorizontalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemVerticalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLongImgView
import com.ralsavex.zennolio.business.peers.view.BusinessClickType
import com.ralsavex.zennolio.business.peers.vo.Attachment
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeItemType
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import java.util.HashMap

class CompositeNewPeersViewHolder(
    mFragment: Fragment, mAdapter: CompositeAdapter, private val mView: View
) : BaseCompositeViewHolder<PeersDataVo>(mFragment, mAdapter, mView) {

    /**
     * Shared by all three card types; an event whose source is not a PeersDataVo or whose type is
     * not a BusinessClickType is dropped. Calls such as onItemClick() inside it resolve to the
     * private handler functions, not to this property of the same name.
     */
    private val onItemClick = object : PositionedCallback<Any, Any> { override fun onDataEvent(from: Any?, to: Int?, type: Any?, data: Any?) {
        if (from !is PeersDataVo
            // 校验数据与点击类型
            || type !is BusinessClickType
        ) {
            return
        }
        // 分发点击事件
        when (type) {
            BusinessClickType.VERTICAL_ITEM,
            BusinessClickType.HORIZONTAL_ITEM,
            BusinessClickType.LONG_ITEM,
            BusinessClickType.LONG_IMG_ITEM -> onItemClick()

            BusinessClickType.LONG_USER,
            BusinessClickType.VERTICAL_USER -> onUserClick()

            BusinessClickType.VERTICAL_IM -> onItemToIM()

            BusinessClickType.VERTICAL_CALL -> callPhone()

            BusinessClickType.HORIZONTAL_MEDIA,
            BusinessClickType.LONG_MEDIA -> {
                // data 为 Triple，first 为附件列表，second 为点击位置
                if (data is Triple<*, *, *>) {
                    val attachmentList = data.first as List<Attachment>
                    if (attachmentList.isEmpty()) {
                        return
                    }
                    val playPosition = (data.second as Number).toInt()
                    val mediaData = attachmentList[playPosition]
                    onMediaClick(playPosition, mediaData)
                }
            }

            // Keyword and certify taps all lead to the edit check rather than to the detail page.
            BusinessClickType.LONG_KEYWORD,
            BusinessClickType.VERTICAL_CERTIFY,
            BusinessClickType.HORIZONTAL_CERTIFY,
            BusinessClickType.LONG_CERTIFY -> onEditContent()

            BusinessClickType.HORIZONTAL_IM -> {}

            else -> {}
        }
    } }

    override fun refresh(item: CompositeVo<PeersDataVo>?) {
        val keyword = item?.keywordList
        // Taps on the card outside its own click areas also open the detail page.
        mView.setOnClickListener { onItemClick() }
        // itemViewType is read as an index into CompositeItemType; an index outside the enum gives
        // null, and the row binds nothing.
        val itemType = CompositeItemType.entries.getOrNull(itemViewType)
        when (itemType) {
            CompositeItemType.PEERS_A,
            CompositeItemType.PEERS_D -> {
                // 显示长图卡片
                if (mView is BusinessChanceLongImgView && item != null) {
                    mView.setIsNeedAndShow(false)
                    mView.setViewPadding()
                    mView.onItemClick = onItemClick
                    mView.fillData(
                        item.data, mAdapter.getParentPosition(item), 7, keyword
                    )
                }
            }

            CompositeItemType.PEERS_B -> {
                // 显示横向卡片
                if (mView is BusinessChanceItemHorizontalView && item != null) {
                    mView.onItemClick = onItemClick
                    mView.fillData(
                        item.data, mAdapter.getParentPosition(item), 9, keyword
                    )
                    mView.setIsNeedAndShow(false)
                }
            }

            CompositeItemType.PEERS_C -> {
                // 显示竖版卡片
                if (mView is BusinessChanceItemVerticalView && item != null) {
                    mView.onItemClick = onItemClick
                    mView.fillData(
                        item.data, mAdapter.getParentPosition(item), 10, keyword
                    )
                    mView.setIsNeedAndShow(false)
                }
            }

            else -> {}
        }
    }

    /**
     * 拨打电话
     */
    private fun callPhone() {
        // The item is fetched from mRealPosition at tap time, and the tap is tracked before the
        // permission check, so it is recorded even if permission is refused.
        val position = mRealPosition
        val item = getItem(position)
        trackClick(CompositeTrackClickType.ITEM, position, item)
        PermissionChecker.with(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CALL_PHONE)
            .check(object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)
                    // Dials the uid of the item captured at tap time; ViewTreeLifecycleOwner.get
                    // returns null when the view tree has no owner.
                    CommonUtils.dialPhone(ViewTreeLifecycleOwner.get(mView), item?.data?.uid)
                }
            })
    }

    /**
     * Builds the post detail route and navigates to it through JumpUrlGrantCallback once
     * permission is granted; a missing or empty contentId stops here silently, after the caller
     * has already tracked the tap.
     */
    private fun jumpDetail(data: PeersDataVo?) {
        val postId = data?.contentId
        if (postId.isNullOrEmpty()) {
            return
        }
        val paramMap = HashMap<String, String>()
        paramMap["postId"] = postId
        // A null postType is sent as the text "null", since toString on a nullable value returns
        // it.
        paramMap["postType"] = data?.postType.toString()
        // The base address already carries one query parameter; appendParams adds postId and
        // postType to it.
        val jumpUrl = UrlParamUtils.appendParams(
            "https://m.peers-app.example/u/hunter_m_hero/peers-circle/post-detail?needHideHead=1",
            paramMap
        )
        PermissionChecker.with(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(JumpUrlGrantCallback(jumpUrl, this))
    }

    /**
     * The tapped index goes into MediaPreviewGrantCallback so the preview opens on the attachment
     * that was tapped.
     */
    private fun jumpMediaPreview(data: PeersDataVo?, mediaPosition: Int) {
        PermissionChecker.with(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(MediaPreviewGrantCallback(data, this, mediaPosition))
    }

    /**
     * Chat opens only from ImPageGrantCallback, after the send-message permission scene is
     * granted.
     */
    private fun jumpToImPage(data: PeersDataVo?) {
        PermissionChecker.with(itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_SEND_IM)
            .check(ImPageGrantCallback(data))
    }

    /**
     * 编辑内容
     */
    private fun onEditContent() {
        val position = mRealPosition
        val item = getItem(position)
        trackClick(CompositeTrackClickType.ITEM, position, item)
        // Passes the content id, which may be null, with the view's lifecycle owner to the edit
        // check.
        EditCheckManager.requestEditCheck(ViewTreeLifecycleOwner.get(mView), item?.data?.contentId)
    }

    /**
     * 点击到帖子详情
     */
    private fun onItemClick() {
        val position = mRealPosition
        val item = getItem(position)
        trackClick(CompositeTrackClickType.ITEM, position, item)
        jumpDetail(item?.data)
    }

    /**
     * 打开im
     */
    private fun onItemToIM() {
        val position = mRealPosition
        val item = getItem(position)
        trackClick(CompositeTrackClickType.ITEM, position, item)
        jumpToImPage(item?.data)
    }

    /**
     * 点击媒体
     */
    private fun onMediaClick(mediaPosition: Int, mediaData: Attachment?) {
        // Only attachment type 2 is tracked as a video; any other type, or a null attachment, is
        // tracked as an image.
        val isVideo = mediaData?.type == 2
        val position = mRealPosition
        val item = getItem(position)
        // 埋点
        trackClick(
            if (isVideo) CompositeTrackClickType.VIDEO
            else CompositeTrackClickType.IMAGE, position, item
        )
        jumpMediaPreview(item?.data, mediaPosition)
    }

    /**
     * 跳用户页
     */
    private fun onUserClick() {
        // Opens the profile for the item's uid through the inherited jumpUserProfile, under the
        // user card permission scene.
        val position = mRealPosition
        val item = getItem(position)
        // 埋点
        trackClick(CompositeTrackClickType.USER_PROFILE, position, item)
        jumpUserProfile(
            UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_USER_CARD, item?.data?.uid
        )
    }
}
