/*
 * Derives Fresco memory cache limits from the per-app memory class and the Android version,
 * recomputed on every get call; entry counts and the per-entry size are left unbounded.
 */
package app.image.pipeline

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.imagepipeline.cache.MemoryCacheParams

/**
 * 内存缓存策略
 */
class MemoryCacheParamsSupplier(context: Context) : Supplier<MemoryCacheParams> {

    private val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun get(): MemoryCacheParams {
        val maxMemory = Math.min(activityManager.memoryClass * ByteConstants.MB, Integer.MAX_VALUE)

        // Small heaps get a fixed cap, larger ones a fraction of the heap: a memory class of 256
        // gives 256 MB / 4 = 64 MB on O and later, or about 42.7 MB (256 MB / 6) before O, while
        // 48 gives 6 MB.
        val maxCacheSize =  when {
            maxMemory < 32 * ByteConstants.MB -> 4 * ByteConstants.MB
            maxMemory < 64 * ByteConstants.MB -> 6 * ByteConstants.MB
            else -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                maxMemory / 6
            } else {
                maxMemory / 4
            }
        }

        // Before O the eviction queue is held to a third of the cache, e.g. 2 MB for a 6 MB cache;
        // from O on it is unbounded.
        val maxEvictionQueueSize = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            maxCacheSize / 3
        } else {
            Integer.MAX_VALUE
        }

        return MemoryCacheParams(
            maxCacheSize,
            Integer.MAX_VALUE,
            maxEvictionQueueSize,
            Integer.MAX_VALUE,
            Integer.MAX_VALUE
        )
    }
}
