/*
 * Writes push log lines through Logger2, each prefixed with tag and "--": logVerbose at verbose
 * level, logWarn through logFormat.
 */
package lanvolor.core;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.log.Logger2;

/**
 * push模块中关于日志输出的支持方式
 */
public class PushLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from PushConstants.logTag when this class initializes, so later changes to logTag do
     * not reach it; tag can still be reassigned directly.
     */
    public static String tag = PushConstants.logTag;

    /**
     * verbose 日志
     * @param content 日志文案
     */
    public static void logVerbose(@NonNull String content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 23243, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        Logger2.v("%s--%s", tag, content);
    }

    /**
     * 输出警示信息的 warning 日志
     * @param msg 日志文案
     */
    public static void logWarn(@NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 23244, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        Logger2.logFormat(30, "%s--%s", tag, msg);
    }
}
