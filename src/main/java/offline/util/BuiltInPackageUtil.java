/*
 * Prepares the offline resource area on local storage by creating its directories and unpacking
 * the zip bundled in the app's assets into the local resource directory. Failures are only logged,
 * so the boolean from the copy step is the only result a caller gets.
 */
package offline.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import i.d0.i.h0.g.log.WebResourceLog;

public class BuiltInPackageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void log(String message) {
        // When the PatchProxy call reports isSupported, the patch has handled the call and the
        // local logging is skipped.
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 27795, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebResourceLog.logInfo("[%s] %s", "BuiltInPackageUtil", message);
    }

    /**
     * 随安装包内置的离线包（assets中的zip）
     */
    private static final String BUILT_IN_PACKAGE_ASSET = "webview_offline.zip";

    /**
     * 创建离线资源所需的目录
     */
    public static void cleanAndCreateFiles() {
        String[] dirs = {app.webview.offline.OfflineCacheDirs.offlineDir, app.webview.offline.OfflineCacheDirs.packageDir,
                app.webview.offline.OfflineCacheDirs.skeletonDir, app.webview.offline.OfflineCacheDirs.localResourceDir};
        for (String dir : dirs) {
            java.io.File file = new java.io.File(dir);
            // Existing directories are left as they are, and mkdirs also creates missing parents.
            // A failure is only logged, so the remaining directories are still tried.
            if (!file.exists() && !file.mkdirs()) {
                log("offline-> 创建目录失败：" + dir);
            }
        }
    }

    /**
     * 把内置离线包从assets复制出来并解压到本地资源目录
     *
     * @return 解压成功返回true；没有内置包或失败返回false
     */
    public static boolean copyBuiltInPackageAndUnzipIfNeed() {
        android.content.Context context = app.module.web.resource.WebResourceManager.getContext();
        if (context == null) {
            log("offline-> 内置离线包：没有context");
            return false;
        }
        // The asset is first copied to a temporary file in the cache directory, because the unzip
        // helper is given a file path rather than a stream.
        java.io.File tmpFile = new java.io.File(context.getCacheDir(), BUILT_IN_PACKAGE_ASSET);
        java.io.InputStream in = null;
        java.io.OutputStream out = null;
        try {
            in = context.getAssets().open(BUILT_IN_PACKAGE_ASSET);
            out = new java.io.FileOutputStream(tmpFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (java.io.IOException e) {
            // A missing asset shows up here as an IOException from open and is reported as having
            // no built-in package.
            log("offline-> 没有内置离线包：" + e.getMessage());
            return false;
        } finally {
            app.webres.util.FileUtils.closeQuietly(in);
            app.webres.util.FileUtils.closeQuietly(out);
        }
        // Both streams are closed in the finally block before this point, so the copy is complete
        // on disk when extraction starts. The temporary file is deleted whether or not the unzip
        // succeeds.
        boolean success = app.webres.util.ZipExtractor.unzip(tmpFile.getAbsolutePath(), app.webview.offline.OfflineCacheDirs.localResourceDir);
        tmpFile.delete();
        return success;
    }
}
