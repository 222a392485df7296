/*
 * Handles loaded reshoot pictures. It shows them in the fragment, passes them with the clue's own
 * pictures to handleImgData, and opens an image browser when the pair's Boolean is true.
 */
package com.ralsavex.zennolio.business.selling

import app.util2.MediaBrowser
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.PictureListVo

class ReshootImagesCallback(private val fragment: SellingDetailFragment) : (Pair<Boolean, PictureListVo>) -> Unit {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: Pair<Boolean, PictureListVo>) {
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 10894, arrayOf(Pair::class.java), Void.TYPE).isSupported) return
        // A null picture list is shown as empty, but handleImgData below still receives the raw,
        // possibly null list.
        fragment.setupReshootImages(p1.second.pictureList ?: emptyList())
        val uploadImgVo = fragment.mySellingGoodsClueDetailVo
        if (uploadImgVo != null) {
            fragment.handleImgData(uploadImgVo.cluePictureList, p1.second.pictureList)
        }
        // The browser starts at index 0 of the adapter's images, which were just replaced above.
        if (p1.first) {
            // 查看大图
            MediaBrowser.browseImageList(fragment.context, fragment.reshootImageAdapter.images, 0)
        }

    }
}
