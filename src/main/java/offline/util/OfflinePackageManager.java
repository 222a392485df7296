/*
 * Keeps the offline package configuration and the downloaded archives for each business id. The
 * configs are stored as one JSON array in a single file, read by loadLocalConfigs and written back
 * by saveConfigs. upgradePackage takes one config, checks its required fields and scans the
 * directory named after its bizid. It then downloads the base and patch archives that are missing,
 * stale or fail the md5 check, using needsDownload and getFileNameFromUrl for that step. Every
 * public method first offers the call to PatchProxy; when a patch handles it, the patch's result
 * is returned and the body is not run.
 */
package offline.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import i.d0.i.h0.g.log.WebResourceLog;
import app.analytics.AppUtils;
import app.module.web.resource.WebResourceManager;
import app.webres.util.FileDownloader;
import app.webres.util.FileUtils;
import app.webres.util.GsonUtils;
import app.log4.LoggerRegistry;
import app.webview.offline.OfflineCacheDirs;
import app.webview.offline.OfflinePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class OfflinePackageManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the text after the last slash, so "a/b/pkg.zip" gives "pkg.zip". String.split drops
     * trailing empty strings, so "a/b/" gives "b", and "/" splits to an empty array, which is why
     * the length check returns "". A null url throws.
     */
    public static String getFileNameFromUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27802, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String[] split = url.split("/");
        return split.length > 0 ? split[split.length - 1] : "";
    }

    // True when the local file is missing, belongs to another version or fails the md5 check.
    public static boolean needsDownload(File file, String version, String md5) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file, version, md5}, null, changeQuickRedirect, true, 27800, new Class[]{File.class, String.class, String.class}, Boolean.TYPE);
        // The version is matched as a substring of the file name, so a downloaded name must
        // contain its version string to be kept. The md5 is only computed when the file exists and
        // has the right version.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !file.exists() || !file.getName().contains(version) || !OfflineCacheManager.verifyFile(file, md5);
    }

    /**
     * Blocking file I/O, so it must run off the main thread. It never returns null: a missing file
     * or a null parse result yields an empty array.
     */
    @WorkerThread
    @NonNull
    public static PackageConfig[] loadLocalConfigs() {
        PackageConfig[] configs;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27796, new Class[0], PackageConfig[].class);
        if (proxy.isSupported) {
            return (PackageConfig[]) proxy.result;
        }
        File file = new File(OfflinePaths.configJsonPath);
        if (file.exists()) {
            String readText;
            // The file read goes through its own PatchProxy check against the FileUtils redirect,
            // so a patch on that class can supply the text instead.
            PatchProxyResult readProxy = PatchProxy.proxy(new Object[]{file}, null, FileUtils.changeQuickRedirect, true, 27921, new Class[]{File.class}, String.class);
            if (readProxy.isSupported) {
                readText = (String) readProxy.result;
            } else if (!file.exists()) {
                readText = "";
            } else {
                StringBuilder builder = new StringBuilder();
                InputStreamReader reader = null;
                try {
                    // The file is decoded as UTF-8 in 1024-char chunks. Any I/O error is only
                    // printed, and whatever was read so far is still handed to the JSON parser.
                    reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                    char[] buffer = new char[1024];
                    int read;
                    while ((read = reader.read(buffer)) != -1) {
                        builder.append(String.copyValueOf(buffer, 0, read));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                readText = builder.toString();
            }
            WebResourceLog.logInfo("offline-> 本地离线包配置:%s", readText);
            configs = GsonUtils.fromJson(readText, PackageConfig[].class);
        } else {
            configs = null;
        }
        return configs != null ? configs : new PackageConfig[0];
    }

    public static boolean saveConfigs(PackageConfig[] configs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{configs}, null, changeQuickRedirect, true, 27797, new Class[]{PackageConfig[].class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            String json = GsonUtils.toJson(configs);
            File file = new File(OfflinePaths.configJsonPath);
            // The old file is deleted and recreated before the whole array is written. Any
            // throwable, including one from serialization, is reported and turns into false.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            return FileUtils.writeStringToFile(json, file);
        } catch (Throwable throwable) {
            LoggerRegistry.getErrorReporter().report("offline->", throwable);
            return false;
        }
    }

    /**
     * Downloads the base and patch packages of the config where needed.
     * Returns 0 on success, -1 on a failed download, -2 on an invalid config,
     * -3 without network and -5 on a file problem.
     */
    public static int upgradePackage(PackageConfig packageConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageConfig}, null, changeQuickRedirect, true, 27799, new Class[]{PackageConfig.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        WebResourceLog.logInfo("offline-> 升级离线包 " + (packageConfig != null ? packageConfig.toString() : ""));
        // The validation has its own patch entry. Unpatched, it requires bizid, base url, base
        // md5, base version and ver to be non-empty, while the diff fields may be absent.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{packageConfig}, null, changeQuickRedirect, true, 27801, new Class[]{PackageConfig.class}, Boolean.TYPE);
        boolean isValid = true;
        if (proxy2.isSupported) {
            isValid = ((Boolean) proxy2.result).booleanValue();
        } else if (packageConfig == null) {
            isValid = false;
            WebResourceLog.logInfo("offline-> 升级包是传入的config为空");
        } else if (TextUtils.isEmpty(packageConfig.getBizid()) || TextUtils.isEmpty(packageConfig.getBaseUrl()) || TextUtils.isEmpty(packageConfig.getBaseMd5()) || TextUtils.isEmpty(packageConfig.getBaseVersion()) || TextUtils.isEmpty(packageConfig.getVer())) {
            isValid = false;
            WebResourceLog.logInfo("offline-> bizid" + packageConfig.getBizid() + " 缺少必要的字段");
        }
        if (!isValid) {
            WebResourceLog.logInfo("offline-> 下载升级包失败" + (packageConfig != null ? packageConfig.getBaseUrl() : "") + ", 配置问题");
            return -2;
        }
        // Archives live in packageDir/<bizid>. mkdir creates only the last level, and if listFiles
        // returns null, because the path is not a directory or cannot be read, the method ends
        // with -5.
        File rootDir = new File(OfflineCacheDirs.packageDir);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File bizDir = new File(rootDir, packageConfig.getBizid());
        if (!bizDir.exists()) {
            bizDir.mkdir();
        }
        File[] files = bizDir.listFiles();
        if (files == null) {
            WebResourceLog.logInfo("offline-> 下载升级包失败" + packageConfig.getBaseUrl() + ", 文件问题");
            return -5;
        }
        // These are the defaults before the scan. A base is needed until a file whose name
        // contains "base" proves current, and a patch is needed whenever a diff url exists until a
        // "patch" file proves current. For example, an empty directory with a diff url leaves both
        // true.
        boolean needsPatch = !TextUtils.isEmpty(packageConfig.getDiffUrl());
        int length = files.length;
        boolean needsBase = true;
        int i = 0;
        while (i < length) {
            File child = files[i];
            String name = child.getName();
            if (name.contains("base")) {
                // A stale base file is deleted so the new download can take its place. If the
                // delete fails, the method returns -5 before any download.
                needsBase = needsDownload(child, packageConfig.getBaseVersion(), packageConfig.getBaseMd5());
                if (needsBase && !child.delete()) {
                    WebResourceLog.logInfo("offline-> 下载升级包失败" + packageConfig.getBaseUrl() + ", 文件问题");
                    return -5;
                }
            } else if (name.contains("patch")) {
                // A patch file is only kept when a diff url is still configured and the file
                // matches ver and the diff md5. Without a diff url, needsPatch becomes false and
                // the file is left on disk.
                needsPatch = !TextUtils.isEmpty(packageConfig.getDiffUrl()) && needsDownload(child, packageConfig.getVer(), packageConfig.getDiffMd5());
                if (needsPatch && !child.delete()) {
                    WebResourceLog.logInfo("offline-> 下载升级包失败" + packageConfig.getBaseUrl() + ", 文件问题");
                    return -5;
                }
            }
            i++;
        }
        if (needsBase || needsPatch) {
            // Only check the network when something has to be downloaded.
            PatchProxyResult netProxy = PatchProxy.proxy(new Object[0], null, OfflineCacheManager.changeQuickRedirect, true, 27819, new Class[0], Boolean.TYPE);
            boolean netAvailable;
            if (netProxy.isSupported) {
                netAvailable = ((Boolean) netProxy.result).booleanValue();
            } else {
                NetworkInfo networkInfo = null;
                try {
                    // "connectivity" is the ConnectivityManager service name, and
                    // getActiveNetworkInfo returns null when no network is active. Any exception,
                    // such as one from a missing context, is reported and leaves networkInfo null,
                    // so the method returns -3.
                    networkInfo = ((ConnectivityManager) WebResourceManager.getContext().getSystemService("connectivity")).getActiveNetworkInfo();
                } catch (Exception e) {
                    LoggerRegistry.getErrorReporter().report("check net available", e);
                }
                PatchProxyResult infoProxy = PatchProxy.proxy(new Object[]{networkInfo}, null, OfflineCacheManager.changeQuickRedirect, true, 27820, new Class[]{NetworkInfo.class}, Boolean.TYPE);
                netAvailable = infoProxy.isSupported ? ((Boolean) infoProxy.result).booleanValue() : networkInfo != null && networkInfo.isAvailable();
            }
            if (!netAvailable) {
                WebResourceLog.logInfo("offline-> 下载升级包失败" + packageConfig.getBaseUrl() + ", 网络环境问题");
                return -3;
            }
        }
        boolean baseOk;
        if (needsBase) {
            // Each archive is saved under the last path segment of its url. That name is what the
            // next upgrade scans for "base" or "patch" and checks against the version and md5.
            String baseFileName = getFileNameFromUrl(packageConfig.getBaseUrl());
            baseOk = FileDownloader.downloadFile(packageConfig.getBaseUrl(), bizDir.getAbsolutePath(), baseFileName);
            WebResourceLog.logInfo("offline-> 下载base包" + packageConfig.getBaseUrl() + ", " + baseOk);
            if (!baseOk) {
                packageConfig.getBaseUrl();
            }
        } else {
            baseOk = true;
        }
        boolean patchOk = true;
        // The patch is downloaded even when the base download has failed. The result is 0 only if
        // every needed download succeeded; a good base with a failed patch gives -1.
        if (needsPatch) {
            String patchFileName = getFileNameFromUrl(packageConfig.getDiffUrl());
            patchOk = FileDownloader.downloadFile(packageConfig.getDiffUrl(), bizDir.getAbsolutePath(), patchFileName);
            WebResourceLog.logInfo("offline-> 下载patch包" + packageConfig.getDiffUrl() + ", " + patchOk);
            if (!patchOk) {
                packageConfig.getDiffUrl();
            }
        }
        if (baseOk && patchOk) {
            return 0;
        }
        return -1;
    }
}
