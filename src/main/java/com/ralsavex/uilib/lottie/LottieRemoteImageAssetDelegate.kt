/*
 * Downloads the image assets of a Lottie composition through the Fresco pipeline and tells a
 * LoadCallback once every asset has settled. fetchBitmap starts one request per asset file name
 * and returns at once. The decoded bitmap is written into the asset later, on the main thread.
 * assetStates is shared between fetchBitmap and the subscriber callbacks, and finished makes sure
 * the callback fires at most once per delegate.
 */
package com.ralsavex.uilib.lottie

import android.graphics.Bitmap
import android.net.Uri

import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder

import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.image.fresco.FrescoImageUtils
import app.lottie.remote.LoadCallback
import app.lottie.remote.LoadState

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * maxCount is the number of distinct asset file names expected; loading counts as finished only
 * when assetStates holds exactly that many entries.
 */
class LottieRemoteImageAssetDelegate(
    val callback: LoadCallback?,
    val maxCount: Int
) : ImageAssetDelegate {

    /**
     * Keyed by asset file name, so repeated fetches of the same asset share one state entry.
     */
    private val assetStates = ConcurrentHashMap<String, LoadState>()
    /**
     * Read and written only inside main-thread coroutines, so the check and the set of this flag
     * never interleave.
     */
    private var finished = false

    companion object {
        // Finished once every expected asset is known, none is in flight, and each has loaded or used up its retries
        private fun isLoadFinished(delegate: LottieRemoteImageAssetDelegate): Boolean =
            delegate.assetStates.run {
                size == delegate.maxCount && all { it.run { !value.loading && (value.success || value.retryCount >= 2) } }
            }
    }

    /**
     * Always returns null, because the bitmap arrives asynchronously and is assigned to
     * asset.bitmap.
     */
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        System.currentTimeMillis()
        var state = assetStates[asset.fileName]
        // No new request is started while the asset is loaded, still in flight, or has retryCount
        // at 2. Each call past this guard increments retryCount, so fetching stops once the count
        // reaches 2.
        if (state != null && (state.success || state.retryCount >= 2 || state.loading)) {
            return null
        }
        if (state == null) {
            state = LoadState(false, 0, true)
            assetStates[asset.fileName] = state
        }
        state.run {
            loading = true
            retryCount++
        }

        val resizedUrl = FrescoImageUtils.getResizedUrl(asset.fileName, 0)
        val request = resizedUrl.run {
            // A null or empty resized URL gives no Uri, so request stays null.
            val uri = resizedUrl.takeIf { !it.isNullOrEmpty() }?.run { Uri.parse(this) }
            uri?.let { ImageRequestBuilder.newBuilderWithSource(it) }?.apply {
                disableMemoryCache()
            }?.build()
        }
        Fresco.getImagePipeline()
            .fetchDecodedImage(request, (ServiceRegistry.appInfo as ContextResources).context)
            .subscribe(object : BaseBitmapDataSubscriber() {
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    // State updates and the finish check are posted to the main thread, so each
                    // outcome changes assetStates and finished one after another.
                    GlobalScope.launch(Dispatchers.Main) {
                        assetStates[asset.fileName]?.success = false
                        assetStates[asset.fileName]?.loading = false
                        // A failure can only end the whole load as failed, because this asset's
                        // success is false.
                        if (isLoadFinished(this@LottieRemoteImageAssetDelegate) && !this@LottieRemoteImageAssetDelegate.finished) {
                            this@LottieRemoteImageAssetDelegate.finished = true
                            this@LottieRemoteImageAssetDelegate.callback?.loadFailed()
                        }
                    }
                }

                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // A null or recycled bitmap is handled the same way as a pipeline failure.
                    if (bitmap == null || bitmap.isRecycled) {
                        GlobalScope.launch(Dispatchers.Main) {
                            assetStates[asset.fileName]?.success = false
                            assetStates[asset.fileName]?.loading = false
                            if (isLoadFinished(this@LottieRemoteImageAssetDelegate) && !this@LottieRemoteImageAssetDelegate.finished) {
                                this@LottieRemoteImageAssetDelegate.finished = true
                                this@LottieRemoteImageAssetDelegate.callback?.loadFailed()
                            }
                        }
                        return
                    }

                    val deepCopyBitmap = Bitmap.createBitmap(bitmap)

                    GlobalScope.launch(Dispatchers.Main) {
                        assetStates[asset.fileName]?.success = true
                        assetStates[asset.fileName]?.loading = false
                        asset.bitmap = deepCopyBitmap
                        if (isLoadFinished(this@LottieRemoteImageAssetDelegate) && !this@LottieRemoteImageAssetDelegate.finished) {
                            this@LottieRemoteImageAssetDelegate.finished = true
                            // For example, with maxCount 3, if two assets loaded and one failed
                            // twice, the last result to arrive sees all three settled and sends
                            // loadFailed. Only when every entry has success true is loadComplete
                            // sent.
                            val allSuccess = assetStates.entries.run {
                                all { it.value.success }
                            }
                            if (allSuccess) {
                                this@LottieRemoteImageAssetDelegate.callback?.loadComplete()
                            } else {
                                this@LottieRemoteImageAssetDelegate.callback?.loadFailed()
                            }
                        }
                    }
                }
            }, CallerThreadExecutor.getInstance())
        return null
    }
}
