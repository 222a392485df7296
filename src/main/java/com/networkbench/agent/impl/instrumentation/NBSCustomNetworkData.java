/*
 * Holds one network measurement built through a Builder. The Builder starts from a URL, its
 * chained setters fill in the time and byte counts, and build() copies those four values into a
 * new instance, whose fields have no setters here.
 */
package com.networkbench.agent.impl.instrumentation;

/**
 * desc 自定义网络数据
 */
public class NBSCustomNetworkData {
    private String url;
    private int totalTime;
    private long bytesSent;
    private long bytesReceived;

    /**
     * Reads the builder through its static accessors. Any value whose setter was never called
     * stays at Java's default of 0.
     */
    private NBSCustomNetworkData(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.totalTime = Builder.getTotalTime(builder);
        this.bytesSent = Builder.getBytesSent(builder);
        this.bytesReceived = Builder.getBytesReceived(builder);
    }

    public static class Builder {
        private String url;
        private int totalTime;
        private long bytesSent;
        private long bytesReceived;

        /**
         * The URL is the only value the constructor asks for; totalTime, bytesSent and
         * bytesReceived remain 0 unless set before build().
         */
        public Builder(String url) {
            this.url = url;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static int getTotalTime(Builder builder) {
            return builder.totalTime;
        }

        public static long getBytesSent(Builder builder) {
            return builder.bytesSent;
        }

        public static long getBytesReceived(Builder builder) {
            return builder.bytesReceived;
        }

        /**
         * Each call creates a new instance from the builder's current values, so setter calls made
         * afterwards do not change instances already built.
         */
        public NBSCustomNetworkData build() {
            return new NBSCustomNetworkData(this);
        }

        public Builder bytesReceived(long bytesReceived) {
            this.bytesReceived = bytesReceived;
            return this;
        }

        public Builder bytesSent(long bytesSent) {
            this.bytesSent = bytesSent;
            return this;
        }

        public Builder totalTime(int totalTime) {
            this.totalTime = totalTime;
            return this;
        }

    }
}
