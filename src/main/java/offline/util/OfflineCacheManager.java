/*
 * Maps web URLs to files inside unpacked offline packages and keeps those packages up to date. An
 * upgrade checks archives in the package download directory against signed MD5 values from a
 * PackageConfig. It then builds a full .all.zip from a base copy or a binary patch and unzips it
 * into the local resource directory under bizid/version. Lookup runs routeUrl, stripScheme and
 * getDirIdentifier, then consults the shared LruCache pathCache of candidate package directories
 * keyed by URL directory. matchResourceByUrl and generateWebResourceResponse turn a URL into a
 * file and a WebView response, and package deletion is followed by clearCache so cached lists stop
 * naming removed directories.
 */
package offline.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dortefen.ralsavex.bsdiff.PatchUtils;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import app.module.web.resource.WebResourceManager;
import i.d0.i.h0.g.crypto.Base64Helper;
import i.d0.i.h0.g.crypto.RsaDecryptor;
import i.d0.i.h0.g.log.WebResourceLog;
import app.webres.util.AnalyticsReporter;
import app.webres.util.ArrayUtils;
import app.webres.util.BuryingPointUtils;
import app.webres.util.CollectionUtils;
import app.webres.util.FileUtils;
import app.webres.util.Md5Utils;
import app.webres.util.ZipExtractor;
import app.log4.LoggerRegistry;
import app.webview.offline.OfflineCacheDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明: 管理离线包缓存
 *
 */
