/*
 * Provides null-tolerant string checks and byte-to-hex formatting, and each method first offers
 * its call to the hot-patch proxy. isEmpty, isEmptyOrNull and isBlank treat null as empty, and
 * isEqual treats two nulls as equal.
 */
package app.base.util;

import androidx.annotation.Nullable;

import app.api.StringHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StringUtils implements StringHelper, lib.shared.util.core.impl.StringUtilsImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String bytesToHex(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, this, changeQuickRedirect, false, 19894, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (bytes == null) {
            return null;
        } else {
            // Each byte becomes two lowercase hex digits, so the output is twice the input length,
            // and an empty array gives an empty string.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 255 turns the signed byte into 0..255, so -1 becomes "ff" rather
                // than "ffffffff".
                String hex = Integer.toHexString(bytes[i] & 255);
                // Integer.toHexString drops leading zeros, so byte 10 gives "a", which is padded
                // here to "0a".
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
    }

    @Override
    public boolean isEmpty(CharSequence text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 19887, new Class[]{CharSequence.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return text == null || text.length() == 0;
    }

    @Override
    public boolean isEmptyOrNull(CharSequence text, boolean checkNullString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Byte(checkNullString ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19889, new Class[]{CharSequence.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With checkNullString set, the literal text "null" also counts as empty. equals is called
        // on the CharSequence itself, so a StringBuilder holding "null" does not match.
        return text == null || text.length() == 0 || (checkNullString && text.equals("null"));
    }

    @Override
    public boolean isEqual(@Nullable String first, @Nullable String second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 19861, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The comparison is case-sensitive; for example, (null, "") gives false because only one
        // side is null.
        return (first == null && second == null) || (first != null && first.equals(second));
    }

    @Override
    public boolean isBlank(@Nullable String text, boolean removeSpaceWords) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Byte(removeSpaceWords ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19860, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (text == null) {
            return true;
        } else {
            // Only the plain space is removed, so a text made only of tabs or newlines is not
            // blank even with removeSpaceWords.
            String trimText = removeSpaceWords ? text.replace(" ", "") : text;
            if (trimText.length() == 0) {
                return true;
            }
            return false;
        }
    }
}
