/*
 * Progress listener tied to one TencentUploadStrategy; it reads that strategy's callback field
 * each time progress arrives.
 */
package app.video.upload;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.publish.UploadResultListener;
import media.upload.base.ProgressListener;

/**
 * 上传进度回调
 */
public class UploadProgressAdapter implements ProgressListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TencentUploadStrategy strategy;

    public UploadProgressAdapter(TencentUploadStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onProgress(double progress) {
        if (PatchProxy.proxy(new Object[]{new Double(progress)}, this, changeQuickRedirect, false, 32538, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A non-null listener must implement UploadResultListener, or the cast throws
        // ClassCastException.
        UploadManager2.UploadListener listener = strategy.callback;
        if (listener != null) {
            UploadResultListener resultListener = (UploadResultListener) listener;
        }
    }
}
