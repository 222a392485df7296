/*
 * Callback contract for the recognizer: a final result or error, recording start and stop, and
 * volume updates, which alone default to doing nothing.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence;

public abstract interface QCloudOneSentenceRecognizerListener {
    public abstract void recognizeResult(
            QCloudOneSentenceRecognizer recognizer, String response, Exception error);

    default void didUpdateVolume(int volume) {

    }

    abstract void didStartRecord();

    abstract void didStopRecord();
}
