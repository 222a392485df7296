/*
 * Holds the shared skeleton state: the LruCache of decoded bitmaps, the current config, the
 * updating flag and the time of the last config response. SkeletonConfigCallback passes a response
 * to updateConfig, which either switches the feature off or stores the config and starts a
 * SkeletonDownloadTask. That task calls evictCache when an image changes, and decode tasks fill
 * the cache.
 */
package app.skeleton;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.zzwebresource.common.network.response.SkeletonConfigResp;

import app.module.web.resource.WebResourceManager;
import app.log4.LoggerRegistry;
import i.d0.i.h0.g.log.WebResourceLog;
import app.webres.util.MapUtils;
import app.webres.util.SharedPrefsHelper;
import app.webres.util.ThreadUtils;

public class SkeletonManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by the decode task's cacheKey; it is never assigned here, and evictCache tolerates
     * null.
     */
    public LruCache<String, Bitmap> cache;
    public SkeletonConfigResp config;
    /**
     * Cleared here when the config is empty, and by ResetTask after a download pass.
     */
    public boolean updating = false;
    /**
     * Milliseconds from System.currentTimeMillis, written by SkeletonConfigCallback when a
     * response arrives.
     */
    public long lastUpdateTime = 0;

    public static void logMessage(SkeletonManager skeletonManager, String message) {
        if (PatchProxy.proxy(new Object[]{skeletonManager, message}, null, changeQuickRedirect, true, 27838, new Class[]{SkeletonManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        skeletonManager.log(message);
    }

    public final void log(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 27835, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebResourceLog.log("[%s] %s", "SkeletonManager", message);
    }

    public static void updateConfig(SkeletonManager skeletonManager, SkeletonConfigResp skeletonConfigResp) {
        if (PatchProxy.proxy(new Object[]{skeletonManager, skeletonConfigResp}, null, changeQuickRedirect, true, 27836, new Class[]{SkeletonManager.class, SkeletonConfigResp.class}, Void.TYPE).isSupported) {
            return;
        }
        skeletonManager.updateConfig(skeletonConfigResp);
    }

    private void updateConfig(SkeletonConfigResp skeletonConfigResp) {
        if (PatchProxy.proxy(new Object[]{skeletonConfigResp}, this, changeQuickRedirect, false, 27828, new Class[]{SkeletonConfigResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callbacks pass null on error or a non-zero code. An empty config turns the switch
        // off in shared preferences as well as dropping the config, and no download is started.
        if (MapUtils.isEmpty(skeletonConfigResp)) {
            this.updating = false;
            this.config = null;
            SharedPrefsHelper.getInstance().putBoolean("skeletonSwitch", false);
            return;
        }
        SharedPrefsHelper.getInstance().putBoolean("skeletonSwitch", true);
        this.config = skeletonConfigResp;
        // The config is stored before the background download is queued, so the new config is
        // already set while its files are still being fetched.
        ThreadUtils.runOnBackground(new SkeletonDownloadTask(this, skeletonConfigResp));
    }

    public void evictCache() {
        // Eviction is skipped entirely while WebResourceManager reports the feature disabled.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27833, new Class[0], Void.TYPE).isSupported || !WebResourceManager.isEnabled()) {
            return;
        }
        LruCache<String, Bitmap> lruCache = this.cache;
        if (lruCache != null) {
            try {
                lruCache.evictAll();
            } catch (Throwable th) {
                LoggerRegistry.getErrorReporter().logError("offline->", th);
            }
        }
    }
}