public class OfflineCacheManager {
    /**
     * Passed to PatchProxy.proxy at the start of most methods here; when the returned result
     * reports isSupported, the method returns that result in place of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据url匹配三级路由规则，重定向至指定路径
     */
    public static String routeUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27822, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty input comes back unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Any URL containing one of the listed extensions anywhere, including in its query, is
        // left as is, so only extension-less page URLs get rewritten.
        if (isStaticResource(url)) {
            return url;
        }
        return doRouteUrl(url);
    }

    /**
     * 保留URL路径的前两级并指向其下的index.html
     *
     * @return 处理后的URL，路径不足两级时返回原URL
     */
    private static String doRouteUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27823, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        WebResourceLog.logInfo("offline-> 三级路由：处理前URL：" + url);
        try {
            List<String> pathSegments = Uri.parse(url).getPathSegments();
            int size = CollectionUtils.size(pathSegments);
            if (size >= 2) {
                StringBuilder pathBuilder = new StringBuilder();
                for (int i = 0; i <= 1; i++) {
                    pathBuilder.append(pathSegments.get(i));
                    pathBuilder.append("/");
                    if (i == 1) {
                        pathBuilder.append("index.html");
                    }
                }
                Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                uriBuilder.path(pathBuilder.toString());

                WebResourceLog.logInfo("offline-> 三级路由：处理后URL：" + uriBuilder.build().toString());
                return uriBuilder.build().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 使用公钥校验文件签名
     *
     * @param filePath  文件路径
     * @param encrypted 加密后的签名
     * @return true校验成功，false校验失败
     */
    public static boolean verifyFile(File filePath, String encrypted) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, encrypted}, null, changeQuickRedirect, true, 27816, new Class[]{File.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null digest from Md5Utils fails verification before any decryption is tried.
        String md5 = Md5Utils.computeMd5(filePath);
        if (md5 == null) return false;
        // The decrypted signature is trimmed to the digest's own length, so only its last
        // md5.length() characters must match; a failed decryption yields null, and equals then
        // returns false.
        String decryptedMd5 = decryptTail(encrypted, md5.length());
        boolean equal = md5.equals(decryptedMd5);
        WebResourceLog.logInfo("offline-> " + filePath + " 校验:" + equal);
        return equal;
    }

    /**
     * 使用公钥校验签名，与给定的MD5比较
     *
     * @param md5       本地计算的MD5
     * @param encrypted 加密后的签名
     * @return true校验成功，false校验失败
     */
    public static boolean verifyMd5(String md5, String encrypted) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{md5, encrypted}, null, changeQuickRedirect, true, 27817, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The caller computes the digest itself, which lets upgradeToDir pass that same value to
        // reportOfflineError on a mismatch; a null or empty digest fails at once.
        if (TextUtils.isEmpty(md5)) return false;
        String decryptedMd5 = decryptTail(encrypted, md5.length());
        boolean equal = md5.equals(decryptedMd5);
        WebResourceLog.logInfo("offline-> " + encrypted + " 校验:" + equal);
        return equal;
    }

    /**
     * Maps a URL directory from getDirIdentifier to the local package directories that cover it;
     * it stays null until the first getOfflinePaths call creates it, so readers must check for
     * null.
     */
    public static LruCache<String, List<String>> pathCache;

    /**
     * Drops every cached path list so later lookups rebuild from the current config; an error
     * during eviction is reported rather than thrown.
     */
    public static void clearCache() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pathCache != null) {
            try {
                pathCache.evictAll();
            } catch (Throwable e) {
                LoggerRegistry.getErrorReporter().reportError("offline->", e);
            }
        }
    }

    /**
     * 是否为静态资源
     */
    public static boolean isStaticResource(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27806, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // These are plain substring tests, not suffix checks: .json also matches .js, and an
        // extension inside the query string counts too; null gives false.
        return url != null && (url.contains(".html") || url.contains(".css") || url.contains(".js") ||
                url.contains(".jpg") || url.contains(".png") || url.contains(".ico") || url.contains(".gif") || url.contains(".svg"));
    }

    // 用公钥解密后取末尾length个字节
    public static String decryptTail(String decoded, int length) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{decoded, length}, null, changeQuickRedirect, true, 27818, new Class[]{String.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            // The Base64 text is decoded, then RSA-decrypted with the embedded public key.
            byte[] afterRsa = RsaDecryptor.rsaDecrypt(Base64Helper.decodeBase64(decoded),
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIjfhnJyS77iJy+u0zNyNOui0Q6qb/eo\n" +
                            "OKMBS54uuIqYNSE8IMR3hb7XTlCqAfuLlwMtprZVn+xXbGCLLJnRgTMCAwEAAQ==");
            // The last length bytes of the plaintext become a String in the platform charset; if
            // length exceeds the plaintext size the offset goes negative, the constructor throws,
            // and the catch returns null.
            return new String(afterRsa, afterRsa.length - length, length);
        } catch (Exception e) {
            // Any failure, such as bad Base64 or a signature made for a different key, is logged
            // and gives null, which both verifiers treat as a mismatch.
            WebResourceLog.logDebug("offline-> " + decoded + "解密失败" + e);
        }
        return null;
    }

    /**
     * 删除业务离线资源
     */
    public static void deleteBizDirs(List<String> bizIdList) {
        if (PatchProxy.proxy(new Object[]{bizIdList}, null, changeQuickRedirect, true, 27812, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each bizid names a subdirectory of localResourceDir handed to
        // FileUtils.deleteRecursively; a null list throws on iteration.
        for (String bizid : bizIdList) {
            FileUtils.deleteRecursively(new File(OfflineCacheDirs.localResourceDir + File.separator + bizid));
        }
    }

    /**
     * 升级离线包
     */
    @WorkerThread
    public static boolean upgradeOfflinePackage(PackageConfig packageConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageConfig}, null, changeQuickRedirect, true, 27813, new Class[]{PackageConfig.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null packageConfig throws NullPointerException here.
        WebResourceLog.logInfo("offline-> 升级资源：" + packageConfig.toString());
        File localDir = new File(OfflineCacheDirs.localResourceDir, packageConfig.getBizid());
        File fromDir = new File(OfflineCacheDirs.packageDir, packageConfig.getBizid());
        // Without a downloaded package directory for this bizid there is nothing to install, so it
        // fails before touching the local directory.
        if (!fromDir.exists()) {
            return false;
        }
        // The existing local directory is emptied first so the new version unpacks into a fresh
        // tree; this runs before any verification, so a failed upgrade leaves the bizid with no
        // unpacked files.
        if (!localDir.exists()) localDir.mkdir();
        else FileUtils.deleteDirContents(localDir);
        return upgradeToDir(fromDir, localDir, packageConfig);
    }

    /**
     * 解压离线包
     */
    private static boolean upgradeToDir(File fromDir, File toDir, PackageConfig packageConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromDir, toDir, packageConfig}, null, changeQuickRedirect, true, 27815, new Class[]{File.class, File.class, PackageConfig.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        WebResourceLog.logInfo("offline-> 解压离线包到资源目录：" + fromDir + " to " + toDir);
        // list() gives null when the directory cannot be read, and the method then returns false.
        String[] innerFiles = fromDir.list();
        if (innerFiles != null) {
            File baseFile = null, patchFile = null, allFile = null;
            // Names are classified by substring, so one name can set more than one of the three
            // files, and when several names contain the same word the last one listed wins; list()
            // defines no order.
            for (String innerFileName : innerFiles) {
                if (innerFileName.contains("base")) {
                    baseFile = new File(fromDir, innerFileName);
                }
                if (innerFileName.contains("patch")) {
                    patchFile = new File(fromDir, innerFileName);
                }
                if (innerFileName.contains("all")) {
                    allFile = new File(fromDir, innerFileName);
                }
            }
            try {
                int errorCode = -1;

                // A base archive is required even when a full archive is already present.
                if (baseFile == null || !baseFile.exists()) return false;
                // A version is the part of a file name before the first dot, e.g. 105.base.zip
                // gives 105.
                String baseVer = baseFile.getName().split("\\.")[0];
                String allVer = "";
                String patchVer = "";
                if (patchFile != null && patchFile.exists()) {
                    patchVer = patchFile.getName().split("\\.")[0];
                }
                // An existing full archive is kept only if its version equals the config's ver and
                // its signature verifies; otherwise it is deleted and allVer cleared so a new one
                // is built below, and a failed delete aborts the upgrade.
                if (allFile != null && allFile.exists()) {
                    allVer = allFile.getName().split("\\.")[0];
                    if (allVer.equals(packageConfig.getVer())) {
                        if (!verifyFile(allFile, packageConfig.getAllMd5())) {
                            if (!allFile.delete()) return false;
                            allVer = "";
                        }
                    } else {
                        if (!allFile.delete()) return false;
                        allVer = "";
                    }
                }
                // A kept archive is verified again here; on success nothing needs building, and
                // errorCode 0 leads straight to unzipping.
                if (allFile != null && allVer.equals(packageConfig.getVer())) {
                    if (!verifyFile(allFile, packageConfig.getAllMd5())) {
                        allFile.delete();
                        return false;
                    }
                    WebResourceLog.logInfo("offline-> " + allFile + "已经存在");
                    errorCode = 0;
                } else {
                    //使用base包生成all包
                    if (baseVer.equals(packageConfig.getVer())) {
                        if (!verifyFile(baseFile, packageConfig.getBaseMd5())) {
                            baseFile.delete();
                            return false;
                        }

                        String[] allFileNameArray = baseFile.getName().split("\\.");
                        allFile = new File(fromDir, allFileNameArray[0] + ".all.zip");
                        errorCode = FileUtils.copyFile(baseFile.getAbsolutePath(), allFile.getAbsolutePath());
                        // If copyFile returns nonzero, verification is skipped and errorCode stays
                        // nonzero, so nothing is unzipped.
                        if (errorCode == 0 && !verifyFile(allFile, packageConfig.getAllMd5())) {
                            allFile.delete();
                            return false;
                        }
                        WebResourceLog.logInfo("offline-> 复制文件" + baseFile + "->" + allFile + " " + (errorCode == 0));
                    }
                    //使用patch包合并生成包
                    if (patchFile != null) {
                        // Patching needs the patch at the target version and the base at the
                        // version the patch was made from; e.g. base 104, patch 105, config ver
                        // 105 and baseVersion 104 qualifies.
                        if (patchVer.equals(packageConfig.getVer()) && baseVer.equals(packageConfig.getBaseVersion())) {

                            // 对base包做MD5校验
                            String baseZipMd5 = Md5Utils.computeMd5(baseFile);
                            // On a mismatch the bad base is deleted so a later attempt cannot
                            // reuse it, and the event plus the expected and local digests are
                            // reported.
                            if (!verifyMd5(baseZipMd5, packageConfig.getBaseMd5())) {
                                //删除base包
                                baseFile.delete();
                                BuryingPointUtils.reportEventWithParams("mOfflinePage", "mOfflineBaseZipMd5NotMatch", "bizid", packageConfig.getBizid());
                                reportOfflineError("WebOfflineCache_BaseZipMD5MissMatch", packageConfig, baseVer, packageConfig.getBaseMd5(), baseZipMd5);
                                return false;
                            }

                            // 对patch包做MD5校验
                            String patchZipMd5 = Md5Utils.computeMd5(patchFile);
                            // Same handling as the base check, but it deletes the patch archive
                            // and reports the diff digest.
                            if (!verifyMd5(patchZipMd5, packageConfig.getDiffMd5())) {
                                //删除patch包
                                patchFile.delete();
                                BuryingPointUtils.reportEventWithParams("mOfflinePage", "mOfflineDiffZipMd5NotMatch", "bizid", packageConfig.getBizid());
                                reportOfflineError("WebOfflineCache_PatchZipMD5MissMatch", packageConfig, baseVer, packageConfig.getDiffMd5(), patchZipMd5);
                                return false;
                            }

                            // The output is named after the patch's version, <patchVer>.all.zip,
                            // in the same package directory.
                            String[] allFileNameArray = patchFile.getName().split("\\.");
                            allFile = new File(fromDir, allFileNameArray[0] + ".all.zip");

                            // The code treats a return of 0 as a successful merge of base and
                            // patch into allFile; any other code is reported as mergeResultCode.
                            errorCode = PatchUtils.patch(baseFile.getAbsolutePath(), allFile.getAbsolutePath(), patchFile.getAbsolutePath(), WebResourceManager.isDebug());
                            boolean success = true;
                            if (errorCode == 0) {
                                /**
                                 * all包最终合成后MD5校验
                                 */
                                String allZipMd5 = Md5Utils.computeMd5(allFile);
                                // The merged archive must match the signed full-archive digest;
                                // otherwise it is deleted so it is never unzipped.
                                if (!verifyMd5(allZipMd5, packageConfig.getAllMd5())) {
                                    allFile.delete();
                                    BuryingPointUtils.reportEventWithParams("mOfflinePage", "mOfflineMergedZipMd5NotMatch", "bizid", packageConfig.getBizid());
                                    reportOfflineError("WebOfflineCache_MergeZipMD5MissMatch", packageConfig, baseVer,
                                            packageConfig.getAllMd5(), allZipMd5);
                                    return false;
                                }
                            } else {
                                //merge合并失败
                                BuryingPointUtils.reportEventWithParams("mOfflinePage", "mOfflineZipMergeFailed", "bizid", packageConfig.getBizid());
                                // Unlike the digest failures, a merge failure does not return
                                // here; it falls through with a nonzero errorCode, and the method
                                // returns false.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("bizid", packageConfig.getBizid());
                                map.put("baseVersion", baseVer);
                                map.put("ver", packageConfig.getVer());
                                map.put("name", packageConfig.getName());
                                map.put("mergeResultCode", errorCode);
                                AnalyticsReporter.report("WebOfflineCache_MergeZipFailure", map);
                            }


                            WebResourceLog.logInfo("offline-> 合并文件" + baseFile + ", " + patchFile + "->" + allFile + " " + (errorCode == 0 && success));
                        } else {
                            // A patch that does not line up with the local base or target version
                            // cannot be applied, so the upgrade fails without deleting files in
                            // this step.
                            WebResourceLog.logInfo("offline-> 解压失败，版本不对应" + ":本地 base " + baseVer + ", patch" + patchVer + ", config" + packageConfig);
                            return false;
                        }
                    }
                }
                // errorCode is still -1 when neither branch produced an archive, e.g. a base that
                // is not the target version and no patch file, so result stays false.
                if (errorCode == 0) {
                    // Unzipping into toDir/<version> matches the localResourceDir/bizid/ver paths
                    // that getOfflinePaths builds when the version equals the config's ver.
                    String allVersion = allFile.getName().split("\\.")[0];
                    // 将.all.zip解压至./bizid/version/,其中version为版本号
                    result = ZipExtractor.unzip(allFile.getAbsolutePath(), toDir.getAbsolutePath() + File.separator + allVersion);
                    WebResourceLog.logInfo("offline-> 解压文件" + allFile + " " + result);
                }
            } catch (Throwable e) {
                // Any throwable, such as one from PatchUtils, ZipExtractor or file access, is
                // logged and turns into false.
                result = false;
                WebResourceLog.logError("offline-> 解压出错", e);
            }
        }
        return result;
    }

    /**
     * 上报offlineError
     *
     * @param tag          error标签名
     */
    public static void reportOfflineError(String tag, PackageConfig packageConfig,
                                          String baseVer, String remoteMd5, String localMd5) {
        if (PatchProxy.proxy(new Object[]{tag, packageConfig, baseVer, remoteMd5, localMd5}, null, changeQuickRedirect, true, 27821, new Class[]{String.class, PackageConfig.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // remoteMd5 is the signed value from the config and localMd5 the digest computed on the
        // device, as upgradeToDir passes them; a null packageConfig throws.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bizid", packageConfig.getBizid());
        map.put("baseVersion", baseVer);
        map.put("ver", packageConfig.getVer());
        map.put("name", packageConfig.getName());
        map.put("remoteMd5", remoteMd5);
        map.put("localMd5", localMd5);
        AnalyticsReporter.report(tag, map);
    }

    public static String stripScheme(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27810, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only http and https prefixes are removed; any other scheme, or none, gives an empty
        // string, and a null url throws.
        String stripUrl = "";
        if (url.startsWith("https://")) {
            stripUrl = url.replace("https://", "");
        } else if (url.startsWith("http://")) {
            stripUrl = url.replace("http://", "");
        }
        if (stripUrl.contains(".html")) {
            // Everything after the first .html is cut, so h.example/a/b/index.html?x=1#y becomes
            // h.example/a/b/index.html, while other file types keep their query.
            stripUrl = stripUrl.replaceAll("\\.html.*", ".html");
        }
        return stripUrl;
    }

    /**
     * 获取文件类型
     */
    public static String getMimeType(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27811, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The first substring hit in this order wins, so index.html?v=app.js reports JavaScript
        // because .js is tested before .html; a URL matching none gets document.
        String mimeType = "document";
        if (url.contains(".js")) {
            mimeType = "application/x-javascript";
        } else if (url.contains(".css")) {
            mimeType = "text/css";
        } else if (url.contains(".png")) {
            mimeType = "image/png";
        } else if (url.contains(".jpg")) {
            mimeType = "image/jpg";
        } else if (url.contains(".gif")) {
            mimeType = "image/gif";
        } else if (url.contains(".ico")) {
            mimeType = "image/ico";
        }else if (url.contains(".html")){
            mimeType = "text/html";
        }else if (url.contains(".svg")){
            mimeType = "image/svg+xml";
        }
        return mimeType;
    }

    public static List<String> getOfflinePaths(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27804, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        // Returns null when no offline config exists or the routed URL is not a static resource;
        // otherwise returns the localResourceDir/bizid/ver directories whose offline paths occur
        // in the scheme-less URL, possibly an empty list.
        PackageConfig[] packages = WebResourceManager.getConfig().offlineConfigs;
        if (ArrayUtils.isEmpty(packages)) {
            return null;
        }
        url = routeUrl(url);
        if (!isStaticResource(url)) {
            return null;
        }
        String url2 = stripScheme(url);
        // The key is the URL's directory, so the list computed for the first file looked up in
        // h.example/a/b/ is reused for every other file there.
        String dirIdentifier = getDirIdentifier(url2);
        if (pathCache == null) {
            // Created on the first lookup with room for 16 directories; the least recently used
            // entry is evicted beyond that.
            pathCache = new LruCache<>(16);
        }
        WebResourceLog.logInfo("offline-> " + pathCache.toString() + ", size:" + pathCache.size());
        List<String> cachePaths = pathCache.get(dirIdentifier);
        if (cachePaths != null) {
            return cachePaths;
        }
        WebResourceLog.logInfo("offline-> 对应的文件: " + url2);

        List<String> list = new ArrayList<>();
        for (PackageConfig packageConfig : packages) {
            List<String> offlinePaths = packageConfig.getOfflinePath();
            if (offlinePaths == null) continue;
            for (String offlinePath : offlinePaths) {
                // A package is added once per matching offline path, so a package with two
                // matching paths appears twice; directory existence is not checked.
                if (url2.contains(offlinePath)) {
                    list.add(OfflineCacheDirs.localResourceDir + File.separator
                            + packageConfig.getBizid() + File.separator + packageConfig.getVer());
                }
            }
        }
        try {
            // Empty lists are cached too, so a miss is not recomputed until clearCache or
            // eviction.
            pathCache.put(dirIdentifier, list);
        } catch (Throwable e) {
            LoggerRegistry.getErrorReporter().reportError("offline->", e);
        }
        return list;
    }

    /**
     * 获取文件目录，即去掉最后一段路径。例如：
     * host.example/m/login.html，返回"host.example/m/"
     *
     * @param url 跳过https和http部分的链接
     */
    private static String getDirIdentifier(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 27805, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The last slash-separated piece is dropped: a/b/c.js gives a/b/, a/b/ gives a/ because
        // split drops the trailing empty piece, and a URL without any slash gives an empty string.
        String[] path = url.split("/");
        StringBuilder urlBuilder = new StringBuilder();
        for (int i = 0; i < path.length - 1; i++) {
            urlBuilder.append(path[i]).append("/");
        }
        return urlBuilder.toString();
    }


    /**
     * 在离线包目录中查找url对应的文件：先按去掉scheme的完整路径（含host），再按不含host的路径
     *
     * @return 存在的文件，找不到时返回null
     */
    public static File matchResourceByUrl(String dir, String url) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(url)) {
            return null;
        }
        // Routing and stripping make page URLs resolve to their index.html; the query and fragment
        // cuts below cover non-HTML files, e.g. h.example/a/app.js?v=2 becomes h.example/a/app.js.
        String stripUrl = stripScheme(routeUrl(url));
        int queryIndex = stripUrl.indexOf('?');
        if (queryIndex >= 0) {
            stripUrl = stripUrl.substring(0, queryIndex);
        }
        int fragmentIndex = stripUrl.indexOf('#');
        if (fragmentIndex >= 0) {
            stripUrl = stripUrl.substring(0, fragmentIndex);
        }
        // Non-http(s) URLs strip to an empty string and end here.
        if (TextUtils.isEmpty(stripUrl)) {
            return null;
        }
        // The first try keeps the host as the top folder, e.g. dir/h.example/a/app.js; dropping
        // the host then gives dir/a/app.js.
        File file = new File(dir, stripUrl);
        if (file.isFile()) {
            return file;
        }
        int pathIndex = stripUrl.indexOf('/');
        if (pathIndex >= 0) {
            file = new File(dir, stripUrl.substring(pathIndex + 1));
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    /**
     * 用离线文件生成WebView的响应，读取失败返回null
     */
    public static android.webkit.WebResourceResponse generateWebResourceResponse(File file, String url) {
        try {
            android.webkit.WebResourceResponse response = new android.webkit.WebResourceResponse(
                    getMimeType(url), "utf-8", new java.io.FileInputStream(file));
            java.util.Map<String, String> headers = new HashMap<>();
            // Any origin may read the response, so cross-origin script or XHR requests can also be
            // served from the package.
            headers.put("Access-Control-Allow-Origin", "*");
            response.setResponseHeaders(headers);
            return response;
        } catch (Throwable e) {
            WebResourceLog.logInfo("offline-> 生成离线响应失败：" + file + " " + e);
            return null;
        }
    }

    /**
     * 删除这些业务组的离线包目录，并清掉路径缓存
     */
    public static void deletePackages(List<String> bizIdList) {
        // The cache is cleared after deletion because cached lists name these directories and
        // would otherwise keep pointing to them.
        deleteBizDirs(bizIdList);
        clearCache();
    }

    /**
     * 业务组删除后，清掉指向它们的路径缓存
     */
    public static void removeCachedPackages(List<String> bizIdList) {
        // The whole cache is cleared rather than entries for the given bizids, since entries are
        // keyed by URL directory and not by bizid.
        clearCache();
    }
}
