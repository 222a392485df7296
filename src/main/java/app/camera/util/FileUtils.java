/*
 * Static helpers for files: resolving a Uri to a path, checking that a path names an existing
 * regular file, formatting a ratio, writing a bitmap as JPEG to the cache folder, and a readable
 * size string. The helpers share no state, and the first three return a patch's result when the
 * Robust hook handles the call.
 */
package app.camera.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Locale;

import app.analytics.AppUtils;

public class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getFilePath(Context context, Uri uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, uri}, null,
                changeQuickRedirect, true, 17498, new Class[]{Context.class, Uri.class},
                String.class);
        if (proxy.isSupported) {
            return ((String) proxy.result);
        }
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        // A Uri with no scheme or the file scheme is taken as a plain path; any scheme other than
        // file or content falls through and returns null.
        if (scheme == null) {
            data = uri.getPath();
        } else if ("file".equalsIgnoreCase(scheme)) {
            data = uri.getPath();
        } else if ("content".equalsIgnoreCase(scheme)) {
            // For content Uris the path comes from the _data column of the first row; a null
            // cursor, an empty result or a missing column leaves the result null.
            Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{"_data"}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed after the row is read, whether or not a path was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 检查实际的文件是否存在
     */
    public static boolean isExistingFile(String fileUri) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{fileUri}, null, changeQuickRedirect, true, 17502,
                        new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((boolean) proxy.result);
        }
        // Null or empty input returns false before any File is built, and a directory fails the
        // isFile test.
        return fileUri != null && !fileUri.isEmpty() && new File(fileUri).isFile()
                && new File(fileUri).exists();
    }

    /**
     * 格式化数值，分子除以分母保留指定精确度
     */
    public static String formatRatio(long numerator, int denominator, int accuracy) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{new Long(numerator), new Integer(denominator), new Integer(accuracy)},
                null, changeQuickRedirect, true, 17505, new Class[]{
                        long.class, int.class, int.class}, String.class);
        if (proxy.isSupported) {
            return ((String) proxy.result);
        }
        // The pattern is built from accuracy around "%." and "f", and the division is done in
        // double, so numerator 1 and denominator 4 give 0.25 before rounding; a zero denominator
        // yields Infinity or NaN instead of an exception. The default locale may print a comma as
        // the decimal separator.
        return String.format(Locale.getDefault(),
                AppUtils.concatStringIntString("%.", accuracy, "f"),
                (numerator * 1.0 / denominator));
    }

    /**
     * Saves the bitmap as a JPEG named NAME.jpg in the app's cache folder; the file's path, or null
     * when it can't be written.
     */
    public static String saveToStorageByBitmap(android.graphics.Bitmap bitmap, String name) {
        // The cache folder comes from the registered app context, and an existing file with the
        // same name is overwritten.
        java.io.File file = new java.io.File(((app.base.util.ContextResources) app.base.util.ServiceRegistry.appInfo).getContext().getCacheDir(), name + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // JPEG quality is 90; when compress returns false nothing usable was written, so null
            // is returned.
            if (!bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * The file's size for logs, e.g. "532 B", "12.5 KB", "3.2 MB".
     */
    public static String getFileSizeString(String path) {
        // File.length returns 0 for a missing path, so that case prints "0 B".
        long size = new File(path).length();
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the separator; for example 1536 bytes give "1.5 KB", and
            // 1048576 bytes reach the MB branch as "1.0 MB".
            return String.format(Locale.US, "%.1f KB", size / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", size / (1024f * 1024f));
    }
}
