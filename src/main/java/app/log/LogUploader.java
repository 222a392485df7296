/*
 * Uploads a list of log files one after another and reports the results through a Handler.
 * uploadNext takes the head of the queue, stores its path in currentPath and starts a fresh
 * UploadManager2 strategy on it; the UploadResultListener callbacks clear currentPath and call
 * uploadNext again, so one upload runs at a time. A success posts what 0 with the file path and an
 * empty queue posts what 1, which the handler turns into UploadCallback calls.
 */
package app.log;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.publish.UploadResultListener;
import app.video.upload.UploadManager2;
import apm.log.ApmLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogUploader implements UploadResultListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Handler uiHandler;
    public List<File> pendingFiles;
    public UploadCallback callback;
    /**
     * Absolute path of the file being uploaded, or null between uploads; onPrepared and
     * uploadSuccess read it, so it is set before the strategy starts.
     */
    public String currentPath;

    public LogUploader(List<File> logFiles, UploadCallback callback) {

        // Built without an explicit Looper, so it binds to the constructing thread's looper, which
        // must exist, and callbacks run on that thread.
        uiHandler = new Handler(new Handler.Callback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean handleMessage(Message msg) {

                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19363, new Class[]{Message.class}, Boolean.TYPE);

                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }

                // The callback is read when the message is delivered, so if it is null by then the
                // message is dropped but still reported as handled.
                final UploadCallback callback = LogUploader.this.callback;

                if (callback == null) {
                    return true;
                }

                switch (msg.what) {
                    case 0:
                        callback.onFileReady(new File((String) msg.obj));
                        break;
                    case 1:
                        callback.onComplete();
                        break;
                }
                return true;
            }
        });

        // The list is copied, so removing queued files leaves the caller's list unchanged; a null
        // list throws here.
        this.pendingFiles = new ArrayList<>(logFiles);
        this.callback = callback;
    }

    /**
     * The build's UploadManager2 checks the file before uploading: a code other than 0 means the
     * file will not be uploaded, so the queue goes on with the next file (the file stays for a
     * later run).
     */
    @Override
    public void onPrepared(int code, String msg) {
        if (code != 0) {
            onFailure(currentPath, code, msg);
        }
    }

    /**
     * The file was not uploaded: it is kept (no onFileReady) and the queue goes on with the next
     * file, so onComplete still comes at the end.
     */
    @Override
    public void onFailure(String filePath, int code, String msg) {
        ApmLog.logErrorParams("zzLocalLogUpload", "uploadFail", "code", String.valueOf(code), "msg", msg);
        currentPath = null;
        uploadNext();
    }

    /**
     * The upload strategies report success here: the uploaded file's address is the zip url.
     */
    @Override
    public void onSuccess(String filePath, String url, String fileId, String coverUrl) {
        // Arguments pass by position, so fileId arrives as paramJson and coverUrl as md5; of these
        // only url is used, for logging.
        uploadSuccess(filePath, url, fileId, coverUrl);
    }

    public void uploadSuccess(String fileUrl, String zipUrl, String paramJson, String md5) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileUrl, zipUrl, paramJson, md5}, this, changeQuickRedirect, false, 19361, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);

        if (proxy.isSupported) {
            return;
        }
        ApmLog.logInfoParams("zzLocalLogUpload", "uploadSuccess", "zipUrl", zipUrl);
        // Reports currentPath rather than the callback's path, and must run before currentPath is
        // cleared or the message would carry null.
        uiHandler.obtainMessage(0, currentPath).sendToTarget();
        currentPath = null;
        uploadNext();
    }

    /**
     * Nothing starts the queue but a first call to this method; each finished upload calls it
     * again, so files go in list order.
     */
    public void uploadNext() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19360, new Class[0], Void.TYPE);

        if (proxy.isSupported) {
            return;
        }

        // An empty queue posts what 1, so onComplete follows the last upload or skip; an empty
        // starting list completes at once.
        if (pendingFiles == null || pendingFiles.isEmpty()) {
            uiHandler.sendEmptyMessage(1);
            return;
        }

        final File file = pendingFiles.remove(0);
        // Missing paths and directories are dropped without any callback and the next file is
        // tried right away.
        if (file == null || !file.exists() || !file.isFile()) {
            uploadNext();
            return;
        }

        currentPath = file.getAbsolutePath();
        // A new UploadManager2 is made for every file, with this object passed as its listener.
        final UploadManager2 uploadManager2 = new UploadManager2(this);
        uploadManager2.strategy.setFilePath(currentPath);
        uploadManager2.strategy.start();
    }

    public interface UploadCallback {
        void onFileReady(File file);

        void onComplete();
    }
}
