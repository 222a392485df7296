/* Stand-in for com.tencent.aai.model.AudioRecognizeConfiguration of the Tencent Cloud real-time ASR SDK: silence and volume settings. */
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    public final boolean silentDetectTimeOut;
    public final boolean silentDetectTimeOutAutoStop;
    public final int audioFlowSilenceTimeOut;
    public final int minVolumeCallbackTime;

    private AudioRecognizeConfiguration(Builder b) {
        silentDetectTimeOut = b.silentDetectTimeOut;
        silentDetectTimeOutAutoStop = b.silentDetectTimeOutAutoStop;
        audioFlowSilenceTimeOut = b.audioFlowSilenceTimeOut;
        minVolumeCallbackTime = b.minVolumeCallbackTime;
    }

    public static class Builder {
        private boolean silentDetectTimeOut = true;
        private boolean silentDetectTimeOutAutoStop;
        private int audioFlowSilenceTimeOut = 5000;
        private int minVolumeCallbackTime = 80;

        public Builder setSilentDetectTimeOut(boolean value) {
            silentDetectTimeOut = value;
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean value) {
            silentDetectTimeOutAutoStop = value;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int ms) {
            audioFlowSilenceTimeOut = ms;
            return this;
        }

        public Builder minVolumeCallbackTime(int ms) {
            minVolumeCallbackTime = ms;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(this);
        }
    }
}
