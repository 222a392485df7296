/* Stand-in for com.tencent.aai.AAIClient of the Tencent Cloud real-time ASR SDK: no speech service is reached here, so a recognition starts and stops the recording state and then fails with a client error. */
package com.tencent.aai;

import android.content.Context;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private final Context context;
    private AudioRecognizeRequest current;
    private AudioRecognizeStateListener stateListener;

    public AAIClient(Context context) {
        this.context = context;
    }

    public synchronized void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener, AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        current = request;
        this.stateListener = stateListener;
        if (stateListener != null) stateListener.onStartRecord(request);
        stopRecording();
        if (resultListener != null) {
            resultListener.onFailure(request, new ClientException(ERROR_SERVICE_UNAVAILABLE, "speech recognition service is not available"), null, null);
        }
    }

    public synchronized void stopAudioRecognize() {
        stopRecording();
    }

    public synchronized void cancelAudioRecognize() {
        stopRecording();
    }

    private void stopRecording() {
        AudioRecognizeRequest request = current;
        current = null;
        if (request != null && stateListener != null) stateListener.onStopRecord(request);
    }
}
