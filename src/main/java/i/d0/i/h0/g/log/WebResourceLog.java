/*
 * Static logging helpers that send messages to the writer from LoggerRegistry under one fixed tag.
 * Info and debug messages go through String.format only when arguments are given. Every call
 * catches any Throwable and prints its stack trace, so logging never throws into the caller.
 */
package i.d0.i.h0.g.log;

import app.webres.util.ArrayUtils;
import app.log4.LoggerRegistry;

/**
 * 模块日志
 *
 */
public class WebResourceLog {

    public static void logInfo(String text, Object... args) {
        try {
            // With no arguments the text is passed as it is, so a message such as "100%" is not
            // parsed as a format string.
            LoggerRegistry.getLogWriter().info("ZZWebResource", ArrayUtils.isEmpty(args) ? text : String.format(text, args));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void logDebug(String text, Object... args) {
        try {
            LoggerRegistry.getLogWriter().debug("ZZWebResource", ArrayUtils.isEmpty(args) ? text : String.format(text, args));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void logError(String text, Throwable t) {
        try {
            LoggerRegistry.getLogWriter().error("ZZWebResource", text, t);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain alias of logInfo, at info level.
     */
    public static void log(String text, Object... args) {
        logInfo(text, args);
    }
}
