/*
 * Creates a new MainTask from the recorder's co_handler, the session ID and the listener. It
 * stores the task in the recorder's task field, replacing any earlier one.
 */
package app.recorder.task;

import com.tencent.cloud.qcloudasrsdk.onesentence.recorder.QCloudRecorder;

public final class MainTaskStarter implements Runnable {
    public final QCloudRecorder recorder;
    public final String sessionId;
    public final QCloudRecorder.Listener listener;

    public MainTaskStarter(QCloudRecorder recorder,
                    String sessionId,
                    QCloudRecorder.Listener listener) {

        this.recorder = recorder;
        this.sessionId = sessionId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        QCloudRecorder recorder = this.recorder;
        // Creating the inner class this way ties the new MainTask to this recorder instance.
        recorder.task = recorder.new MainTask(recorder.co_handler, sessionId, listener);
    }
}
