/*
 * Handles download events for one remote image shown in a ZZSubsamplingScaleImageView whose cache
 * file is later processed and displayed. Each handler first drops the event once the view's load
 * task no longer matches currentImageUrl. onResume drives the progress wheel. onPause hands the
 * cache file to the fragment's asynchronous image processing with a RemoteImageLoadedCallback.
 * onError hides the wheel and shows the failure drawable.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.net.Uri
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel
import com.ralsavex.module.subsamplingscaleimageview.ZZSubsamplingScaleImageView
import app.media.model.StoreDrawableIds
import filetransfer.progress.LaunchDownloadCallback
import app.toast.ToastStyle
import app.toast.ToastUtils
import java.io.File
import kotlin.math.roundToInt

class RemoteImageDownloadListener(
    private val imageView: ZZSubsamplingScaleImageView,
    private val currentImageUrl: String,
    private val fragment: PreviewImageDetailFragment,
    private val cache: File
) : LaunchDownloadCallback() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onPause(info: LaunchDownloadModel) {
        // Each handler returns at once when PatchProxy reports the call as supported, so the body
        // below runs only otherwise.
        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 21631, arrayOf(LaunchDownloadModel::class.java), Void.TYPE).isSupported) {
            return
        }

        // If the view's load task now carries a different id, this event belongs to an earlier
        // image, and handling it would overwrite the one now on screen.
        if (!imageView.imageLoadTask.isSameId(currentImageUrl)) {
            return
        }

        // 下载完成后，需要进行图片预处理
        val context = fragment.viewBinding?.root?.context
        // A missing binding gives a null context, which is still passed on; if processing then
        // yields no uri, the callback shows the unprocessed cache file.
        fragment.processImageIfNeededAsync(Uri.fromFile(cache), context, RemoteImageLoadedCallback(fragment, imageView, currentImageUrl, cache))
    }

    override fun onResume(model: LaunchDownloadModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 21630, arrayOf(LaunchDownloadModel::class.java), Void.TYPE).isSupported) {
            return
        }

        if (!imageView.imageLoadTask.isSameId(currentImageUrl)) {
            return
        }

        // Fraction of bytes received, e.g. 512 of 2048 gives 0.25, shown as "25%" and 90 degrees
        // of the wheel. A zero total length shows 0%.
        val progress = if (model.totalBytes > 0) model.sofarBytes * 1f / model.totalBytes else 0f
        val progressText = "${(progress * 100f).roundToInt()}%"
        // Without a binding the progress is not shown and the event is dropped without error.
        fragment.viewBinding?.progressWheel?.let { progressWheel ->
            progressWheel.setProgress((progress * 360f).roundToInt())
            progressWheel.setText(progressText)
        }
    }


    override fun onError(m: LaunchDownloadModel, e: Exception?, code: Int) {
        if (PatchProxy.proxy(arrayOf(m, e, code), this, changeQuickRedirect, false, 21632, arrayOf(LaunchDownloadModel::class.java, Exception::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }

        if (!imageView.imageLoadTask.isSameId(currentImageUrl)) {
            return
        }
        // The wheel is hidden before the failure drawable is set, so no spinner stays on top of
        // it.
        fragment.viewBinding?.progressWheel?.visibility = View.GONE
        // 显示加载失败的图片
        imageView.setImage(ImageSource.resource(StoreDrawableIds.media_store_image_failure))
        imageView.imageLoadTask.imageStatus = 3
        // The toast appears only while fragment.showCurrent is true; otherwise the failure is
        // visible only in the image view itself.
        if (fragment.showCurrent) {
            ToastUtils.makeAppText("图片下载失败", ToastStyle.redStyle).show()
        }
    }
}
