/*
 * Wraps one shared Gson instance for both directions. toJson lets Gson's exceptions through, while
 * parseJson prints any exception and returns null. Callers of parseJson therefore cannot tell a
 * malformed document from one that parses to null.
 */
package app.service.adapter;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;

import app.common.api.JsonCodec;

/**
 * Gson behind the registry's JsonCodec; parse errors give null.
 */
@Deprecated
public final class JsonCodecAdapter implements JsonCodec {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so a caller may replace it with a differently configured Gson.
     */
    public Gson gson = new Gson();

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T parseJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
