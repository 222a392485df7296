/*
 * Converts strings and objects to boolean, int and double without throwing. Null, empty or
 * unparsable input yields the default, and the stack trace of any parse failure is printed.
 * parseInt and toInt send strings through parseIntOrDefault, and parseBoolean builds on parseInt.
 * Each method first offers its call to the Robust patch proxy and returns the patch's result when
 * it reports isSupported.
 */
package app.relation.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ValueParser {
    /************** robust 补丁注入字段  **************/
    public static ChangeQuickRedirect changeQuickRedirect;//启用hotfix 需要配置项

    public static boolean parseBoolean(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 17973, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 补丁入口：带默认值 false 的解析
        PatchProxyResult defaultProxyResult = PatchProxy.proxy(new Object[]{value, new Byte((byte) 0)}, null, changeQuickRedirect, true, 17974, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (defaultProxyResult.isSupported) {
            return (Boolean) defaultProxyResult.result;
        } else if (value != null && !value.isEmpty()) {
            // Example: "1" is true here. "true" or "TRUE" fails parseInt, which prints a stack
            // trace and gives 0, and then Boolean.parseBoolean, which ignores case, returns true.
            // "2" or "yes" gives false.
            boolean val = parseInt(value) == 1;
            if (val) {
                return true;
            } else {
                try {
                    return Boolean.parseBoolean(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    public static int parseInt(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 17975, new Class[]{String.class}, Integer.TYPE);
        // Unparsable input gives 0, which callers cannot tell apart from a parsed "0".
        return proxyResult.isSupported ? (Integer) proxyResult.result : parseIntOrDefault(value, 0);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value, new Integer(defaultValue)}, null, changeQuickRedirect, true, 17976, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else if (value != null && !value.isEmpty()) {
            try {
                // Input must be a plain decimal int. " 12", "12.5" and "3000000000" (beyond the
                // int range) all throw NumberFormatException and return defaultValue.
                return Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static double parseDouble(String value, double defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value, new Double(defaultValue)}, null, changeQuickRedirect, true, 17985, new Class[]{String.class, Double.TYPE}, Double.TYPE);
        if (proxyResult.isSupported) {
            return (Double) proxyResult.result;
        } else if (value != null && !value.isEmpty()) {
            try {
                // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3"
                // and "NaN", so this is more lenient than parseIntOrDefault.
                return Double.parseDouble(value);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static int toInt(Object value, int defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value, new Integer(defaultValue)}, null, changeQuickRedirect, true, 17978, new Class[]{Object.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else if (value instanceof String) {
            return parseIntOrDefault((String) value, defaultValue);
        } else {
            try {
                // A null or non-numeric value throws here and returns defaultValue; a Long or
                // Double is narrowed to int.
                return ((Number) value).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }
}
