/*
 * Opens a media browser over a list of attachments once a permission check is granted, starting at
 * startIndex. Each attachment becomes one media item, an image for types 1 and 3 and a video for
 * any other type. List order is kept, so startIndex still points at the same attachment.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.Attachment
import com.ralsavex.zennolio.common.media.vo.MediaVo
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.MediaBrowser

class AttachmentPreviewCallback(
    private val attachments: List<Attachment>,
    private val fragment: PeersFragment,
    private val startIndex: Int
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // When a Robust patch stored in changeQuickRedirect claims this method, PatchProxy runs it
        // and the body below is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(grantedData), this, changeQuickRedirect, false, 8791, arrayOf<Class<*>?>(
                UserPermissionGrantedVo2::class.java
            ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onGranted(grantedData)
        val newList = ArrayList<MediaVo>()
        attachments.forEach {
            // attachment types 1 and 3 are images, the rest videos
            if (!(it?.type == 1 || it?.type == 3)) {
                newList.add(MediaVo.fromVideo(it?.url, it?.coverUrl))
            } else {
                newList.add(MediaVo.fromImage(it.url))
            }
        }
        // requireContext throws if the fragment is no longer attached when the grant arrives.
        MediaBrowser.browseMedia(fragment.requireContext(), newList, startIndex)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
