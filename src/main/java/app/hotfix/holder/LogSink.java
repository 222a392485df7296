/*
 * Receives log output as a tag and a message at one of three levels: info, debug or warn.
 */
package app.hotfix.holder;

import org.jetbrains.annotations.NotNull;

/**
 * 日志输出回调。
 */
public interface LogSink {
    void logInfo(@NotNull String tag, @NotNull String msg);
    void logDebug(@NotNull String tag, @NotNull String msg);
    void logWarn(@NotNull String tag, @NotNull String msg);
}
