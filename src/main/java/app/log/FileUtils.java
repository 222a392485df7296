/*
 * Static helpers used by the log code: recursive directory deletion, single-file deletion, Gson
 * parsing that turns errors into null, and network checks that read the connectivity service
 * through the context held by ZLogManager.instance. Each patchable method first asks PatchProxy
 * whether an installed patch handles the call, and returns the patch's result if so.
 */
package app.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.lang.reflect.Type;

import app.log.Logger2;

/**
 * 文件相关工具类。
 */
public class FileUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Gson gson = new Gson();

    /**
     * 递归删除文件夹及其子文件（慎用，会删除本文件夹）
     */
    public static void deleteRecursively(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 19309, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Only existing directories are handled; a plain file or a missing path is left in
            // place.
            if (file != null && file.exists() && file.isDirectory()) {
                String[] list = file.list();
                // An empty or unreadable directory is deleted at once; the final check then sees
                // listFiles return null for the removed directory and returns.
                if (list == null || list.length <= 0) {
                    file.delete();
                } else {
                    File[] listFiles = file.listFiles();
                    int length = file.listFiles().length;
                    for (int i = 0; i < length; i++) {
                        File child = listFiles[i];
                        // Subdirectories recurse so their contents go before them; plain files are
                        // deleted directly, and a failed delete is ignored.
                        if (child.isDirectory()) {
                            deleteRecursively(child);
                        } else {
                            child.delete();
                        }
                    }
                }
                // The directory itself is removed only when it can be listed and nothing inside
                // survived, so a child that failed to delete keeps all its parents.
                if (file.listFiles() == null || file.listFiles().length != 0) {
                    return;
                }
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * json反序列化，失败时返回 null
     */
    public static <T> T parseJson(String json, Type type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, type}, null, changeQuickRedirect, true, 19305, new Class[]{String.class, Type.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        try {
            // Any Gson failure, such as malformed JSON or a type mismatch, is logged and turned
            // into null, so callers must check for null.
            return (T) gson.fromJson(json, type);
        } catch (Exception e) {
            Logger2.logMessage(30, e.toString());
            return null;
        }
    }

    /**
     * 删除单个文件，不存在或删除失败时返回 false
     */
    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * 当前是否有已连接的网络（没有日志上下文时按无网处理）
     */
    public static boolean checkNetEnable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * 当前已连接的网络是否为 wifi
     */
    public static boolean checkWifiNetType() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Null when ZLogManager has no instance or no context yet, which makes both network checks
     * report no network.
     */
    private static NetworkInfo activeNetwork() {
        ZLogManager manager = ZLogManager.instance;
        if (manager == null || manager.context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) manager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
