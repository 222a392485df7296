/*
 * Builds the app's download directory under the files path and tells local file paths apart from
 * network URLs.
 */
package app.share.task;

import android.webkit.URLUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.analytics.AppUtils;
import app.service.adapter.ServiceRegistry;

import java.io.File;

/**
 * 文件下载路径定义
 */
public class DownloadPaths {

     public static ChangeQuickRedirect changeQuickRedirect;

    public static String getDownloadDir() {
        // A patch claiming this method supplies the whole path; the second proxy call below can
        // replace only the video root.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2473, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder builder = new StringBuilder();
        PatchProxyResult dirProxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2471, new Class[0], String.class);
        String downloadDir;
        if (dirProxy.isSupported) {
            downloadDir = (String) dirProxy.result;
        } else {
            // 视频根目录
            StringBuilder rootBuilder = new StringBuilder().append(ServiceRegistry.getBaseService().getFilesPath());
            String separator = File.separator;
            downloadDir = AppUtils.appendAndBuild(rootBuilder, separator, "video", separator);
        }
        // Appends "download" and a separator to the root, so a root of "/f/video/" becomes
        // "/f/video/download/"; the root must end in a separator for this to stay a subdirectory.
        return builder.append(downloadDir).append("download").append(File.separator).toString();
    }

    /**
     * 是否本地文件地址
     *
     * @param srcUrl 原地址
     */
    public static boolean isLocalFile(String srcUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srcUrl}, null, changeQuickRedirect, true, 2477, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Network URLs are never local; anything else counts only if it names an existing regular
        // file, so directories give false. srcUrl must not be null, since new File(null) throws.
        boolean isUrl = URLUtil.isNetworkUrl(srcUrl);
        if (!isUrl) {
            File file = new File(srcUrl);
            if (file.isFile() && file.exists()) {
                return true;
            }
        }
        return false;
    }
}
