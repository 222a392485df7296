/*
 * Static file helpers: closing streams without throwing, making sure a directory (or a file with
 * its parents) exists, checking that a path names an existing regular file, formatting a ratio and
 * naming cache files by CRC32. Every method except getLocalCacheImagePath first asks the Robust
 * PatchProxy hook and returns its result when supported. createFileWithParents turns an
 * IOException into false, and closeQuietly logs any close failure instead of passing it on.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.CRC32;

import app.log.Logger2;
import app.service.adapter.ServiceRegistry;

public final class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null target is ignored. Any Exception from close is logged at level 30 as its text and
     * swallowed, so a call in a finally block cannot hide an earlier exception.
     */
    public static void closeQuietly(Closeable target) {
        if (!PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 13543, new Class[]{Closeable.class}, Void.TYPE).isSupported) {
            if (target != null) {
                try {
                    target.close();
                } catch (Exception e) {
                    Logger2.log(30, e.toString());
                }
            }
        }
    }

    /**
     * Returns true only when dir ends up as a directory. A missing path is created with mkdirs and
     * an existing directory passes. A plain file at the path is deleted, and the call recurses to
     * create the directory in its place. Null, or a file that cannot be deleted, gives false.
     */
    public static boolean ensureDirExists(File dir) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dir}, null, changeQuickRedirect, true, 13548, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean ensureDirOk = false;
        if (dir != null) {
            if (!dir.exists()) {
                boolean isMkdirsOk = dir.mkdirs();
                ensureDirOk = isMkdirsOk;
                Logger2.trace("create directory " + dir.getAbsolutePath() + " " + isMkdirsOk);
            } else if (dir.isDirectory()) {
                ensureDirOk = true;
            } else if (dir.delete()) {
                ensureDirOk = ensureDirExists(dir);
            } else {
                ensureDirOk = false;
            }
        }

        return ensureDirOk;
    }

    /**
     * Returns true when the file already exists or is created now. Returns false when a missing
     * parent could not be made or createNewFile fails. file must not be null, since exists is
     * called on it.
     */
    public static boolean createFileWithParents(File file) {
        boolean isCreateNewFileOk = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 13549, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else {
            // A second patch point covers only the parent-directory step; a supported result
            // stands in for that step's success flag.
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 13547, new Class[]{File.class}, Boolean.TYPE);
            isCreateNewFileOk = true;
            if (proxy2.isSupported) {
                isCreateNewFileOk = (Boolean) proxy2.result;
            } else if (!file.exists()) {
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    isCreateNewFileOk = parentDir.mkdirs();
                    String logMsg = "createParentDir.dir = " + parentDir + ", isMkdirs = " + isCreateNewFileOk;
                }
            }

            // Reaching this return means either the file is already present with ok true, or
            // mkdirs failed and ok is false. In neither case is createNewFile tried.
            if (!isCreateNewFileOk || file.exists()) {
                String logMsg = "createFileAndParentDir.file = " + file + ", isCreateNewFileOk = " + isCreateNewFileOk;
                return isCreateNewFileOk;
            } else {
                try {
                    // createNewFile returns false if the file came into being after the exists
                    // check above.
                    isCreateNewFileOk = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    isCreateNewFileOk = false;
                }

                String logMsg = "createFileAndParentDir.file = " + file + ", isCreateNewFileOk = " + isCreateNewFileOk;
                return isCreateNewFileOk;
            }
        }
    }

    /**
     * Divides in double and formats with precision decimals in the default locale. For example,
     * (1, 3, 2) gives "0.33", or "0,33" in a comma-decimal locale. A zero denominator gives
     * "Infinity", or "NaN" for 0/0. precision is written straight into the pattern, so it must be
     * zero or more.
     */
    public static String formatRatio(long numerator, int denominator, int precision) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numerator, denominator, precision}, null, changeQuickRedirect, true, 13567, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return String.format(Locale.getDefault(), "%." + precision + "f", Double.valueOf(((double) numerator * 1.0d) / ((double) denominator)));
    }

    /**
     * True only for a non-empty path naming an existing regular file; null, "" and directories all
     * give false.
     */
    public static boolean isExistingFile(String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 13558, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (filePath != null) {
            if (filePath.isEmpty()) {
                return false;
            }

            File archiveFile = new File(filePath);
            if (archiveFile.isFile() && archiveFile.exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Where an image downloaded from {@code imageUrl} is cached: the file named by the CRC32 of the
     * URL's bytes (as the share thumbnails are) in {@code dir}, or in the app's cache directory when
     * dir is empty. A null URL gives "".
     */
    public static String getLocalCacheImagePath(String imageUrl, String dir) {
        if (imageUrl == null) {
            return "";
        }
        CRC32 crc32 = new CRC32();
        // getBytes uses the platform default charset, so for non-ASCII URLs the file name depends
        // on that charset.
        crc32.update(imageUrl.getBytes());
        // The CRC32 value is printed as an unsigned decimal. For example, a value of 305419896 in
        // dir "/a" gives "/a/305419896".
        String directory = (dir == null || dir.isEmpty()) ? ServiceRegistry.getBaseService().getCachePath() : dir;
        return directory + File.separator + crc32.getValue();
    }
}
