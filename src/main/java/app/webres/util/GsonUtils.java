/*
 * Wraps one shared Gson instance for parsing and serializing, turning exceptions into a null or
 * empty result instead of throwing.
 */
package app.webres.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import i.d0.i.h0.g.log.WebResourceLog;

public class GsonUtils {

    public static class GsonHolder {
        public static final Gson gson = new Gson();
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> cls) {
        // Null or empty input returns null without calling Gson.
        if (!TextUtils.isEmpty(json))
            try {
                return GsonHolder.gson.fromJson(json,cls);
            } catch (Exception e) {
                WebResourceLog.logError("fromJson Exception", e);
            }
        return null;
    }

    /**
     * Unlike fromJson, this has no empty check and logs parse errors only at debug level. Failures
     * still return null.
     */
    public static <T> T fromJsonType(String json, Type cls) {
        try {
            return GsonHolder.gson.fromJson(json,cls);
        } catch (Exception e) {
            WebResourceLog.logDebug(e.toString());
        }
        return null;
    }

    public static String toJson(Object objet) {
        // A null object or a serialization error yields an empty string, not the text "null".
        if (objet != null)
            try {
                return GsonHolder.gson.toJson(objet);
            } catch (Exception e) {
                WebResourceLog.logDebug(e.toString());
            }
        return "";
    }
}
