/*
 * Wraps file-system work for an Android app: creating and emptying directories, choosing a cache
 * directory, and reading, writing and copying files with Okio, either synchronously or through
 * RxJava with callbacks. Async methods box their inputs into a WRFile, run one or two map steps on
 * the io scheduler that call the sync methods, and deliver the result to a callback on the main
 * thread. In those async methods, a null map result or a stream error reaches the callback as a
 * failure with a null file. String-path overloads build a File and delegate to the File overloads,
 * and text writes end in writeFileSync. Each method body first asks PatchProxy whether
 * changeQuickRedirect covers its numeric id and, if it does, returns the dispatched result instead
 * of running its own code.
 */
package com.ralsavex.storagelibrary.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

import app.service.adapter.ServiceRegistry;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件存储封装
 */

public class ZZFileStorage {

    /**
     * tag
     */
    private static final String TAG = "ZZFileStorage";

    /**
     * Hook consulted by the PatchProxy checks in the outer class's static methods; each check
     * passes null as the target, true for static, the method's own id and its signature, and when
     * isSupport answers true the body is skipped in favour of accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 本地流程结果回调
     */
    public interface FileStorageWriteCallback {
        /**
         * Rejected null inputs are reported on the caller's thread, everything else on the main
         * thread; result false comes with a null file except when the JSON write step throws,
         * which reports false with the target file.
         */
        void fileWriteCompleted(boolean result, File file);
    }

    public interface FileStorageCopyCallback {
        void fileCopyCompleted(boolean result);
    }

    /**
     * content is the whole file decoded as UTF-8; both arguments are null when reading fails for
     * any reason.
     */
    public interface FileStorageReadCallback {
        void fileReadCompleted(String content, File file);
    }

    /**
     * Mutable carrier for one async operation, created per call and handed from step to step of a
     * single Rx chain: reads fill file and content, byte writes fill file, bytes and opSuccess,
     * and JSON writes fill file, object, content and opSuccess.
     */
    public static class WRFile {
        public File file;
        public Object object;
        public String content;
        public boolean opSuccess;
        public byte[] bytes;
    }

