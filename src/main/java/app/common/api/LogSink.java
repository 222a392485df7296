package app.common.api;

import androidx.annotation.NonNull;

/**
 * 日志输出接口
 */
@Deprecated
public interface LogSink {
    /**
     * Every method on this sink is marked deprecated, so new logging should not be routed through
     * it.
     */
    @Deprecated void logMessage(@NonNull String tag, String message);

    @Deprecated void logError(@NonNull String msg, Throwable thr);

    /**
     * Reports a caught exception with a message; it goes to the error log.
     */
    default void reportException(@NonNull String msg, Exception e) {
        logError(msg, e);
    }

    default void log(@NonNull String tag, String message) {
        logMessage(tag, message);
    }
}
