/*
 * Uploads one file through ImageUploadKt.upload and turns the upload's listeners into the simpler
 * UploadCallback. start() reports onStart itself and then hands the request off. The progress
 * fraction is turned into a whole percent, success keeps only the result's url, and failure keeps
 * only the fact that it failed.
 */
package appeal.upload;

import android.content.Context;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.upload.image.ImageUploadKt;
import app.upload.image.ImageUploadRequest;
import app.upload.image.ImageUploadResult;
import com.ralsavex.module.media.upload.base.UploadException;
import com.ralsavex.zennolio.business.faceverify.vo.SecurityUploadVo;

import java.io.File;

import media.upload.base.ProgressListener;

/**
 * Uploads one local picture through the app's image upload and reports start, progress (0-100),
 * the uploaded address ({@link SecurityUploadVo#getRst()}) or a failure to its callback.
 */
public class UploadTask2 {

    public interface UploadCallback {
        void onStart();

        void onProgress(int percent);

        void onComplete(SecurityUploadVo uploadVo);

        void onFailed();
    }

    private static final String UPLOAD_SCENE = "security_upload";

    private final File file;
    private final UploadCallback callback;

    public UploadTask2(File file, UploadCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    public void start() {
        // Runs on the caller's thread before the upload is handed off, so it always comes before
        // any other callback.
        callback.onStart();
        // appInfo is read as ContextResources to get the Context that the upload request needs.
        Context context = ((ContextResources) ServiceRegistry.appInfo).getContext();
        ImageUploadKt.upload(new ImageUploadRequest(context, UPLOAD_SCENE, file),
                new ProgressListener() {
                    @Override
                    public void onProgress(double progress) {
                        // Truncates rather than rounds: a fraction of 0.456 gives 45, and 1.0
                        // gives 100.
                        callback.onProgress((int) (progress * 100));
                    }
                },
                new media.upload.base.UploadCallback<ImageUploadRequest, ImageUploadResult>() {
                    @Override
                    public void onFailure(ImageUploadRequest request, UploadException exception) {
                        // The UploadException is dropped, so the caller learns only that the
                        // upload failed.
                        callback.onFailed();
                    }

                    @Override
                    public void onSuccess(ImageUploadRequest request, ImageUploadResult result) {
                        // Only the uploaded url is kept from the result.
                        callback.onComplete(new SecurityUploadVo(result.url));
                    }
                });
    }
}
