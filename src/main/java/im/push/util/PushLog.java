package im.push.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.imsdk.common.IMLog;

/**
 * The push module's log: writes through the IM SDK's log (IMLog), each tag marked as the push
 * module's by {@link #mixTag(String)}.
 */
public class PushLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String PREFIX = "ImPush-";

    public static String mixTag(String tag) {
        return PREFIX + tag;
    }

    public static void d(String tag, String msg) {
        IMLog.d(mixTag(tag), msg);
    }

    public static void e(String tag, String msg) {
        IMLog.e(mixTag(tag), msg);
    }
}
