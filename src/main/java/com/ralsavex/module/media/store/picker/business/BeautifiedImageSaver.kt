/*
 * Ends a beautify step: it clears the activity's busy flag, maps the original image to the new
 * file in a shared cache, then refreshes the current item.
 */
package com.ralsavex.module.media.store.picker.business

import android.net.Uri
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 美化完成后记录原图与美化图的对应关系，并刷新当前项。
 */
class BeautifiedImageSaver(
    private val activity: EditImageActivity,
    private val mediaFile: MediaFile,
    private val beautifiedImageFile: File
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.setOnBusy(false)
        // The map is keyed by the original Uri, so beautifying the same image again overwrites the
        // earlier entry.
        InternalCacheMgr.getBeautifiedImages()[mediaFile.uri] = Uri.fromFile(beautifiedImageFile)
        activity.notifyCurrentItemChanged()
    }
}
