/*
 * Bundles text checks, an MD5-based string hash and Gson parsing behind the GsonHelper interface.
 * Every method first passes its arguments to PatchProxy.proxy with the static changeQuickRedirect.
 * When the result reports isSupported, that result is returned and the local body is skipped.
 * Otherwise each method works only on its arguments, and the two parsing methods share the
 * per-instance gson field, so calls need no particular order.
 */
package app.service.adapter;

import androidx.annotation.Nullable;

import app.common.api.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.security.MessageDigest;

@Deprecated
public final class JsonUtils implements GsonHelper {
    /**
     * Read by every PatchProxy.proxy call in this class; the local body runs whenever the proxy
     * result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson instance used by both parseType and readValue; it is public and not final, so replacing
     * it changes how both methods map JSON.
     */
    public Gson gson = new Gson();

    @Override
    public String normalize(String s) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32401, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // MD5 hex digest; the input is returned unchanged on failure
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // A null s makes getBytes throw, and the catch below then returns s itself, so the
            // result is null.
            return UtilProvider.getHelper().toHex(instance.digest(s.getBytes("utf-8")));
        } catch (Exception e) {
            return s;
        }
    }

    @Override
    public boolean containsText(CharSequence s, boolean includesNull) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s, new Byte(includesNull ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 32419, new Class[]{CharSequence.class, Boolean.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // True for null and for length zero; only when includesNull is set does text equal to
        // "null" also count, so "null" with includesNull false gives false.
        return s == null || s.length() == 0 || (includesNull && s.equals("null"));
    }

    @Override
    public boolean anyEmpty(CharSequence... sequences) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{sequences}, this, changeQuickRedirect, false, 32418, new Class[]{CharSequence[].class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Stops at the first null or zero-length element; an empty argument list never enters the
        // loop and yields false.
        for (CharSequence sequence : sequences) {
            if (sequence == null || sequence.length() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equalsIgnoreNull(@Nullable String value, @Nullable String reference) {
        boolean equal = true;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value, reference}, this, changeQuickRedirect, false, 32387, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Both null gives true, exactly one null gives false, and otherwise String.equals decides:
        // (null, null) is true, ("a", null) is false.
        if ((value != null || reference != null) && (value == null || !value.equals(reference))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public <T> T parseType(String json, Type type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{json, type}, this, changeQuickRedirect, false, 32396, new Class[]{String.class, Type.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        String str = json;
        Type type2 = type;
        // Either argument null returns null without calling Gson.
        if (str == null || type2 == null) {
            return null;
        }
        return this.gson.fromJson(str, type2);
    }

    @Override
    public boolean isBlankText(CharSequence text) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 32417, new Class[]{CharSequence.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Unlike containsText, the literal "null" never counts as empty here.
        return text == null || text.length() == 0;
    }

    @Override
    public boolean startsWithOption(@Nullable String text, boolean ignoreSpaces) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text, new Byte(ignoreSpaces ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 32386, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A null text counts as empty whatever ignoreSpaces is.
        if (text == null) {
            return true;
        }
        if (ignoreSpaces) {
            // Only the space character is stripped, so "  " gives true with ignoreSpaces and false
            // without it, while a tab is kept and gives false either way.
            text = text.replace(" ", "");
        }
        return text.length() == 0;
    }

    @Override
    public <T> T readValue(JsonReader reader, Type type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{reader, type}, this, changeQuickRedirect, false, 32397, new Class[]{JsonReader.class, Type.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        // Only type is checked; the reader is handed to Gson as it is.
        if (type == null) {
            return null;
        }
        return this.gson.fromJson(reader, type);
    }
}
