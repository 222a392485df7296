/*
 * Stand-in for com.tencent.cloud.qcloudasrsdk.onesentence.recorder.QCloudRecorder of the Tencent
 * Cloud one-sentence ASR SDK (no registry serves it). It records for real: 16 kHz mono 16-bit PCM
 * from the microphone into the file it is given, reporting the volume of each buffer. Start and
 * stop run on the recorder's own thread (app.recorder.task.MainTaskStarter/MainTaskStopper), and
 * each buffer is written by app.recorder.task.EncodeWriteTask. Nothing is sent anywhere.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.cloud.qcloudasrsdk.onesentence.utils.AAILogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.recorder.task.EncodeWriteTask;
import app.recorder.task.MainTaskStarter;
import app.recorder.task.MainTaskStopper;

public class QCloudRecorder {

    public static final String TAG = "QCloudRecorder";

    static final int SAMPLE_RATE = 16000;

    /** Answers of the recorder while it runs. */
    public interface Listener {
        /** The microphone is open and recording has begun. */
        void onSuccess();

        /** The volume (0-100) of the buffer just recorded. */
        void onVolume(int volume);
    }

    /** A recorder failure, with the SDK's error code. */
    public static class InnerException extends Exception {
        public final int code;
        public final String message;

        public InnerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }

    /** Thrown into a pending write when the recording was cancelled. */
    public static class CancelException extends Exception {
        public CancelException(String message) {
            super(message);
        }
    }

    /** The thread that starts and stops recordings. */
    public final Handler co_handler;
    /** The thread that writes the recorded buffers. */
    final Handler encodeHandler;

    /** The recording running now, or null. */
    public MainTask task;

    public QCloudRecorder() {
        HandlerThread control = new HandlerThread(TAG);
        control.start();
        co_handler = new Handler(control.getLooper());
        HandlerThread encode = new HandlerThread(TAG + "-encode");
        encode.start();
        encodeHandler = new Handler(encode.getLooper());
    }

    /** Starts recording into the file at path. */
    public void start(String path, Listener listener) {
        co_handler.post(new MainTaskStarter(this, path, listener));
    }

    /**
     * Stops the recording and waits until the file is complete. Throws the failure of the
     * recording, if it had one.
     */
    public void stop() throws Exception {
        MainTaskStopperWait wait = new MainTaskStopperWait();
        co_handler.post(new MainTaskStopper(this));
        co_handler.post(wait);
        wait.await();
        MainTask finished = task;
        if (finished != null) {
            finished.join();
            task = null;
            if (finished.error != null) {
                throw finished.error;
            }
        }
    }

    private static final class MainTaskStopperWait implements Runnable {
        private boolean done;

        @Override
        public synchronized void run() {
            done = true;
            notifyAll();
        }

        synchronized void await() throws InterruptedException {
            while (!done) {
                wait();
            }
        }
    }

    /** One recording: reads the microphone on its own thread until stopped. */
    public class MainTask {
        final String path;
        final Listener listener;
        final Thread thread;
        volatile boolean stopped;
        volatile Exception error;

        public MainTask(Handler handler, String path, Listener listener) {
            this.path = path;
            this.listener = listener;
            this.thread = new Thread(this::record, TAG + "-record");
            this.thread.start();
        }

        public void stop() {
            stopped = true;
        }

        void join() throws InterruptedException {
            thread.join();
        }

        void record() {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int bufferSize = Math.max(minSize, SAMPLE_RATE / 10 * 2);
            AudioRecord audioRecord = null;
            OutputStream os = null;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new InnerException(-1002, "录音机初始化失败");
                }
                os = new FileOutputStream(path);
                audioRecord.startRecording();
                if (listener != null) {
                    listener.onSuccess();
                }
                short[] buffer = new short[bufferSize / 2];
                while (!stopped) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        throw new InnerException(-1003, "录音读取失败: " + read);
                    }
                    if (read == 0) {
                        continue;
                    }
                    short[] samples = new short[read];
                    System.arraycopy(buffer, 0, samples, 0, read);
                    if (listener != null) {
                        listener.onVolume(volumeOf(samples));
                    }
                    EncodeTask encodeTask = new EncodeTask(os, samples);
                    encodeHandler.post(new EncodeWriteTask(encodeTask));
                    encodeTask.await();
                }
            } catch (Exception e) {
                AAILogger.e(TAG, "record error: " + e);
                error = e instanceof InnerException ? e : new InnerException(-1003, String.valueOf(e.getMessage()));
            } finally {
                if (audioRecord != null) {
                    try {
                        audioRecord.stop();
                    } catch (IllegalStateException ignored) {
                    }
                    audioRecord.release();
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        AAILogger.e(TAG, "close error: " + e);
                    }
                }
            }
        }
    }

    /** The volume of a buffer on a 0-100 scale, from its mean square amplitude. */
    static int volumeOf(short[] samples) {
        double sum = 0;
        for (short s : samples) {
            sum += (double) s * s;
        }
        double mean = sum / Math.max(1, samples.length);
        if (mean <= 1) {
            return 0;
        }
        double db = 10 * Math.log10(mean);
        return (int) Math.max(0, Math.min(100, (db - 20) * 100 / 70));
    }

    /** One buffer to write to the recording's file; the recording thread waits for it. */
    public static class EncodeTask {
        public final OutputStream os_;
        public final short[] in_;
        public volatile boolean cancel_;
        public volatile boolean is_done_;
        Exception error;

        public EncodeTask(OutputStream os, short[] in) {
            this.os_ = os;
            this.in_ = in;
        }

        /** Keeps the outcome of the write: a failure, or none. */
        public synchronized void set_ret(Object result, Exception error) {
            this.error = error;
        }

        /** Wakes the thread waiting for this write. */
        public synchronized void wake() {
            notifyAll();
        }

        /** The samples as little-endian 16-bit bytes, as PCM files hold them. */
        public byte[] convertToByteArrayLE(short[] samples) {
            byte[] bytes = new byte[samples.length * 2];
            for (int i = 0; i < samples.length; i++) {
                bytes[2 * i] = (byte) (samples[i] & 0xff);
                bytes[2 * i + 1] = (byte) ((samples[i] >> 8) & 0xff);
            }
            return bytes;
        }

        synchronized void await() throws Exception {
            while (!is_done_ && error == null) {
                wait(200);
                if (cancel_) {
                    break;
                }
            }
            if (error != null) {
                throw error;
            }
        }
    }
}
