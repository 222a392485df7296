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
}
