/*
 * Relays VideoUploader results for a RemoteUploadStrategy to that strategy's listener and to the
 * log. Success goes to UploadResultListener.onSuccess, and failures go to onFailure with the SDK's
 * error code. The owner's filePath and callback are read when each result arrives, so they reflect
 * the owner's state at that moment, not when the upload began.
 */
package app.video.upload;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.analytics.AppUtils;
import app.log.Logger2;
import app.publish.UploadResultListener;
import app.video.upload.cloud.UploadCallback;

/**
 * 上传状态管理
 * 将腾讯云SDK的上传结果转发给上传监听
 */
public class UploadProgressForwarder implements UploadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RemoteUploadStrategy owner;

    public UploadProgressForwarder(RemoteUploadStrategy owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadSuccess(String fileId, String playUrl, String coverUrl) {
        if (PatchProxy.proxy(new Object[]{fileId, playUrl, coverUrl}, this, changeQuickRedirect, false, 32531, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument order differs from this method's: filePath, playUrl, fileId, coverUrl.
        if (owner.callback != null) {
            ((UploadResultListener) owner.callback).onSuccess(owner.filePath, playUrl, fileId, coverUrl);
        }
        Logger2.logFormatArgs(30, "TencentVideoUploaderLog --> 上传视频成功，fileId = %s，playUrl = %s，coverUrl = %s", fileId, playUrl, coverUrl);
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 32532, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the message is wrapped. The code is the SDK's errCode unchanged, such as 1001 or
        // 1015 from the checks in RemoteUploadStrategy.uploadFile.
        if (owner.callback != null) {
            String ss = AppUtils.concatFourWithInt("腾讯云SDK内部执行错误，errCode=", errCode, ",errMsg=", errMsg);
            owner.callback.onFailure(owner.filePath, errCode, ss);
        }
        Logger2.logFormatArgs(30, "TencentVideoUploaderLog --> 视频上传失败，errCode = %s，errMsg = %s", errCode, errMsg);
    }

    @Override
    public void onProgress(long current, long total) {
        if (PatchProxy.proxy(new Object[]{new Long(current), new Long(total)}, this, changeQuickRedirect, false, 32530, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UploadManager2.UploadListener listener = owner.callback;
        // A non-null listener must be an UploadResultListener, or the cast throws
        // ClassCastException.
        if (listener != null) {
            UploadResultListener resultListener = (UploadResultListener) listener;
        }
    }
}
