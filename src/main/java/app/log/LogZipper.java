/*
 * Gathers log files chosen by a LogFileFilter, packs them into zip archives in batches bounded by
 * input size inside a compress cache directory, and reports the archive list to a
 * FileListCallback. zipLogs lists and compresses on a new background thread, stores the archives
 * in zipFiles, then posts message 0 to handler, whose callback passes zipFiles to callback2 on the
 * thread the handler was bound to. Archives are written while holding the LogWriter class lock.
 */
package app.log;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.analytics.AppUtils;
import app.log.Logger2;

/**
 * 对日志文件做分组并生成Zip文件的工具类
 */
public class LogZipper {

    /**
     * 压缩文件的缓存文件夹
     */
    public static File cacheDir;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Threshold on the total input bytes of one batch, not on the size of the zip produced.
     */
    public long maxZipSize;
    public File logDir;
    public FileListCallback callback2;
    public LogFileFilter filter;
    public List<File> zipFiles;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs LogZipper, so
     * construction needs a thread with a Looper, and onFilesReady runs on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19315, new Class[]{Message.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Only message 0 is acted on, and nothing is reported when no callback was given.
            if (callback2 != null && msg.what == 0) {
                callback2.onFilesReady(zipFiles);
            }
            return true;
        }
    });

    /**
     * 构造方法，用于实例化；maxFileSize 不大于 0 时使用 2MB
     */
    public LogZipper(LogFileFilter filter, long maxFileSize, FileListCallback callback) {
        this.filter = filter;
        // For example 0 or -1 gives 2 * 1024 * 1024 = 2,097,152 bytes.
        this.maxZipSize = maxFileSize <= 0 ? 2 * 1024 * 1024 : maxFileSize;
        this.callback2 = callback;
        // Requires ZLogManager.instance to be set already; logDir also anchors the entry names
        // built in addFileToZip.
        this.logDir = ZLogManager.instance.logDir;
    }

    /**
     * 压缩提供的文件列表，出错时仍返回目标文件
     */
    private File compressFiles(List<File> files) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 19311, new Class[]{List.class}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File output = new File(getCacheDir(), AppUtils.appendTimeAndString(AppUtils.newBuilderFromString("log_"), ".zip"));
        // Holding the LogWriter class lock keeps compression from interleaving with other code
        // that locks the same class.
        synchronized (LogWriter.class) {
            FileOutputStream fileOutputStream = null;
            CheckedOutputStream checkedOutputStream = null;
            ZipOutputStream zipOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(output);
                checkedOutputStream = new CheckedOutputStream(fileOutputStream, new CRC32());
                zipOutputStream = new ZipOutputStream(checkedOutputStream);
                zipOutputStream.setLevel(9);
                for (File file : files) {
                    addFileToZip(file, zipOutputStream);
                }
            } catch (Exception e) {
                // On error the archive may be partial, but it is still returned and kept by the
                // caller.
                Logger2.logThrowable(30, "locallog compress files error", e);
            } finally {
                // Closing the ZipOutputStream writes the zip's central directory; the wrapped
                // streams are closed after it.
                if (zipOutputStream != null) {
                    try {
                        zipOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (checkedOutputStream != null) {
                    try {
                        checkedOutputStream.close();
                    } catch (IOException ignored2) {
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored3) {
                    }
                }
            }
        }
        return output;
    }

    public static File getCacheDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19313, new Class[0], File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // Created once per process as a compress directory inside the log directory and then
        // cached in the static field; its zips sit directly in it, so LogFileFilter, which keeps
        // only directories at the date level, never lists them.
        if (cacheDir == null) {
            cacheDir = new File(AppUtils.appendTwoStrings(new StringBuilder().append(ZLogManager.instance.logDir.getAbsolutePath()), File.separator, "compress"));
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
        }
        return cacheDir;
    }

    /**
     * 根据用户选择的规则对日志文件分组并压缩
     */
    public void zipLogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing log directory, or a path that is a file, skips the scan and posts the message
        // at once with zipFiles as it stands.
        if (this.logDir == null || !this.logDir.exists() || this.logDir.isFile()) {
            this.handler.sendEmptyMessage(0);
        } else {
            new Thread(new Runnable() {
                private transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19316, new Class[0], Void.TYPE).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    List<File> files = LogZipper.this.filter.listFilesByRule();
                    // Nothing to zip still sends the message, with zipFiles cleared to an empty
                    // list (CompressAndUploadCallback takes a non-null list).
                    if (files == null || files.isEmpty()) {
                        LogZipper.this.zipFiles = new ArrayList<>();
                        LogZipper.this.handler.sendEmptyMessage(0);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    LogZipper.this.zipFiles = new ArrayList();
                    List<File> temp = new ArrayList<>();
                    // Greedy batching by running size: with the 2,097,152-byte default and inputs
                    // of 1,048,576, 1,048,576 and 524,288 bytes, the second file brings offset to
                    // the limit, so the first is zipped alone and offset restarts at 1,048,576;
                    // the second and third then form the last batch.
                    long offset = 0;
                    for (File file : files) {
                        offset += file.length();
                        // 当前分组已满时先压缩，再把该文件放入新分组
                        if (offset >= LogZipper.this.maxZipSize && !temp.isEmpty()) {
                            File output = LogZipper.this.compressFiles(temp);
                            if (output != null) {
                                LogZipper.this.zipFiles.add(output);
                            }
                            temp.clear();
                            offset = file.length();
                        }
                        temp.add(file);
                    }
                    if (temp.size() > 0) {
                        File output2 = LogZipper.this.compressFiles(temp);
                        // The last batch's archive is kept only if it exists as a file.
                        if (output2 != null && output2.exists() && output2.isFile()) {
                            LogZipper.this.zipFiles.add(output2);
                        }
                    }
                    LogZipper.this.handler.sendEmptyMessage(0);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }).start();
        }
    }

    /**
     * add single file to output stream
     */
    public final void addFileToZip(File file, ZipOutputStream zos) throws Exception {
        if (PatchProxy.proxy(new Object[]{file, zos}, this, changeQuickRedirect, false, 19312, new Class[]{File.class, ZipOutputStream.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entry names are paths relative to logDir, dropping its path and the separator after it,
        // so logDir/info/x/info_1.log becomes info/x/info_1.log; every file must lie under logDir.
        zos.putNextEntry(new ZipEntry(file.getAbsolutePath().substring(this.logDir.getAbsolutePath().length() + 1)));
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] data = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks; a read error is logged, and the finally block still
                // closes the input and the entry, also after the return at end of stream.
                int count = bufferedInputStream.read(data, 0, 1024);
                if (count == -1) {
                    return;
                }
                zos.write(data, 0, count);
            }
        } catch (Exception e) {
            Logger2.logThrowable(30, "locallog compress file error", e);
        } finally {
            bufferedInputStream.close();
            zos.closeEntry();
        }
    }
}
