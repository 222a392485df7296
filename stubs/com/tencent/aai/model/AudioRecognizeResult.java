/* Stand-in for com.tencent.aai.model.AudioRecognizeResult of the Tencent Cloud real-time ASR SDK: one recognised piece of speech. */
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String voiceId;
    private final int seq;
    private final String text;

    public AudioRecognizeResult(String voiceId, int seq, String text) {
        this.voiceId = voiceId;
        this.seq = seq;
        this.text = text;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public int getSeq() {
        return seq;
    }

    public String getText() {
        return text;
    }
}
