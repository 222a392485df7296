/*
 * Permission listener that, once granted, converts a peers item's attachments into MediaVo entries
 * in their original order and opens the media browser at the given position, using the row view's
 * context.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.MediaBrowser
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.media.vo.MediaVo

class MediaPreviewer(private val vo: PeersDataVo,
                     private val holder: BaseViewHolder,
                     private val position: Int) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // A null attachment list leaves allList empty, and the empty list is still handed to the
        // browser.
        val list = vo.attachmentList;
        val allList = arrayListOf<MediaVo>()
        list?.forEach {
            // type 1 is built from the url alone, any other type also carries a cover
            if (it.type != 1) {
                allList.add(
                    MediaVo.fromVideo(
                        it.url,
                        it.coverUrl
                    )
                )
            } else {
                allList.add(
                    MediaVo.fromImage(
                        it.url
                    )
                )
            }
        }
        // position indexes allList, which has one entry per attachment, so it follows the
        // attachment order.
        MediaBrowser.browseMedia(
            holder.itemView.context,
            allList,
            position
        );
    }
}
