/*
 * Stops the recorder's current MainTask if one is set, and does nothing when there is none. The
 * task field keeps its reference after stop.
 */
package app.recorder.task;

import com.tencent.cloud.qcloudasrsdk.onesentence.recorder.QCloudRecorder;

public final class MainTaskStopper implements Runnable {
    public final QCloudRecorder recorder;

    public MainTaskStopper(QCloudRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        QCloudRecorder.MainTask mainTask = recorder.task;
        if (mainTask != null) {
            mainTask.stop();
        }
    }
}
