/*
 * Groups file helpers: creating a file with its parent directories, recursive and background
 * deletion, existence checks, reading a whole file into memory and hashing it with MD5. Every
 * method first offers its arguments to PatchProxy with the static changeQuickRedirect and returns
 * the proxy result when it is supported. createNewFile builds on createParentDirs, deleteFileAsync
 * runs deleteRecursively inside a FutureTask handed to TaskRunner, and getFileMd5 closes its
 * stream through closeQuietly. Failures are printed or logged and turned into false or null rather
 * than thrown.
 */
package app.base.util;

import androidx.annotation.NonNull;

import app.api.CompletionCallback;
import app.api.FileUtilApi;
import app.log3.AppLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 一个关于文件操作的综合类
 */
public final class FileUtil implements FileUtilApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and an IOException from close is printed, not rethrown. This
        // lets it sit in a finally block such as the one in getFileMd5, whose stream may still be
        // null.
        if (PatchProxy.proxy(new Object[]{closeable}, this, changeQuickRedirect, false, 19675, new Class[]{Closeable.class}, Void.TYPE).isSupported || closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean createNewFile(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19664, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A true result from createParentDirs also covers a file that already exists; nothing is
        // created then and true is returned. A null file gives false, and creation is skipped.
        boolean createParentDirs = createParentDirs(file);
        if (createParentDirs && !file.exists()) {
            try {
                // createNewFile returns false if the file appeared between the exists check and
                // this call, so the result is then false.
                createParentDirs = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                createParentDirs = false;
            }
        }
        // Logged on every call that reaches this point, whether it succeeded or not.
        AppLogger.logInfo("FileUtil --> createNewFileAndParentDir file = " + file + ", isCreateNewFileOk = " + createParentDirs);
        return createParentDirs;
    }

    public boolean createParentDirs(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19668, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (file == null) {
            return false;
        }
        // Stays true when the file exists or its parent is already there; only a failed mkdirs
        // makes it false.
        boolean parentExists = true;
        if (!file.exists()) {
            // getParentFile is null for a bare name with no parent path; nothing to create then.
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentExists = parentFile.mkdirs();
            }
        }
        return parentExists;
    }

    public void deleteFileAsync(final File file, CompletionCallback<Boolean> completionCallback) {
        if (PatchProxy.proxy(new Object[]{file, completionCallback}, this, changeQuickRedirect, false, 19655, new Class[]{File.class, CompletionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The file is captured by the callable and deleted inside the task. How and where the task
        // runs, and how the Boolean reaches the callback, is up to TaskRunner.runTask.
        FutureTask futureTask = new FutureTask(new Callable<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Boolean call() throws Exception {
                // preRunMethod and sufRunMethod are paired on both return paths, so any new early
                // return must call sufRunMethod as well.
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19693, new Class[0], Object.class);
                if (proxy2.isSupported) {
                    Boolean bool = (Boolean) proxy2.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return bool;
                }
                Boolean callDelete = callDelete();
                NBSRunnableInstrumentation.sufRunMethod(this);
                return callDelete;
            }

            public Boolean callDelete() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19692, new Class[0], Boolean.class);
                if (proxy2.isSupported) {
                    Boolean bool = (Boolean) proxy2.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return bool;
                }
                Boolean valueOf = Boolean.valueOf(FileUtil.this.deleteRecursively(file));
                NBSRunnableInstrumentation.sufRunMethod(this);
                return valueOf;
            }
        });
        TaskRunner.runTask(futureTask, completionCallback);
    }

    public boolean deleteRecursively(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19656, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (file == null) {
            return false;
        }
        // A plain file is deleted directly, and the method reports true.
        if (file.isFile()) {
            file.delete();
            return true;
        }
        try {
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    // Plain children are deleted in place, and each subdirectory is handled
                    // recursively. The first subdirectory that fails stops the walk with false,
                    // and the deletions already made stay done.
                    for (File file2 : listFiles) {
                        if (!file2.isDirectory()) {
                            file2.delete();
                        } else if (!deleteRecursively(file2)) {
                            return false;
                        }
                    }
                    // Listing again catches children that could not be deleted, and the directory
                    // is removed only once it is empty. Example: for a/x and a/b/y, x is deleted,
                    // then y and b, then a, and the result is true.
                    File[] listFiles2 = file.listFiles();
                    if (listFiles2 != null && listFiles2.length != 0) {
                        return false;
                    }
                    file.delete();
                    return true;
                }
                // An empty directory, or one whose listing returns null, is removed directly.
                file.delete();
                return true;
            }
            // Reached when the path does not exist.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getFileMd5(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19669, new Class[]{File.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        MessageDigest messageDigest;
        try {
            // If the MD5 algorithm is unavailable, null is returned before the file is opened.
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            messageDigest = null;
        }
        if (messageDigest == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Reads in 8192-byte chunks, so the digest never needs the whole file in memory.
            byte[] bArr = new byte[8192];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                messageDigest.update(bArr, 0, read);
            }
            // The 16-byte digest is turned into text by ServiceRegistry.stringUtils, which must be
            // a StringUtils.
            return ((StringUtils) ServiceRegistry.stringUtils).bytesToHex(messageDigest.digest());
        } catch (Exception e2) {
            AppLogger.logError("FileUtil --> getFileMD5", e2);
            // A missing file or a read error is logged and gives null; the finally still closes
            // the stream.
            return null;
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    public boolean isFileExists(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 19666, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        // Directories give false because isFile is checked as well.
        return file.isFile() && file.exists();
    }

    public byte[] readFileBytes(@NonNull File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19661, new Class[]{File.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // A second PatchProxy check runs under a different id; if either one is supported, its
        // result is returned.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19665, new Class[]{File.class}, byte[].class);
        if (proxy2.isSupported) {
            return (byte[]) proxy2.result;
        }
        // Stays null for a missing file or any read failure, since it is assigned only after the
        // full copy. An empty existing file gives a zero-length array.
        byte[] bArr = null;
        if (file.exists()) {
            BufferedInputStream bufferedInputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 8192);
                byteArrayOutputStream = new ByteArrayOutputStream();
                bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream, 8192);
                byte[] bArr2 = new byte[8192];
                while (true) {
                    int read = bufferedInputStream.read(bArr2, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(bArr2, 0, read);
                }
                // Flushing first is required: the BufferedOutputStream holds up to 8192 bytes, so
                // for a 5000-byte file toByteArray would otherwise return an empty array.
                bufferedOutputStream.flush();
                bArr = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // Streams are closed in the reverse order of opening, and a null stream from a
                // failed open is skipped.
                try {
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.close();
                    }
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bArr;
    }
}
