/* Stand-in for com.tencent.aai.log.AAILogger of the Tencent Cloud real-time ASR SDK: its log switch and the listener it hands lines to. */
package com.tencent.aai.log;

import android.content.Context;
import android.util.Log;

public class AAILogger {
    public interface LoggerListener {
        void logMessage(String tag, String msg);
    }

    private static volatile int logLevel = Log.INFO;
    private static volatile LoggerListener listener;
    private static volatile boolean needLogFile;

    public static void setNeedLogFile(boolean need, Context context) {
        needLogFile = need;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLoggerListener(LoggerListener l) {
        listener = l;
    }

    public static void log(int level, String tag, String msg) {
        if (level < logLevel) return;
        Log.println(Math.max(level, Log.VERBOSE), tag, String.valueOf(msg));
        LoggerListener l = listener;
        if (l != null) l.logMessage(tag, msg);
    }
}
