/*
 * Each upload runs on the executor the caller supplies, and the current item is captured first, so
 * a later setPath does not change an upload in flight. A missing item, a null path or an absent
 * file fails at once, without building an upload request. Progress from the upload library becomes
 * deltas against the last reported value, which each start resets to zero. The increments for one
 * item therefore add up to the largest progress seen.
 */
package com.ralsavex.zennolio.scan.upload;

import java.io.File;
import java.util.concurrent.Executor;

import com.ralsavex.module.media.upload.base.UploadException;

import app.base.util.ServiceRegistry;
import app.camera.upload.UploadFileInfo;
import app.upload.image.ImageUploadKt;
import app.upload.image.ImageUploadRequest;
import app.upload.image.ImageUploadResult;
import media.upload.base.ProgressListener;

/**
 * Uploads one local picture (UploadFileInfo.localPath) through the app's image upload task and
 * reports to the queue: progress as increments of the item's share (0..1), then success with
 * remoteUrl filled in, or failure. setPath reuses the uploader for the queue's next item.
 */
public class ImageUploader {

    public interface UploadCallback {
        void onFailure2(ImageUploader uploader, UploadFileInfo item);

        void onProgress(float progress, ImageUploader uploader, UploadFileInfo item);

        void onSuccess(ImageUploader uploader, UploadFileInfo item);
    }

    private static final String UPLOAD_SCENE = "imeiCodeReader";

    private UploadFileInfo item;
    private final UploadCallback callback;
    /**
     * Highest progress already reported for the current upload; the progress listener updates it
     * and each start resets it.
     */
    private double reported;

    public ImageUploader(UploadFileInfo item, UploadCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    public void setPath(UploadFileInfo item) {
        this.item = item;
    }

    public void startAsynTaskToUpload(Executor executor) {
        // Captured before queuing, so setPath for the next item cannot redirect this run.
        final UploadFileInfo current = item;
        reported = 0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload(current);
            }
        });
    }

    private void upload(final UploadFileInfo current) {
        if (current == null || current.localPath == null || !new File(current.localPath).exists()) {
            callback.onFailure2(this, current);
            return;
        }
        ImageUploadRequest request = new ImageUploadRequest(
                ServiceRegistry.appInfo.getAppContext(), UPLOAD_SCENE, new File(current.localPath));
        ImageUploadKt.upload(request, new ProgressListener() {
            @Override
            public void onProgress(double progress) {
                // Only increases are forwarded: for example, 0.3 then 0.5 reports deltas 0.3 and
                // 0.2, and a repeated or lower value reports nothing.
                double delta = progress - reported;
                if (delta > 0) {
                    reported = progress;
                    callback.onProgress((float) delta, ImageUploader.this, current);
                }
            }
        }, new media.upload.base.UploadCallback<ImageUploadRequest, ImageUploadResult>() {
            @Override
            public void onSuccess(ImageUploadRequest request, ImageUploadResult result) {
                // remoteUrl is filled before onSuccess, so the callback already sees the uploaded
                // address.
                current.remoteUrl = result.url;
                callback.onSuccess(ImageUploader.this, current);
            }

            @Override
            public void onFailure(ImageUploadRequest request, UploadException exception) {
                callback.onFailure2(ImageUploader.this, current);
            }
        });
    }
}
