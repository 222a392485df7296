/*
 * Stand-in for the result listener of the Tencent Cloud VOD short-video upload SDK (UGC publish), which the app
 * bundles under a renamed package and no registry serves.
 */
package app.video.upload.cloud;

public interface UploadCallback {
    void onUploadSuccess(String fileId, String playUrl, String coverUrl);

    void onFailed(int errCode, String errMsg);

    void onProgress(long current, long total);
}
