package im.push.util;

/**
 * The IM push registration's log: goes to the push module's log ({@link PushLog}).
 */
public class ImLogger {
    public static void d(String tag, String msg) {
        PushLog.d(tag, msg);
    }
}
