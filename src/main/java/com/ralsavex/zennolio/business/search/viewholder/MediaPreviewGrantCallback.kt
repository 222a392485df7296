/*
 * Permission listener that, once granted, converts every attachment of a peers item into a MediaVo
 * and opens the media browser at the tapped index. It uses the holder it is given, any
 * BaseCompositeViewHolder, only for its context.
 */
package com.ralsavex.zennolio.business.search.viewholder

import app.util2.MediaBrowser
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.media.vo.MediaVo

/**
 * 点击媒体回调
 *
 * @property data 数据源
 * @property holder 所属 ViewHolder (CompositeNewPeersViewHolder or CompositePeersViewHolder)
 * @property mediaPosition 媒体位置
 */
class MediaPreviewGrantCallback(
    private val data: PeersDataVo?,
    private val holder: BaseCompositeViewHolder<*>,
    private val mediaPosition: Int
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        val mediaList = arrayListOf<MediaVo>()
        data?.attachmentList?.forEach {
            // Types 1 and 3 become images; every other type becomes a video with its cover.
            // Example: types [1, 2] give an image, then a video.
            if (it.type == 1 || it.type == 3) {
                mediaList.add(MediaVo.fromImage(it.url))
            } else {
                mediaList.add(
                    MediaVo.fromVideo(
                        it.url, it.coverUrl
                    )
                )
            }
        }
        // No attachment is skipped, so mediaPosition from the tapped card points at the same
        // attachment in mediaList.
        MediaBrowser.browseMedia(holder.mContext, mediaList, mediaPosition)
    }
}
