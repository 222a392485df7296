/*
 * A static logging facade over android.util.Log. Every public entry calls print with a numeric
 * level; print maps the level to a Log priority, strips a trailing Throwable, formats the
 * remaining arguments and writes one entry under TAG. The many entry names differ only in their
 * level: entries taking just a message fix it at 10, 20 or 30, and entries taking an int pass the
 * caller's level on unchanged. print never checks isLoggable, so it writes whatever level it is
 * given.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * 全局日志入口。级别：10 调试，20 信息，30 错误。
 * 消息含 %s 等占位符时按参数格式化，否则把参数拼在后面；最后一个参数是 Throwable 时打印其堆栈。
 */
public class Logger2 {

    /**
     * Every entry is written under this one tag, and isLoggable asks about the same tag.
     */
    public static final String TAG = "ZZLog";

    /**
     * 调试开关，打开时部分弹窗不会自动关闭，便于排查
     */
    public static boolean debug = false;

    /**
     * While debug is on every level reports true; otherwise the answer depends on the tag level
     * set on the device, whose default is INFO, so level 10 normally reports false.
     */
    public static boolean isLoggable(int level) {
        return debug || Log.isLoggable(TAG, priority(level));
    }

    public static boolean isLoggable() {
        return isLoggable(10);
    }

    public static boolean isVerbose() {
        return isLoggable(10);
    }

    public static boolean isEnabled(int level) {
        return isLoggable(level);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Unlike isEmpty, whitespace-only text such as "  " counts as blank, because trim removes it.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Levels at or below 10 map to DEBUG, 11 to 20 map to INFO and everything above 20 maps to
     * ERROR. For example 15 gives INFO and 30 or 99 give ERROR; no level maps to WARN.
     */
    private static int priority(int level) {
        if (level <= 10) {
            return Log.DEBUG;
        }
        return level <= 20 ? Log.INFO : Log.ERROR;
    }

    /**
     * count is the number of leading args that belong to the message, without the Throwable that
     * print removed. With count 0 args is never read, so a null array works, and a null msg prints
     * as "null".
     */
    static String format(String msg, Object[] args, int count) {
        if (count == 0) {
            return String.valueOf(msg);
        }
        // The array is reused when nothing was removed; copyOf with a smaller count keeps only the
        // first count elements.
        Object[] used = args.length == count ? args : java.util.Arrays.copyOf(args, count);
        // Any % sends the message through String.format, so ("id=%s", 7) gives "id=7", while a
        // literal "100%" with args throws and takes the appending path below.
        if (msg != null && msg.indexOf('%') >= 0) {
            try {
                return String.format(msg, used);
            } catch (RuntimeException ignored) {
                // 占位符与参数不符时按拼接输出
            }
        }
        // Each argument is appended after a single space, so ("saved", 3, "x") gives "saved 3 x";
        // null arguments print as null.
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : used) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }

    static void print(int level, String msg, Object... args) {
        // A null varargs array counts as no arguments.
        int count = args == null ? 0 : args.length;
        // Only the last argument is checked, and a Throwable in any other position is formatted
        // like an ordinary value. For example ("fail %s", "id", ex) formats "fail id" and then
        // appends the stack trace of ex.
        Throwable tr = count > 0 && args[count - 1] instanceof Throwable ? (Throwable) args[count - 1] : null;
        if (tr != null) {
            count--;
        }
        String text = format(msg, args, count);
        if (tr != null) {
            // Log.getStackTraceString returns an empty string when the cause chain contains an
            // UnknownHostException, so such errors log only the message and a newline.
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority(level), TAG, text);
    }

    public static void log(String msg, Object... args) { print(20, msg, args); }

    public static void log(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logFormat(String msg, Object... args) { print(20, msg, args); }

    public static void logFormat(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logFormatArgs(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logFormatWithLevel(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logFormatWithPriority(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logFormatted(String msg, Object... args) { print(20, msg, args); }

    public static void logWithFormat(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logf(String msg, Object... args) { print(20, msg, args); }

    public static void logfAtLevel(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logAtLevel(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logWithLevel(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logWithPriority(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logWithCode(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logMessage(String msg, Object... args) { print(20, msg, args); }

    public static void logMessage(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logInfo(String msg, Object... args) { print(20, msg, args); }

    public static void logInfo(int level, String msg, Object... args) { print(level, msg, args); }

    /**
     * Warn entries pass 30, which maps to ERROR in the same way as the error entries.
     */
    public static void logWarn(String msg, Object... args) { print(30, msg, args); }

    public static void logWarn(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logWarnFormat(String msg, Object... args) { print(30, msg, args); }

    public static void logWarnWithTag(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logError(String msg, Object... args) { print(30, msg, args); }

    public static void logError(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logErrorWithLevel(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logException(String msg, Object... args) { print(30, msg, args); }

    public static void logException(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logThrowable(String msg, Object... args) { print(30, msg, args); }

    public static void logThrowable(int level, String msg, Object... args) { print(level, msg, args); }

    public static void logWithThrowable(int level, String msg, Object... args) { print(level, msg, args); }

    public static void write(int level, String msg, Object... args) { print(level, msg, args); }

    public static void writeWithThrowable(int level, String msg, Object... args) { print(level, msg, args); }

    public static void print(String msg, Object... args) { print(20, msg, args); }

    public static void printThrowable(int level, String msg, Object... args) { print(level, msg, args); }

    public static void report(String msg, Object... args) { print(30, msg, args); }

    public static void report(int level, String msg, Object... args) { print(level, msg, args); }

    public static void reportError(int level, String msg, Object... args) { print(level, msg, args); }

    public static void record(int level, String msg, Object... args) { print(level, msg, args); }

    public static void errorWithLevel(int level, String msg, Object... args) { print(level, msg, args); }

    /**
     * i passes the caller's level on unchanged; it does not fix the level at 20.
     */
    public static void i(int level, String msg, Object... args) { print(level, msg, args); }

    /**
     * v, t, trace, verbose and the debug entries all pass 10, which writes at DEBUG, not VERBOSE.
     */
    public static void v(String msg, Object... args) { print(10, msg, args); }

    public static void t(String msg, Object... args) { print(10, msg, args); }

    public static void trace(String msg, Object... args) { print(10, msg, args); }

    public static void verbose(String msg, Object... args) { print(10, msg, args); }

    public static void debug(String msg, Object... args) { print(10, msg, args); }

    public static void debugFormat(String msg, Object... args) { print(10, msg, args); }

    public static void info(String msg, Object... args) { print(20, msg, args); }

    public static void infoFormat(String msg, Object... args) { print(20, msg, args); }

    public static void warn(String msg, Object... args) { print(30, msg, args); }

    public static void warn(int level, String msg, Object... args) { print(level, msg, args); }

    public static void error(String msg, Object... args) { print(30, msg, args); }
}
