/*
 * Finds and creates the directory used for cached video, preferring the app's external cache and
 * falling back to internal cache storage. The first call probes whether external storage is
 * writable, records the outcome in externalStorage and stores the chosen cache_video subdirectory
 * in cacheDir. Later calls return the stored directory and recreate it if it has been deleted.
 */
package video.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.analytics.AppUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
public class VideoCacheDir {

    /**
     * Starts true and is set to false only when the internal cache directory is chosen; nothing
     * here sets it back to true.
     */
    public static boolean externalStorage = true;

    public static File cacheDir = null;
    public static File getVideoCacheDir(@NonNull Context context) {
        if (cacheDir != null) {
            if (!cacheDir.exists()) {
                boolean tRes = cacheDir.mkdirs();
                AppUtils.newBuilderFromString("mk dir ").append(cacheDir).append(" , state = ").append(tRes).toString();
            }
            return cacheDir;
        }
        cacheDir = context.getExternalCacheDir();
        boolean availableStorage = false;
        if (null != cacheDir) {
            try {
                // Writability is proven by finding a writable .fileignore marker file or by
                // creating it; any exception counts as external storage being unavailable.
                if (cacheDir.canWrite()) {
                    File tempFile = new File(cacheDir, ".fileignore");
                    if (tempFile.exists()) {
                        availableStorage = tempFile.canWrite();
                    } else {
                        availableStorage = tempFile.createNewFile();
                    }
                }
            } catch (Exception e) {
                // external storage is treated as unavailable
                availableStorage = false;
            }
        }
        if (!availableStorage) {
            cacheDir = context.getCacheDir();
            externalStorage = false;
        }
        // If both cache directories are null, cacheDir stays null, so the next call probes storage
        // again.
        if (cacheDir != null) {
            cacheDir = new File(cacheDir, "cache_video");
            if (!cacheDir.exists()) {
                boolean result = cacheDir.mkdirs();
                AppUtils.newBuilderFromString("mkdirs ").append(cacheDir).append(" , result = ").append(result).toString();
            }
        } else {
            cacheDir = null;
        }

        return cacheDir;
    }
}
