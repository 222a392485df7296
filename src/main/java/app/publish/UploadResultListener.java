package app.publish;

import app.video.upload.UploadManager2;

/**
 * An UploadManager2 listener that also hears the uploaded file's address: the upload strategies
 * cast their listener to it on success.
 */
public interface UploadResultListener extends UploadManager2.UploadListener {

    /**
     * @param filePath the local file that was uploaded
     * @param url      its address after the upload
     * @param fileId   the upload service's id of the file, when it gives one
     * @param coverUrl the cover's address, when there is one
     */
    void onSuccess(String filePath, String url, String fileId, String coverUrl);
}
