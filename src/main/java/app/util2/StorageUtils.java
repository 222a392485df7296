/*
 * Storage helpers: closing streams quietly, choosing a cache directory path with external storage
 * preferred over internal, and starting the system installer for a downloaded APK. getCacheDirPath
 * passes through up to three Robust patch points: one for the whole method and one for each of its
 * two lookups.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.config.callback.StringUtils;
import app.log2.LogHolder;

public class StorageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StorageUtils() {
    }

    /**
     * Only IOException is swallowed, and it is not logged. Other exceptions from close propagate,
     * unlike FileUtils.closeQuietly, which catches and logs any Exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true, 13450, new Class[]{Closeable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }

    }

    public static String getCacheDirPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13448, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        } else {
            String path = null;
            File cacheFile = null;
            // Patch point for the external lookup; a supported result replaces the whole external
            // branch.
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], null, StorageUtils.changeQuickRedirect, true, 13453, new Class[0], String.class);
            if (proxy2.isSupported) {
                path = (String) proxy2.result;
            } else {
                boolean availableSDCard = false;
                boolean externalStorageRemovable;

                try {
                    // If either storage query throws, externalStorageRemovable is set to false, so
                    // the external cache is still tried below.
                    availableSDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
                    externalStorageRemovable = Environment.isExternalStorageRemovable();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogHolder.logger.logInfo("sdcardMounted", e.toString());
                    externalStorageRemovable = false;
                }

                // The external cache is used when media is mounted, or when storage is not
                // removable even if it is not reported as mounted. An unmounted removable card
                // skips it.
                if (availableSDCard || !externalStorageRemovable) {
                    try {
                        // getExternalCacheDir returns null when external storage is unavailable,
                        // which leaves path null for the fallback below.
                        cacheFile = ((ContextResources) ServiceRegistry.appInfo).getAppContext().getExternalCacheDir();
                        if (cacheFile != null) {
                            path = cacheFile.getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        path = null;
                    }
                }
            }
            // A null or empty result, including one returned by the external patch point, falls
            // back to the internal cache directory.
            if (StringUtils.isNullOrEmpty(path)) {
                PatchProxyResult proxy3 = PatchProxy.proxy(new Object[0], null, StorageUtils.changeQuickRedirect, true, 13454, new Class[0], String.class);
                if (proxy3.isSupported) {
                    path = (String)proxy3.result;
                } else {
                    path = ((ContextResources) ServiceRegistry.appInfo).getAppContext().getCacheDir().getPath();
                }
            }
            return path;
        }
    }

    /**
     * Hands the APK at apkPath to the system installer, through the app's file provider
     * ("com.ralsavex.zennolio.file-provider"); a missing file or a device without an installer
     * only logs.
     */
    public static void install(String apkPath) {
        if (apkPath == null || !new File(apkPath).exists()) {
            LogHolder.logger.logInfo("installApk", "apk not found: " + apkPath);
            return;
        }
        Context context = ((ContextResources) ServiceRegistry.appInfo).getAppContext();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the application
            // context and not on an activity. The read grant lets the installer open the content
            // URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for that authority; the catch below logs it.
            Uri uri = FileProvider.getUriForFile(context, "com.ralsavex.zennolio.file-provider", new File(apkPath));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            LogHolder.logger.logInfo("installApk", e.toString());
        }
    }
}
