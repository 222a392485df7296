/*
 * File helpers and a numeric compare of dotted version names behind the FileHelper interface.
 * writeBytes and readBytes close their streams through closeQuietly in finally. On failure they
 * print the stack trace and return false or null instead of throwing. checkFileAsync runs canRead
 * on a new thread, so its callback is invoked on that thread and not the caller's.
 */
package app.service.adapter;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.common.api.Callback2;
import app.common.api.FileHelper;

@Deprecated
public final class FileHelperAdapter implements FileHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compares dotted version names part by part as numbers; a missing or unparsable part counts as 0.
     */
    @Override
    public int compareVersions(String first, String second) {
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        // For example, "1.10" against "1.9": the first parts are both 1, then 10 > 9 returns 1.
        // "2" against "2.0" returns 0, since the missing part counts as 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private int toInt(String part) {
        try {
            // trim lets " 3" parse as 3; a part like "3a" or "" throws and becomes 0.
            return Integer.parseInt(part.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so only directories recurse. Children go first
        // because delete fails on a non-empty directory. Their results are ignored, so the return
        // value reflects only this file's own delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    @Override
    public boolean canRead(File file) {
        return file != null && file.exists() && file.canRead();
    }

    @Override
    public boolean writeBytes(File file, byte[] bytes, boolean append) {
        if (file == null || bytes == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, the stream constructor throws and
            // false is returned.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // With append true the bytes go after the existing content; with false the file is
            // replaced.
            out = new FileOutputStream(file, append);
            out.write(bytes);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    @Override
    public void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks on a worker thread whether the file can be read and reports it to the callback.
     */
    @Override
    public void checkFileAsync(@NonNull final File file, final Callback2<Boolean> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean readable = canRead(file);
                if (callback != null) {
                    // A null callback means the check still runs but its result is dropped.
                    callback.onComplete(readable);
                }
            }
        }).start();
    }

    @Override
    public byte[] readBytes(@NonNull File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1. A missing file throws in the
            // constructor, which returns null.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }
}
