/*
 * Builds the Fresco image pipeline configuration. It picks a cache base directory, sets up two
 * size-limited disk caches under it, registers the request listeners and uses the given OkHttp
 * client as the network fetcher. Each call builds a new configuration, unless a patch handles the
 * method and supplies one.
 */
package app.image.pipeline

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestListener2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import okhttp3.OkHttpClient

object FrescoConfigFactory {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Runtime heap limit in bytes, read once when the object initializes and converted to Int.
     */
    @JvmField
    val maxMemoryBytes = Runtime.getRuntime().maxMemory().toInt()

    fun createImagePipelineConfig(
        context: Context,
        client: OkHttpClient
    ): ImagePipelineConfig {
        // If a patch is set in changeQuickRedirect and handles this method, its result is returned
        // in place of the configuration built below.
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(context, client),
            this,
            changeQuickRedirect,
            false,
            20238,
            arrayOf<Class<*>>(Context::class.java, OkHttpClient::class.java),
            ImagePipelineConfig::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as ImagePipelineConfig
        }
        // The external cache directory is used only when external storage is mounted and the
        // directory is non-null. Otherwise, or if the check throws, the internal cache directory
        // is the base for both disk caches.
        val baseDirectoryPath = try {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                context.externalCacheDir ?: context.cacheDir
            else
                context.cacheDir
        } catch (e: Exception) {
            e.printStackTrace()
            context.cacheDir
        }
        // The small-image cache allows 50 MiB normally, then 10 MiB when disk space is low and 5
        // MiB when it is very low.
        val smallDiskCacheConfig = DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(baseDirectoryPath)
            .setBaseDirectoryName("fresco_images_small")
            .setMaxCacheSize(50L * 1024 * 1024)
            .setMaxCacheSizeOnLowDiskSpace(10L * 1024 * 1024)
            .setMaxCacheSizeOnVeryLowDiskSpace(5L * 1024 * 1024)
            .build()
        // The main cache uses the same base directory under its own folder and shrinks from 50 MiB
        // to 30 MiB, then to 10 MiB.
        val diskCacheConfig = DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(baseDirectoryPath)
            .setBaseDirectoryName("fresco_images")
            .setMaxCacheSize(50L * 1024 * 1024)
            .setMaxCacheSizeOnLowDiskSpace(30L * 1024 * 1024)
            .setMaxCacheSizeOnVeryLowDiskSpace(10L * 1024 * 1024)
            .build()

        val requestListeners = HashSet<RequestListener>().apply {
            add(RequestLogListener.instance)
        }
        val requestListener2s = HashSet<RequestListener2>().apply {
            add(ForwardingRequestListener)
        }
        // RGB_565 uses 2 bytes per pixel instead of 4, so a decoded 1000×1000 image takes about 2
        // MB rather than 4 MB.
        return ImagePipelineConfig.newBuilder(context)
            .setNetworkFetcher(OkHttpNetworkFetcher(client))
            .setDownsampleEnabled(true)
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .setBitmapMemoryCacheParamsSupplier(MemoryCacheParamsSupplier(context))
            .setMainDiskCacheConfig(diskCacheConfig)
            .setMemoryTrimmableRegistry(TrimmableRegistry())
            .setRequestListeners(requestListeners)
            .setRequestListener2s(requestListener2s)
            .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
            .build()
    }
}
