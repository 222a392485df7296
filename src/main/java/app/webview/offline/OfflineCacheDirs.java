/*
 * Builds the cache folder paths once, at class initialisation, under the context's cache
 * directory. DisplayHelper.context must be set before first use, or initialisation throws.
 */
package app.webview.offline;

import java.io.File;

import app.webres.util.DisplayHelper;

/**
 * 离线部分的相关文件夹路径
 */
public class OfflineCacheDirs {
    public static final String offlineDir = DisplayHelper.context.getCacheDir() + File.separator + "webview_offline";
    public static final String skeletonDir = offlineDir + File.separator + "WebOffLineSkeleton";
    /**
     * 离线资源包zip解压存放路径
     */
    public static final String packageDir = offlineDir + File.separator + "WebOffLinePackage";
    // Webview 本地资源文件目录
    public static final String localResourceDir = DisplayHelper.context.getCacheDir() + File.separator + "WebviewLocalResource";
}
