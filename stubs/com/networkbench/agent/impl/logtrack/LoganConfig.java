/* Stand-in for com.networkbench.agent.impl.logtrack.LoganConfig of the Tingyun APM agent: where and how much Logan logs. */
package com.networkbench.agent.impl.logtrack;

public class LoganConfig {
    final String cachePath;
    final String path;
    final long maxFile;
    final long minSDCard;

    private LoganConfig(Builder b) {
        cachePath = b.cachePath;
        path = b.path;
        maxFile = b.maxFile;
        minSDCard = b.minSDCard;
    }

    /** The encryption key and IV are taken but not applied: the stand-in writes plain text. */
    public static class Builder {
        private String cachePath;
        private String path;
        private long maxFile = 10L * 1024 * 1024;
        private long minSDCard;

        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            return this;
        }

        public Builder setMaxFile(long maxFile) {
            this.maxFile = maxFile;
            return this;
        }

        public Builder setMinSDCard(long minSDCard) {
            this.minSDCard = minSDCard;
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}