    /**
     * 创建目录
     *
     * @param dir 目录
     *
     * @return 创建结果
     */
    public static boolean createDir(File dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect,
            true, 28724, new Class[]{File.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{dir}, null,
                changeQuickRedirect, true, 28724, new Class[]{File.class},
                Boolean.TYPE);
        }
        // A null directory, such as the parent of a bare file name, fails here instead of
        // throwing.
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            // mkdirs also creates missing ancestors and returns false if any level cannot be made.
            return dir.mkdirs();
        } else {
            if (dir.isDirectory()) {
                return true;
            } else {
                // A regular file occupies the directory path, so it is removed and the call
                // repeats; after a successful delete the path no longer exists, so the repeat goes
                // straight to mkdirs. Example: cache/img existing as a file is deleted, then
                // created as a directory.
                boolean r = dir.delete();
                if (r) {
                    return createDir(dir);
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * 仅创建父目录
     *
     * @param file 文件
     *
     * @return 创建结果
     */
    public static boolean createParentDir(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect,
            true, 28723, new Class[]{File.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{file}, null,
                changeQuickRedirect, true, 28723, new Class[]{File.class},
                Boolean.TYPE);
        }
        if (file == null) {
            return false;
        }
        // Only a file that does not exist yet has its parent made; an existing file returns true
        // without looking at its parent. For new File("a.txt") getParentFile() is null, so
        // createDir returns false.
        if (!file.exists()) {
            return createDir(file.getParentFile());
        }
        return true;
    }

    /**
     * 新建文件并创建父目录
     */
    public static boolean createNewFileAndParentDir(File file) {

        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect,
            true, 28725, new Class[]{File.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{file}, null,
                changeQuickRedirect, true, 28725, new Class[]{File.class},
                Boolean.TYPE);
        }
        if (file == null) {
            return false;
        }
        // result stays true when the file already exists, so an existing file counts as success
        // without calling createNewFile.
        boolean result = createParentDir(file);
        if (result) {
            if (!file.exists()) {
                try {
                    // createNewFile returns false if the file appeared between the exists check
                    // and this call.
                    result = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect,
            true, 28726, new Class[]{File.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{file}, null,
                changeQuickRedirect, true, 28726, new Class[]{File.class},
                Boolean.TYPE);
        }
        // A null file throws NullPointerException at isDirectory, which the catch turns into
        // false.
        try {
            // 如果它是一个文件，则直接删除
            if (!file.isDirectory()) {
                return file.delete();
            }
            // 目录只清空其内容，结果总为 false
            deleteDirectory(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除目录
     */
    public static boolean deleteDirectory(File file) {

        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect,
            true, 28727, new Class[]{File.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{file}, null,
                changeQuickRedirect, true, 28727, new Class[]{File.class},
                Boolean.TYPE);
        }
        // Starts true and is AND-ed with each delete, so one failure makes the result false while
        // the loop still visits the remaining entries. A null or nonexistent path, or one whose
        // listFiles returns null, gives true. The directory passed in is emptied but not itself
        // deleted.
        boolean result = true;
        if (file != null && file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File element : files) {
                    if (element.isDirectory()) {
                        // A subdirectory is emptied first because File.delete only removes empty
                        // directories.
                        result &= deleteDirectory(element);
                        result &= element.delete();
                    } else {
                        result &= element.delete();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取目录
     */
    public static String getAppCacheDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null,
            changeQuickRedirect, true, 28721, new Class[]{Context.class},
            String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context},
                null, changeQuickRedirect, true, 28721,
                new Class[]{Context.class}, String.class);
        }
        // External cache is preferred; a null or empty result falls back to the internal cache. A
        // null context gives "" from both helpers, so the result is "".
        String path = getExtendCache(context);
        if (TextUtils.isEmpty(path)) {
            path = getInnerCacheDir(context);
        }
        return path;
    }

    /**
     * Returns the external cache path, "" for a null context, or null when the external cache is
     * unavailable or throws; getAppCacheDir treats "" and null alike through TextUtils.isEmpty.
     */
    @Nullable
    private static String getExtendCache(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null,
            changeQuickRedirect, true, 28720, new Class[]{Context.class},
            String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context},
                null, changeQuickRedirect, true, 28720,
                new Class[]{Context.class}, String.class);
        }
        if (context == null) {
            return "";
        }

        boolean mounted = false;
        boolean removable = false;

        // Either probe may throw and leave its flag false. The check below tries the external
        // cache when storage is mounted or built-in; with both flags false, !removable is true, so
        // a failed probe does not by itself rule out external storage.
        try {
            mounted = Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());
            removable = Environment.isExternalStorageRemovable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 如果SD卡挂载正常
        if (mounted || !removable) {
            File cacheDir = null;
            try {
                // getExternalCacheDir can return null when storage is unavailable; that, like an
                // exception, falls through to the null return.
                cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    return cacheDir.getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String getInnerCacheDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null,
            changeQuickRedirect, true, 28722, new Class[]{Context.class},
            String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context},
                null, changeQuickRedirect, true, 28722,
                new Class[]{Context.class}, String.class);
        }
        // Starts as "" so a null context yields an empty path rather than null.
        String path = "";
        if (context != null) {
            path = context.getCacheDir().getPath();
        }
        return path;
    }

    /**
     * File to string sync.
     *
     * @param path path to file
     *
     * @return string
     */
    public static String readStringFileSync(String path) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect,
            true, 28714, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null,
                changeQuickRedirect, true, 28714, new Class[]{String.class},
                String.class);
        }
        // new File(null) throws NullPointerException, so path must be non-null.
        return readStringFileSync(new File(path));
    }

    /**
     * File to string sync.
     *
     * @param file file
     *
     * @return string
     */
    public static String readStringFileSync(File file) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect,
            true, 28715, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null,
                changeQuickRedirect, true, 28715, new Class[]{File.class},
                String.class);
        }
        // The file is opened before the try, so a file that cannot be opened throws straight to
        // the caller with nothing to close.
        BufferedSource source =
            Okio.buffer(Okio.source(file));
        try {
            // The whole file is read into memory as one UTF-8 string.
            return source.readUtf8();
        } finally {
            try {
                // A failed close is only printed, so the caller still sees the content already
                // read or the read's own exception.
                source.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * File to string async.
     *
     * @param file     file
     * @param callback callback
     */
    public static void readStringFileAsyncWithCallBack(File file, FileStorageReadCallback callback) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file, callback}, null, changeQuickRedirect,
            true, 28716, new Class[]{File.class, FileStorageReadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file, callback}, null, changeQuickRedirect,
                true, 28716, new Class[]{File.class, FileStorageReadCallback.class}, Void.TYPE);
            return;
        }
        // subscribeOn makes just and map run on the io scheduler; observeOn moves delivery of the
        // item and of errors to the main thread, so both actions below run there.
        Observable.just(file).map(
                new Func1<File, WRFile>() {

                    // Each anonymous Rx class has its own static hook field and dispatches as an
                    // instance method, passing this and false, under its own id.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public WRFile call(File file) {
                        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect,
                            false, 28730, new Class[]{File.class}, WRFile.class)) {
                            return (WRFile) PatchProxy.accessDispatch(new Object[]{file}, this,
                                changeQuickRedirect, false, 28730, new Class[]{File.class},
                                WRFile.class);
                        }
                        WRFile wrFile = null;
                        try {
                            wrFile = new WRFile();
                            wrFile.file = file;
                            // Only IOException is caught and turned into a null item; any other
                            // exception ends the stream and reaches the Throwable action below.
                            wrFile.content = readStringFileSync(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // RxJava 1 map may emit null, which reaches the subscriber as a null
                            // WRFile and is reported as fileReadCompleted(null, null).
                            return null;
                        }
                        return wrFile;
                    }
                }
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Action1<WRFile>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(WRFile wrFile) {

                        if (PatchProxy.isSupport(new Object[]{wrFile}, this, changeQuickRedirect, false,
                            28744, new Class[]{WRFile.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{wrFile}, this,
                                changeQuickRedirect, false, 28744, new Class[]{WRFile.class},
                                Void.TYPE);
                            return;
                        }
                        // With a null callback the read still runs and its result is dropped.
                        if (callback != null) {
                            if (wrFile != null) {
                                callback.fileReadCompleted(wrFile.content, wrFile.file);
                            } else {
                                callback.fileReadCompleted(null, null);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false,
                            28746, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{e}, this,
                                changeQuickRedirect, false, 28746, new Class[]{Throwable.class},
                                Void.TYPE);
                            return;
                        }
                        if (callback != null) {
                            // Errors carry no detail to the caller; they look the same as an
                            // IOException during reading.
                            callback.fileReadCompleted(null, null);
                        }
                    }
                }
            );
    }

    /**
     * File to string async.
     *
     * @param path     path to file
     * @param callback callback
     */
    public static void readStringFileAsyncWithCallBack(String path, FileStorageReadCallback callback) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path, callback}, null, changeQuickRedirect,
            true, 28717, new Class[]{String.class, FileStorageReadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path, callback}, null, changeQuickRedirect,
                true, 28717, new Class[]{String.class, FileStorageReadCallback.class}, Void.TYPE);
            return;
        }
        // new File(null) throws here on the caller's thread, before any Rx work, and is not routed
        // to the callback.
        readStringFileAsyncWithCallBack(new File(path), callback);
    }

    /**
     * String to file async.
     *
     * @param file     file
     * @param content  content
     * @param callback callback
     */
    public static void writeStringFileAsyncWithCallBack(File file, String content, FileStorageWriteCallback callback) {
        if (PatchProxy.isSupport(new Object[]{file, content, callback}, null, changeQuickRedirect,
            true, 28705, new Class[]{File.class, String.class, FileStorageWriteCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file, content, callback}, null,
                changeQuickRedirect, true, 28705,
                new Class[]{File.class, String.class, FileStorageWriteCallback.class}, Void.TYPE);
            return;
        }
        // Rejected inputs are reported synchronously on the caller's thread, not on the main
        // thread.
        if (content == null || file == null) {
            if (callback != null) {
                callback.fileWriteCompleted(false, null);
            }
            return;
        }
        // getBytes() uses the platform default charset, UTF-8 on Android, matching readUtf8 on the
        // read side. An empty string becomes zero bytes, so the file is written empty and reported
        // as success, unlike writeStringFileSync, which returns false for empty content.
        writeStringFileAsyncWithCallBack(file, content.getBytes(), callback);

    }

    /**
     * String to file async.
     *
     * @param path     path to file
     * @param content  content
     * @param callback callback
     */
    public static void writeStringFileAsyncWithCallBack(String path, String content, FileStorageWriteCallback callback) {
        if (PatchProxy.isSupport(new Object[]{path, content, callback}, null, changeQuickRedirect,
            true, 28706, new Class[]{String.class, String.class, FileStorageWriteCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{path, content, callback}, null,
                changeQuickRedirect, true, 28706,
                new Class[]{String.class, String.class, FileStorageWriteCallback.class}, Void.TYPE);
            return;
        }
        // TextUtils.isEmpty rejects both a null and an empty path.
        if (content == null || TextUtils.isEmpty(path)) {
            if (callback != null) {
                callback.fileWriteCompleted(false, null);
            }
            return;
        }
        writeStringFileAsyncWithCallBack(new File(path), content, callback);
    }

    /**
     * @param file     path
     * @param bytes    bytes
     * @param callback callback
     */
    public static void writeStringFileAsyncWithCallBack(File file, byte[] bytes, FileStorageWriteCallback callback) {
        if (PatchProxy.isSupport(new Object[]{file, bytes, callback}, null, changeQuickRedirect,
            true, 28704, new Class[]{File.class, byte[].class, FileStorageWriteCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file, bytes, callback}, null,
                changeQuickRedirect, true, 28704,
                new Class[]{File.class, byte[].class, FileStorageWriteCallback.class}, Void.TYPE);
            return;
        }
        if (file == null || bytes == null) {
            if (callback != null) {
                callback.fileWriteCompleted(false, null);
            }
            return;
        }
        // Created on the caller's thread, filled in by the map on the io thread and read back on
        // the main thread; no other call shares it.
        WRFile wrFile = new WRFile();
        wrFile.file = file;
        wrFile.bytes = bytes;
        Observable.just(wrFile).map(
                new Func1<WRFile, WRFile>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public WRFile call(WRFile wrFile) {
                        if (PatchProxy.isSupport(new Object[]{wrFile}, this, changeQuickRedirect,
                            false, 28734, new Class[]{WRFile.class}, WRFile.class)) {
                            return (WRFile) PatchProxy.accessDispatch(new Object[]{wrFile}, this,
                                changeQuickRedirect, false, 28734, new Class[]{WRFile.class},
                                WRFile.class);
                        }
                        try {
                            // writeFileSync replaces any existing content and does not create
                            // parent directories; a missing parent makes opening the sink throw,
                            // which the catch turns into a null item and then
                            // fileWriteCompleted(false, null).
                            wrFile.opSuccess = writeFileSync(wrFile.file, wrFile.bytes);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                        return wrFile;
                    }
                }
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Action1<WRFile>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(WRFile wrFile1) {

                        if (PatchProxy.isSupport(new Object[]{wrFile1}, this, changeQuickRedirect, false,
                            28728, new Class[]{WRFile.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{wrFile1}, this,
                                changeQuickRedirect, false, 28728, new Class[]{WRFile.class},
                                Void.TYPE);
                            return;
                        }
                        if (callback != null) {
                            if (wrFile1 != null) {
                                // opSuccess is true whenever writeFileSync returned without
                                // throwing, since it returns false only for null arguments, which
                                // were rejected above.
                                callback.fileWriteCompleted(wrFile1.opSuccess, wrFile1.file);
                            } else {
                                callback.fileWriteCompleted(false, null);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false,
                            28732, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{e}, this,
                                changeQuickRedirect, false, 28732, new Class[]{Throwable.class},
                                Void.TYPE);
                            return;
                        }
                        if (callback != null) {
                            // Errors raised outside the map's catch end here with no file
                            // reported.
                            callback.fileWriteCompleted(false, null);
                        }
                    }
                }
            );
    }

    /**
     * String to file sync.
     *
     * @param path    path to file
     * @param content content
     */
    public static boolean writeStringFileSync(String path, String content) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path, content}, null, changeQuickRedirect,
            true, 28712, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{path, content}, null,
                changeQuickRedirect, true, 28712,
                new Class[]{String.class, String.class}, Boolean.TYPE);
        }
        // Empty content returns false without touching the file, so this cannot truncate a file to
        // empty.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(path)) {
            return false;
        }
        return writeStringFileSync(new File(path), content);

    }

    public static boolean writeStringFileSync(File file, String content) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file, content}, null, changeQuickRedirect,
            true, 28711, new Class[]{File.class, String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{file, content}, null,
                changeQuickRedirect, true, 28711,
                new Class[]{File.class, String.class}, Boolean.TYPE);
        }
        if (TextUtils.isEmpty(content) || file == null) {
            return false;
        }
        // Same default-charset encoding as the async string write; a null file was already
        // rejected, so writeFileSync gets non-null arguments.
        return writeFileSync(file, content.getBytes());
    }

    /**
     * @param file  file
     * @param bytes bytes
     */
    public static boolean writeFileSync(File file, byte[] bytes) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file, bytes}, null, changeQuickRedirect,
            true, 28713, new Class[]{File.class, byte[].class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{file, bytes}, null,
                changeQuickRedirect, true, 28713,
                new Class[]{File.class, byte[].class}, Boolean.TYPE);
        }
        // These nulls are the only false result; every other outcome is true or a thrown
        // IOException.
        if (bytes == null || file == null) {
            return false;
        }

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(
                Okio.sink(file));
            // The sink opens the file without append, so existing content is replaced; a missing
            // parent directory makes the open throw.
            sink.write(bytes);
            sink.flush();
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening, write and flush did not throw; a failed close is only
        // printed, so true can still be returned.
        return true;
    }

    /**
     * @param file 文件
     * @param obj  要编码的对象
     */
    public static void writeJsonFileAsyncWithCallBack(String file, Object obj, FileStorageWriteCallback callback) {
        if (PatchProxy.isSupport(new Object[]{file, obj, callback}, null, changeQuickRedirect,
            true, 28707, new Class[]{String.class, Object.class, FileStorageWriteCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file, obj, callback}, null,
                changeQuickRedirect, true, 28707,
                new Class[]{String.class, Object.class, FileStorageWriteCallback.class}, Void.TYPE);
            return;
        }

        // new File(null) throws, so file must be non-null. Any existing file is removed first, and
        // the result of delete is ignored.
        File jsonFile = new File(file);
        if (jsonFile.exists()) {
            jsonFile.delete();
        }
        // createFile runs synchronously on the caller's thread before the async write begins.
        ServiceRegistry.getHttpService().createFile(jsonFile);
        writeJsonFileAsyncWithCallBack(jsonFile, obj, callback);
    }

    /**
     * Serializes obj with toJson and writes the text in two io-thread map steps, then reports on
     * the main thread.
     */
    public static void writeJsonFileAsyncWithCallBack(File file, Object obj, FileStorageWriteCallback callback) {
        if (PatchProxy.isSupport(new Object[]{file, obj, callback}, null, changeQuickRedirect,
            true, 28708, new Class[]{File.class, Object.class, FileStorageWriteCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file, obj, callback}, null,
                changeQuickRedirect, true, 28708,
                new Class[]{File.class, Object.class, FileStorageWriteCallback.class}, Void.TYPE);
            return;
        }
        // Null inputs are reported on the caller's thread and start no Rx work.
        if (obj == null || file == null) {
            if (callback != null) {
                callback.fileWriteCompleted(false, null);
            }
            return;
        }
        WRFile wrFile = new WRFile();
        wrFile.file = file;
        wrFile.object = obj;
        Observable.just(wrFile).map(
                new Func1<WRFile, WRFile>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public WRFile call(WRFile wrFile) {
                        if (PatchProxy.isSupport(new Object[]{wrFile}, this, changeQuickRedirect,
                            false, 28742, new Class[]{WRFile.class}, WRFile.class)) {
                            return (WRFile) PatchProxy.accessDispatch(new Object[]{wrFile}, this,
                                changeQuickRedirect, false, 28742, new Class[]{WRFile.class},
                                WRFile.class);
                        }
                        try {
                            // Serialization runs on the io thread; any exception yields a null
                            // item, which the next map passes through untouched.
                            wrFile.content = ServiceRegistry.getImageService()
                                .toJson(wrFile.object);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                        return wrFile;
                    }
                }
            ).map(
                new Func1<WRFile, WRFile>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public WRFile call(WRFile wrFile) {
                        if (PatchProxy.isSupport(new Object[]{wrFile}, this, changeQuickRedirect,
                            false, 28740, new Class[]{WRFile.class}, WRFile.class)) {
                            return (WRFile) PatchProxy.accessDispatch(new Object[]{wrFile}, this,
                                changeQuickRedirect, false, 28740, new Class[]{WRFile.class},
                                WRFile.class);
                        }
                        // Passes on the null produced when toJson failed, so the subscriber
                        // reports false with a null file.
                        if (wrFile == null) {
                            return wrFile;
                        }
                        try {
                            // An IOException leaves opSuccess at its default false but still
                            // returns wrFile, so the callback gets false together with the file.
                            // writeStringFileSync also returns false when toJson produced null or
                            // an empty string.
                            wrFile.opSuccess = writeStringFileSync(wrFile.file, wrFile.content);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return wrFile;
                    }
                }
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Action1<WRFile>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(WRFile wrFile1) {

                        if (PatchProxy.isSupport(new Object[]{wrFile1}, this, changeQuickRedirect, false,
                            28736, new Class[]{WRFile.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{wrFile1}, this,
                                changeQuickRedirect, false, 28736, new Class[]{WRFile.class},
                                Void.TYPE);
                            return;
                        }
                        if (callback != null) {
                            if (wrFile1 != null) {
                                callback.fileWriteCompleted(wrFile1.opSuccess, wrFile1.file);
                            } else {
                                callback.fileWriteCompleted(false, null);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false,
                            28738, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{e}, this,
                                changeQuickRedirect, false, 28738, new Class[]{Throwable.class},
                                Void.TYPE);
                            return;
                        }
                        if (callback != null) {
                            callback.fileWriteCompleted(false, null);
                        }
                    }
                }
            );
    }

    public static void writeStringFileAsync(String file, String content) {
        if (PatchProxy.isSupport(new Object[]{file, content}, null, changeQuickRedirect,
            true, 28709, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file, content}, null, changeQuickRedirect,
                true, 28709, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // No callback is passed, so the outcome is not reported; null or empty inputs are simply
        // ignored.
        writeStringFileAsyncWithCallBack(file, content, null);
    }

    public static void writeStringFileAsync(File file, String content) {
        if (PatchProxy.isSupport(new Object[]{file, content}, null, changeQuickRedirect,
            true, 28710, new Class[]{File.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file, content}, null, changeQuickRedirect,
                true, 28710, new Class[]{File.class, String.class}, Void.TYPE);
            return;
        }
        // Same as the path form: the write runs on the io thread and its result is dropped.
        writeStringFileAsyncWithCallBack(file, content, null);
    }

    /**
     * 复制文件
     *
     * @param oldFile old file
     * @param newFile new file
     * @return result
     */
    public static boolean copyFileSync(String oldFile, String newFile) throws IOException {
        if (PatchProxy.isSupport(new Object[]{oldFile, newFile}, null, changeQuickRedirect,
            true, 28718, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{oldFile, newFile}, null,
                changeQuickRedirect, true, 28718,
                new Class[]{String.class, String.class}, Boolean.TYPE);
        }
        // new File(null) throws NullPointerException, so both paths must be non-null.
        return copyFileSync(new File(oldFile), new File(newFile));
    }

    /**
     * 复制文件
     *
     * @param oldFile old file
     * @param newFile new file
     * @return result
     */
    public static boolean copyFileSync(File oldFile, File newFile) throws IOException {
        if (PatchProxy.isSupport(new Object[]{oldFile, newFile}, null, changeQuickRedirect,
            true, 28719, new Class[]{File.class, File.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{oldFile, newFile}, null,
                changeQuickRedirect, true, 28719, new Class[]{File.class, File.class}, Boolean.TYPE);
        }
        // result only turns false when a close fails; failures opening, reading or writing throw
        // IOException to the caller instead.
        boolean result = true;
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            // The source opens first; if opening the sink then throws, the finally block still
            // closes the source.
            source = Okio.buffer(
                Okio.source(oldFile));
            // newFile is opened without append, so it is overwritten, and its parent directory
            // must already exist.
            sink = Okio.buffer(
                Okio.sink(newFile));
            // writeAll streams the source through Okio buffers until it is exhausted, rather than
            // loading the whole file.
            sink.writeAll(source);
            sink.flush();
        } finally {
            // Both closes are attempted even if the first one fails, and each failure sets result
            // to false.
            if (source != null) {
                try {
                    source.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
            }
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }
            }
        }

        return result;
    }

}
