/* Stand-in for com.networkbench.agent.impl.crash.error.ErrorData of the Tingyun APM agent: a reported error, made by its Builder. */
package com.networkbench.agent.impl.crash.error;

import java.util.Map;

public class ErrorData {
    public final String message;
    public final String stackTrace;
    public final String customInfo;
    public final Map<String, Object> metaData;
    public final int type;
    public final int source;
    public final long timestamp;

    private ErrorData(Builder b) {
        message = b.message;
        stackTrace = b.stackTrace;
        customInfo = b.customInfo;
        metaData = b.metaData;
        type = b.type;
        source = b.source;
        timestamp = b.timestamp;
    }

    public static class Builder {
        private String message;
        private String stackTrace;
        private String customInfo;
        private Map<String, Object> metaData;
        private int type;
        private int source;
        private long timestamp;

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder stackTrace(String stackTrace, String customInfo) {
            this.stackTrace = stackTrace;
            this.customInfo = customInfo;
            return this;
        }

        public Builder metaData(Map<String, Object> metaData) {
            this.metaData = metaData;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder source(int source) {
            this.source = source;
            return this;
        }

        /** Stamps the error with the current time. */
        public Builder prepare() {
            timestamp = System.currentTimeMillis();
            return this;
        }

        public ErrorData build() {
            return new ErrorData(this);
        }
    }
}
