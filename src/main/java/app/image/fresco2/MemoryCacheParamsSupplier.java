/*
 * Supplies Fresco's bitmap memory-cache limits, sized from the device's per-app memory class.
 * get() gives three redirect points a chance to supply the result: the whole call, the params
 * object, or only the byte limit. Without them it picks the byte limit from memory-class tiers and
 * builds MemoryCacheParams. Entry counts and entry size are left unbounded.
 */
package app.image.fresco2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MemoryCacheParamsSupplier implements Supplier {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityManager activityManager;

    public MemoryCacheParamsSupplier(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public Object get() {
        // Each of the three PatchProxy checks can short-circuit a different stage of the
        // computation.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, MemoryCacheParamsSupplier.changeQuickRedirect, false, 29964, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult paramsResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29962, new Class[0], MemoryCacheParams.class);
        if (paramsResult.isSupported) {
            return (MemoryCacheParams) paramsResult.result;
        }
        PatchProxyResult sizeResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29963, new Class[0], Integer.TYPE);
        final int bitmapCacheLimit;
        if (sizeResult.isSupported) {
            bitmapCacheLimit = (Integer) sizeResult.result;
        } else {
            final int ONE_MB = 1024 * 1024;
            // getMemoryClass is in megabytes; multiplying by ONE_MB gives bytes, so 48 gives
            // 50,331,648.
            final int maxMemory = Math.min(activityManager.getMemoryClass() * ONE_MB, Integer.MAX_VALUE);

            // Example: a class of 24 MB gives 4 MB and 48 MB gives 6 MB. At 256 MB the limit is
            // 268,435,456/6 = 44,739,242 bytes before Android O, or 67,108,864 bytes from O on.
            if (maxMemory < 32 * ONE_MB) {
                bitmapCacheLimit = 4 * ONE_MB;
            } else if (maxMemory < 64 * ONE_MB) {
                bitmapCacheLimit = 6 * ONE_MB;
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    bitmapCacheLimit = maxMemory / 6;
                } else {
                    bitmapCacheLimit = maxMemory / 4;
                }
            }
        }
        final int MAX_MEMORY_CACHE_SIZE = Integer.MAX_VALUE;
        // Before Android O the eviction queue is capped at a third of the limit, so 6 MB allows
        // 2,097,152 bytes; from O on it is unbounded.
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                bitmapCacheLimit,                       // Max total size of elements in the cache
                Integer.MAX_VALUE,                      // Max entries in the cache
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? bitmapCacheLimit / 3 : MAX_MEMORY_CACHE_SIZE,    //Max total size of elements in eviction queue
                Integer.MAX_VALUE,                      // Max length of eviction queue
                Integer.MAX_VALUE);                     // Max cache entry size
        return bitmapCacheParams;
    }
}
