/* Stand-in for com.tencent.aai.model.AudioRecognizeRequest of the Tencent Cloud real-time ASR SDK: what one recognition reads and asks for. */
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;
import java.util.HashMap;
import java.util.Map;

public class AudioRecognizeRequest {
    private final AudioRecordDataSource dataSource;
    private final Map<String, Object> params;

    private AudioRecognizeRequest(Builder builder) {
        dataSource = builder.dataSource;
        params = new HashMap<>(builder.params);
    }

    public AudioRecordDataSource getDataSource() {
        return dataSource;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {
        private AudioRecordDataSource dataSource;
        private final Map<String, Object> params = new HashMap<>();

        public Builder pcmAudioDataSource(AudioRecordDataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setEngineModelType(String type) {
            params.put("engine_model_type", type);
            return this;
        }

        public Builder setFilterDirty(int value) {
            params.put("filter_dirty", value);
            return this;
        }

        public Builder setFilterModal(int value) {
            params.put("filter_modal", value);
            return this;
        }

        public Builder setFilterPunc(int value) {
            params.put("filter_punc", value);
            return this;
        }

        public Builder setConvert_num_mode(int value) {
            params.put("convert_num_mode", value);
            return this;
        }

        public Builder setNeedvad(int value) {
            params.put("needvad", value);
            return this;
        }

        public Builder setApiParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(this);
        }
    }
}
