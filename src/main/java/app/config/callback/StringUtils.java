/*
 * Null and emptiness checks for strings and character sequences, each of which first goes through
 * a Robust patch check.
 */
package app.config.callback;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * {@link String} 和 {@link CharSequence} 的工具类
 */
public final class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isNullOrEmpty(@Nullable String string) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 19013, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The literal text "null" counts as empty and is compared case-sensitively, so "null"
        // gives true while "NULL" and " " give false.
        return string == null || string.isEmpty() || string.equals("null");
    }

    public static boolean isNotBlank(CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true, 19032, new Class[]{CharSequence.class}, Boolean.TYPE);
        // The exact negation of isBlank: null and "" give false, and " " gives true.
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : !isBlank(charSequence);
    }

    /**
     * Only the length is tested, so whitespace such as " " has length 1 and counts as not blank.
     */
    public static boolean isBlank(CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true, 19021, new Class[]{CharSequence.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A second patch check, with an extra false flag, may also decide the result before the
        // length test.
        PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{charSequence, new Byte(false ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19023, new Class[]{CharSequence.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult1.isSupported) {
            return ((Boolean) proxyResult1.result).booleanValue();
        }
        if (charSequence != null && charSequence.length() != 0) {
            return false;
        }
        return true;
    }
}
