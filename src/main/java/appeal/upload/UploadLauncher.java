package appeal.upload;

import java.io.File;

/**
 * Starts the upload of one local picture; the callback hears how it goes.
 */
public class UploadLauncher {

    public static UploadTask2 startUpload(File file, UploadTask2.UploadCallback callback) {
        UploadTask2 task = new UploadTask2(file, callback);
        task.start();
        return task;
    }
}
