/*
 * Uploads a local video through VideoUploader and reports to the listener given at construction.
 * setFilePath must run before start, which checks the file, reports onPrepared and then starts the
 * upload; its callback logs each outcome and passes it to the listener.
 */
package app.video.upload;

import android.content.Context;
import android.text.TextUtils;

import com.ralsavex.module.media.upload.base.UploadException;

import app.log.Logger2;
import app.publish.UploadResultListener;
import app.service.adapter.ServiceRegistry;
import app.upload.video.VideoUploadRequest;
import app.upload.video.VideoUploadResult;
import app.upload.video.VideoUploader;
import media.upload.base.UploadCallback;

import java.io.File;

/**
 * 腾讯云 COS 上传方式（AB 实验 "video_upload_zzmedia" 命中 "1" 时）
 * 不取上传签名，直接通过应用的媒体上传（app.upload.video.VideoUploader，COS）上传视频
 */
public class TencentUploadStrategy implements UploadStrategy {
    //本地文件路径
    public String filePath;
    //视频上传监听
    public UploadManager2.UploadListener callback;

    public TencentUploadStrategy(UploadManager2.UploadListener callback) {
        this.callback = callback;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void start() {
        // A missing file fails the check before the upload, as the remote strategy's does.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            // Code -1 marks an empty path or one that is not a regular file; no upload starts.
            if (callback != null) {
                callback.onPrepared(-1, "file could not find");
            }
            return;
        }
        // Code 0 with an empty message tells the listener the check passed.
        if (callback != null) {
            callback.onPrepared(0, "");
        }
        // Captured so the result names the uploaded file even if setFilePath runs again meanwhile.
        final String path = filePath;
        Context context = ServiceRegistry.getBaseService().getAppContext();
        VideoUploadRequest request = new VideoUploadRequest(context, "video_upload_zzmedia", new File(path), null);
        VideoUploader.startUpload(request, null, new UploadCallback<VideoUploadRequest, VideoUploadResult>() {
            @Override
            public void onSuccess(VideoUploadRequest request, VideoUploadResult result) {
                Logger2.log(20, "TencentVideoUploaderLog --> 上传视频成功，url = " + result.getVideoUrl());
                // The listener must also implement UploadResultListener; the third argument is
                // null and the cover url goes fourth.
                if (callback != null) {
                    ((UploadResultListener) callback).onSuccess(path, result.getVideoUrl(), null, result.getCoverUrl());
                }
            }

            @Override
            public void onFailure(VideoUploadRequest request, UploadException exception) {
                Logger2.log(30, "TencentVideoUploaderLog --> 视频上传失败，code = " + exception.getCode() + "，msg = " + exception.getMessage());
                if (callback != null) {
                    int code;
                    try {
                        // The error code arrives as a string: "403" passes on as 403, while null
                        // or a non-numeric code becomes -1.
                        code = Integer.parseInt(exception.getCode());
                    } catch (NumberFormatException e) {
                        code = -1;
                    }
                    callback.onFailure(path, code, exception.getMessage());
                }
            }
        });
    }
}
