package com.ralsavex.zennolio.business.search.viewholder

import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.media.vo.MediaVo
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.MediaBrowser

/**
 * Builds the preview list on grant, from the attachments the item held when it was clicked.
 */
class MediaPreviewGrantCallback(
    private val vo: PeersDataVo?,
    private val holder: CompositePeersViewHolder,
    private val position: Int
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        val mediaList = mutableListOf<MediaVo>()
        vo?.attachmentList?.forEach {
            mediaList.add(
                if (it.type == 1) {
                    MediaVo.createImage(it.url)
                } else {
                    MediaVo.createVideo(it.url, it.coverUrl)
                }
            )
        }
        // The position is the tapped index in the adapter, which matches this list because both
        // come from the same attachmentList in the same order.
        MediaBrowser.browseMedia(holder.mContext, mediaList, position)
    }

}
