/*
 * Runs one encode step of a recorder task. Unless the task is cancelled, it converts the input
 * samples to little-endian bytes and writes them to the task's output stream. It records the
 * outcome with set_ret, marks the task done and calls wake.
 */
package app.recorder.task;

import android.util.Log;

import com.tencent.cloud.qcloudasrsdk.onesentence.recorder.QCloudRecorder;
import com.tencent.cloud.qcloudasrsdk.onesentence.utils.AAILogger;

import java.io.IOException;

public final class EncodeWriteTask implements Runnable {
    public final QCloudRecorder.EncodeTask encodeTask;

    public EncodeWriteTask(QCloudRecorder.EncodeTask encodeTask) {
        this.encodeTask = encodeTask;
    }

    @Override
    public final void run() {
        try {
            // A cancelled task stores a CancelException and wakes, but is_done_ is not set on this
            // path.
            if (encodeTask.cancel_) {
                encodeTask.set_ret(null, new QCloudRecorder.CancelException(null));
                encodeTask.wake();
                return;
            }
            encodeTask.os_.write(encodeTask.convertToByteArrayLE(encodeTask.in_), 0, encodeTask.in_.length);
            encodeTask.set_ret(null, null);
        } catch (IOException e) {
            AAILogger.e(QCloudRecorder.TAG, "error: " + Log.getStackTraceString(e));
            encodeTask.set_ret(null, e);
        }
        // Setting the flag before wake means it is already true when wake runs.
        encodeTask.is_done_ = true;
        encodeTask.wake();
    }
}
