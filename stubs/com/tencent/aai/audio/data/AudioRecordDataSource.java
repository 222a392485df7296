/* Stand-in for com.tencent.aai.audio.data.AudioRecordDataSource of the Tencent Cloud real-time ASR SDK: the microphone as a PCM source. */
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {
    private final boolean keepAudio;

    public AudioRecordDataSource(boolean keepAudio) {
        this.keepAudio = keepAudio;
    }

    public boolean isKeepAudio() {
        return keepAudio;
    }
}
