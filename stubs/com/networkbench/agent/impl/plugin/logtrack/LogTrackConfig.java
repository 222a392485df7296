/* Stand-in for com.networkbench.agent.impl.plugin.logtrack.LogTrackConfig of the Tingyun APM agent: settings of the log-track plugin. */
package com.networkbench.agent.impl.plugin.logtrack;

public class LogTrackConfig {
    public String secretKey;
    /** Bit mask of the LogLevel values that are written. */
    public int levelMask;
    public int maxFileSizeMb = 10;

    public String getSecretKey() {
        return secretKey;
    }

    public enum LogLevel {
        DEBUG(1),
        INFO(2),
        WARM(4),
        ERROR(8);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
