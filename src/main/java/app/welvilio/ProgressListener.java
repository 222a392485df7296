/*
 * Download callbacks for start, progress and result, each annotated to run on the UI thread.
 */
package app.welvilio;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public interface ProgressListener {

    @UiThread
    void start();

    @UiThread
    void onProgress(String url, long total, long length, float speed);

    @UiThread
    void onResult(@NonNull DownloadResult result);

}
