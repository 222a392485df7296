/*
 * Deprecated file-access interface in which only createFile has a body, built on java.io.File.
 */
package app.common.api;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.File;

/**
 * 文件操作接口
 */
@Deprecated
public interface FileHelper {
    int compareVersions(String first, String second);

    boolean deleteFile(File file);

    boolean canRead(File file);

    boolean writeBytes(File file, byte[] bytes, boolean append);

    void closeQuietly(Closeable closeable);

    void checkFileAsync(@NonNull File file, Callback2<Boolean> callback);

    byte[] readBytes(@NonNull File file);

    /**
     * Creates the file and its missing parent folders; true when the file is there afterwards.
     */
    default boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        // mkdirs also returns false when the folder already exists, for example when it was made
        // in the meantime, so exists is checked again before giving up.
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            return false;
        }
        try {
            // createNewFile returns false when the file already exists, and that still counts as
            // success; an IOException gives false.
            return file.createNewFile() || file.exists();
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
