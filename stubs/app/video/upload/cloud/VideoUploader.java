/*
 * Stand-in for the uploader of the Tencent Cloud VOD short-video upload SDK (UGC publish; the app bundles it
 * under a renamed package and no registry serves it). It keeps the caller-visible state (session, task, resume
 * data in SharedPreferences) but reaches no Tencent server: every upload ends in onFailed with a network error.
 */
package app.video.upload.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;

public class VideoUploader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The SDK's code for a failed request to the upload server. */
    public static final int ERR_UPLOAD_NETWORK = 1003;

    public UploadSession session;
    public boolean isUploading;
    public UploadTask2 uploadTask;
    public UploadCallback uploadCallback;
    public boolean enableResume;
    public boolean enableHttps;
    public int sliceSize;
    public String customKey;
    public String sessionKey;
    public String uploadId;
    public long fileLastModTime;
    public SharedPreferences preferences;

    public VideoUploader(Context context, String customKey, String signature, boolean enableResume,
                         boolean enableHttps, int sliceSize) {
        this.customKey = customKey;
        this.session = new UploadSession(signature);
        this.enableResume = enableResume;
        this.enableHttps = enableHttps;
        this.sliceSize = sliceSize;
        if (context != null) {
            this.preferences = context.getSharedPreferences("TVCSession", Context.MODE_PRIVATE);
        }
    }

    /** No upload server is reachable from this stand-in: the upload fails at once. */
    public void startUpload(UploadTask2 task, String sessionKey) {
        isUploading = false;
        if (uploadCallback != null) {
            uploadCallback.onFailed(ERR_UPLOAD_NETWORK, "upload server not reachable");
        }
    }

    /** The SDK's data report; nothing is sent. */
    public void reportEvent(int reqType, int errCode, String errMsg, long reqTime, long costTime, long fileSize,
                            String fileType, String fileName) {
    }
}
