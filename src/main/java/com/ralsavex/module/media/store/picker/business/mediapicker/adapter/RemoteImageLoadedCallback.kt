package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.subsamplingscaleimageview.ZZSubsamplingScaleImageView
import java.io.File

/**
 * Delivers the result of image processing to the view. Instances are passed to
 * ProcessImageCallbackTask, which invokes them with the processed Uri, or with null after a
 * failure. All view work is posted to the main looper before it touches any views. When no usable
 * uri comes back, the unprocessed cache file is displayed instead.
 */
class RemoteImageLoadedCallback(
    private val fragment: PreviewImageDetailFragment,
    private val imageView: ZZSubsamplingScaleImageView,
    private val currentImageUrl: String,
    private val cache: File
) : (Uri?) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(resultUri: Uri?) {
        if (PatchProxy.proxy(arrayOf(resultUri), this, changeQuickRedirect, false, 21633, arrayOf(Uri::class.java), Void.TYPE).isSupported) {
            return
        }

        // 切换到主线程
        val mainHandler = Handler(Looper.getMainLooper())
        // By the time the posted block runs, the fragment may be detached, its view destroyed, or
        // the image view re-bound to another URL; in any of these cases nothing is changed.
        mainHandler.post {
            if (PatchProxy.proxy(arrayOf(fragment, imageView, currentImageUrl, resultUri, cache), null, changeQuickRedirect, true, 21634, arrayOf(PreviewImageDetailFragment::class.java, ZZSubsamplingScaleImageView::class.java, String::class.java, Uri::class.java, File::class.java), Void.TYPE).isSupported) {
                return@post
            }

            if (fragment.isAdded && fragment.view != null && imageView.imageLoadTask.isSameId(currentImageUrl)) {
                fragment.viewBinding?.progressWheel?.visibility = View.GONE
                // A null resultUri, or one whose path is null, falls back to the cache file. For
                // example, after a processing exception the callback receives null, so
                // cache.absolutePath is shown.
                val path = resultUri?.path ?: cache.absolutePath
                imageView.setImage(ImageSource.uri(path))
                imageView.imageLoadTask.imageStatus = 2
            }
        }
    }
}
