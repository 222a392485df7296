/*
 * Stand-in for com.tencent.aai.AAIClient of the Tencent Cloud real-time ASR SDK (no registry serves it). It records
 * for real: 16 kHz mono 16-bit PCM from the microphone (the request's AudioRecordDataSource) on a thread of its own,
 * each buffer handed to the state listener, until the recognition is stopped or cancelled. No speech service is
 * reachable from this host, so a stopped recording's recognition then fails with a client error; a cancelled one ends
 * with no result.
 */
package com.tencent.aai;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import java.util.Arrays;

public class AAIClient {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    public static final int ERROR_AUDIO_RECORD = -2;
    static final int SAMPLE_RATE = 16000;
    private final Context context;
    private Recording current;

    public AAIClient(Context context) {
        this.context = context;
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener, AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        // One recognition at a time: a running one is cancelled first.
        finish(true);
        Recording recording = new Recording(request, resultListener, stateListener);
        synchronized (this) {
            current = recording;
        }
        recording.thread.start();
    }

    public void stopAudioRecognize() {
        finish(false);
    }

    public void cancelAudioRecognize() {
        finish(true);
    }

    /** Ends the running recording and waits until it has reported its end. */
    private void finish(boolean cancel) {
        Recording recording;
        synchronized (this) {
            recording = current;
            current = null;
        }
        if (recording == null) return;
        recording.cancelled = cancel;
        recording.stopped = true;
        if (Thread.currentThread() != recording.thread) {
            try {
                recording.thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** One recognition: reads the microphone until stopped, then reports the end and the recognizer's answer. */
    private static final class Recording implements Runnable {
        final AudioRecognizeRequest request;
        final AudioRecognizeResultListener resultListener;
        final AudioRecognizeStateListener stateListener;
        final Thread thread = new Thread(this, "AAIClient-record");
        volatile boolean stopped;
        volatile boolean cancelled;

        Recording(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener, AudioRecognizeStateListener stateListener) {
            this.request = request;
            this.resultListener = resultListener;
            this.stateListener = stateListener;
        }

        @Override
        public void run() {
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10 * 2);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                fail(new ClientException(ERROR_AUDIO_RECORD, "audio record could not start"));
                return;
            }
            record.startRecording();
            if (stateListener != null) stateListener.onStartRecord(request);
            short[] buffer = new short[bufferSize / 2];
            int read = 0;
            while (!stopped && read >= 0) {
                read = record.read(buffer, 0, buffer.length);
                if (read > 0 && stateListener != null) stateListener.onNextAudioData(Arrays.copyOf(buffer, read), read);
            }
            record.stop();
            record.release();
            if (stateListener != null) stateListener.onStopRecord(request);
            if (read < 0) {
                fail(new ClientException(ERROR_AUDIO_RECORD, "audio record read failed: " + read));
            } else if (!cancelled) {
                fail(new ClientException(ERROR_SERVICE_UNAVAILABLE, "speech recognition service is not available"));
            }
        }

        private void fail(ClientException exception) {
            if (resultListener != null) resultListener.onFailure(request, exception, null, null);
        }
    }
}
