/*
 * Checks level names and extracts the level tag from a log file name; LogFileFilter uses the tag
 * to match files against the requested tags.
 */
package app.log;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 校验日志等级
 */

public class LogLevelValidator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * valid log level
     */
    public static boolean isValidLevels(String[] levels) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levels}, null, changeQuickRedirect, true, 19334, new Class[]{String[].class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only for a non-null, non-empty array whose every entry is exactly one of debug,
        // verbose, info, warn or mparam, case-sensitive; for example {info, warn} passes while
        // {info, Debug} fails.
        if (levels != null && levels.length > 0) {
            for (String level : levels) {
                if (TextUtils.isEmpty(level)) {
                    return false;
                }
                if (!level.equals("debug")) {
                    if (!level.equals("verbose")) {
                        if (!level.equals("info")) {
                            if (!level.equals("warn")) {
                                if (!level.equals("mparam")) {
                                    return false;
                                }
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 取文件名中第一个 "_" 之前的部分作为等级，无法解析时返回 "unknown"
     */
    public static String getTagFromFileName(String fileName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 19336, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!TextUtils.isEmpty(fileName)) {
            // split drops trailing empty pieces, so info_1.log gives info, while info_ yields a
            // single piece and _1.log an empty first piece, both returning unknown; a name with no
            // underscore is unknown too.
            String[] parts = fileName.split("_");
            if (parts != null && parts.length >= 2 && !TextUtils.isEmpty(parts[0])) {
                return parts[0];
            }
        }
        return "unknown";
    }
}
