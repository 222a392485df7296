/*
 * Collects uploaded reshoot image URLs one status event at a time. Once the batch is complete, it
 * appends them to the clue detail and asks the view model to submit them. The list passed in is
 * shared across calls. The batch counts as complete when its size equals the sizeOfImages value
 * carried by each event. onResult separately posts a SellingDetailLoadingTask to the fragment's
 * view.
 */
package com.ralsavex.zennolio.business.selling

import app.keyboard.SellingDetailLoadingTask
import app.media.model.MediaFileList
import app.util2.ImageUrlUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler

class ReshootUploadCallback(private val list: MutableList<String>, private val fragment: SellingDetailFragment) : MediaUploadHandler.StatusListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onStatus(code: Int, debugMsg: String, params: Map<String, Any?>?) {
        if (PatchProxy.proxy(arrayOf(code, debugMsg, params), this, changeQuickRedirect, false, 10922, arrayOf(Int::class.java, String::class.java, MutableMap::class.java), Void.TYPE).isSupported) return
        // A missing sizeOfImages counts as 0, which an empty list never matches below.
        val sizeOfImages = (params?.get("sizeOfImages") ?: 0) as Int
        // Only code 3 adds a URL; other statuses skip the size check.
        if (code == 3) { //上传成功
            if (params != null) {
                params["imageUrl"]?.apply {
                    // Each raw URL is rebuilt through ImageUrlUtils.buildImageUrl before being
                    // stored.
                    val compatUrl = ImageUrlUtils.buildImageUrl(this as String, 0)
                    list.add(compatUrl)
                }
            }
        }

        // Example: with sizeOfImages 3, the first two successes only add URLs. The third success
        // makes the size 3 and triggers the submission, and a fourth would not match again.
        if (code == 3 && list.isNotEmpty() && list.size == sizeOfImages) {
            fragment.mySellingGoodsClueDetailVo?.apply {
                reshootPictureList?.addAll(list)
            }
            // viewLifecycleOwner is usable only while the fragment is attached and has a view. An
            // IllegalStateException thrown anyway is caught and printed.
            if (fragment.isAdded && fragment.view != null) {
                try {
                    fragment.mViewModel.reshoot(fragment.viewLifecycleOwner, fragment.clueId, list)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResult(data: MediaFileList) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 10923, arrayOf(MediaFileList::class.java), Void.TYPE).isSupported) return
        // Without a view, the loading task is not posted.
        fragment.view?.post(SellingDetailLoadingTask(fragment))
    }

}
