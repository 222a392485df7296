/*
 * File helpers for writing text, copying, checking existence, deleting trees and closing streams
 * without throwing. Most methods report failure through a return value instead of an exception.
 * copyFile relies on isFileExists, which counts only regular files. delete, deleteFile and
 * deleteRecursively all empty a directory through deleteDirContents before removing the root
 * itself.
 */
package app.webres.util;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

import i.d0.i.h0.g.log.WebResourceLog;
import app.log4.LoggerRegistry;
import app.analytics.AppUtils;

public class FileUtils {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;


    public static boolean writeStringToFile(String text, File file) {
        // A directory can't hold text, so it returns false without touching the disk.
        if (file.isDirectory()) {
            return false;
        } else {
            if (!file.exists()) {
                try {
                    // A missing file is created first. If that fails, for example because the
                    // parent directory is absent, false is returned.
                    file.createNewFile();
                } catch (IOException e) {
                    WebResourceLog.logInfo(AppUtils.concatStringFile("offline-> 创建file失败：", file));
                    return false;
                }
            }
            FileWriter fileWriter = null;
            try {
                // FileWriter truncates the file, so the text replaces any previous contents.
                fileWriter = new FileWriter(file);
                fileWriter.write(text);
                fileWriter.flush();
                fileWriter.close();
                return true;
            } catch (Throwable e) {
                WebResourceLog.logInfo("offline-> 写file文件失败：" + file);
                LoggerRegistry.getErrorReporter().reportError("FileUtils", e);
            } finally {
                if (null != fileWriter) {
                    try {
                        fileWriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored and close errors are only logged, so callers can use this in finally
        // blocks on streams that were never opened.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception ex) {
                WebResourceLog.logDebug(ex.toString());
            }
        }
    }

    // Returns 0 on success, 1 if the target already exists, a negative code on failure.
    public static int copyFile(String fileFrom, String fileTo) {
        if (TextUtils.isEmpty(fileFrom))
            return -1;
        if (TextUtils.isEmpty(fileTo))
            return -2;
        if (!isFileExists(fileFrom))
            return -3;
        // This is checked before any directory is made or any byte is written, so an existing
        // target keeps its contents.
        if (isFileExists(fileTo))
            return 1;
        File mTo = new File(fileTo);
        // Missing parent directories are created, and code -4 means mkdirs failed.
        if (!mTo.exists() && !mTo.getParentFile().exists()) {
            boolean mkdirs = mTo.getParentFile().mkdirs();
            if (!mkdirs)
                return -4;
        }

        FileInputStream fosfrom = null;
        OutputStream fosto = null;
        try {
            fosfrom = new FileInputStream(fileFrom);
            fosto = new FileOutputStream(fileTo);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); //将内容写到新文件当中
            }
        } catch (Exception e) {
            // Any open, read or write error yields -5.
            return -5;
        } finally {
            closeQuietly(fosfrom);
            closeQuietly(fosto);
        }
        return 0;
    }

    public static boolean isFileExists(String path) {
        if (null != path && !path.isEmpty()) {
            File file = new File(path);
            // Only regular files count, so a directory path returns false.
            return file.isFile() && file.exists();
        }
        return false;
    }

    public static boolean deleteDirContents(File dir) {
        boolean success = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories. success stays true only if every nested delete succeeded.
                if (file.isDirectory()) {
                    success &= deleteDirContents(file);  // delete the contents of sub directories
                }
                if (!file.delete()) {
                    success = false;
                }
            }
        }
        return success;
    }

    public static boolean deleteRecursively(File dir) {
        // The root is deleted only if emptying it fully succeeded. On a plain file listFiles
        // returns null, so deleteDirContents returns true and the file itself is deleted.
        return deleteDirContents(dir) && dir.delete();
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(File file) {
        return deleteRecursively(file);
    }

    public static boolean deleteFile(File file) {
        return deleteRecursively(file);
    }
}
