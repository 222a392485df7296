package app.webview.offline;

import java.io.File;

/**
 * 离线部分的相关文件路径
 */
public class OfflinePaths {
    /**
     * 离线资源包路径
     */
    public static final String packageZipPath = OfflineCacheDirs.offlineDir + File.separator + "WebOffLinePackage.zip";
    /**
     * WebOffline zip包解压后里面的配置路径
     */
    public static final String configJsonPath = OfflineCacheDirs.packageDir + File.separator + "config.json";
}
