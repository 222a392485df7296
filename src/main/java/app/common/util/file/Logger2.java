/*
 * Extends the shared logger with file helpers: recursive delete, zipping a file tree, unzipping
 * into a folder, and a reflective static call. zipFiles walks directories depth-first, and both
 * zipFiles and unzipFile stream data through the same 8 KB copy loop.
 */
package app.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 日志入口，另带日志文件的删除、压缩、解压
 */
public class Logger2 extends app.log.Logger2 {

    /**
     * 递归删除文件或目录，不存在时什么也不做
     */
    public static void deleteDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because a directory must be empty before delete can remove it;
        // listFiles returns null for a plain file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /**
     * 把 file（目录时连同其下所有文件）以 parent 为前缀写入 zip；流由调用方关闭
     */
    public static void zipFiles(ZipOutputStream out, String parent, File file) throws IOException {
        // Entry names are relative to parent, e.g. parent "logs" and file a.txt give "logs/a.txt";
        // a null or empty parent gives just the name.
        String name = parent == null || parent.isEmpty() ? file.getName() : parent + "/" + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // An empty directory gets its own entry ending in /, so it exists after unzipping; a
            // non-empty one is implied by its files' paths.
            if (children == null || children.length == 0) {
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                return;
            }
            for (File child : children) {
                zipFiles(out, name, child);
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        // Each file's input stream is closed after its copy, while out stays open for the entries
        // that follow.
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /**
     * 把 zip 解压到 destDir；跳出 destDir 的条目被忽略
     */
    public static void unzipFile(File zip, File destDir) throws IOException {
        destDir.mkdirs();
        // The trailing separator keeps a sibling such as dest-old from passing the prefix test for
        // dest.
        String root = destDir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                // The canonical path resolves .. segments, so an entry like ../x resolves outside
                // root and is skipped.
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parent directories are created here because a file entry can come before, or
                    // without, its directory entry.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // copy stops at the end of the current entry, because ZipInputStream
                        // returns -1 there.
                        copy(in, out);
                    }
                }
            }
        }
    }

    /**
     * 反射调用静态方法
     */
    public static Object invokeStatic(Class<?> clazz, Method method, Object... args) throws Exception {
        // setAccessible allows private methods; clazz is passed as the receiver, which invoke
        // ignores for a static method.
        method.setAccessible(true);
        return method.invoke(clazz, args);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Writes only the bytes read in each pass, so the last partial buffer is not padded.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
