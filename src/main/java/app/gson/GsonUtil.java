/*
 * Turns JSON strings or JsonElement trees into typed objects with one lazily built, shared Gson,
 * returning null instead of throwing when input is empty or parsing fails. Every method first
 * offers its call to the Robust PatchProxy with changeQuickRedirect and its own id, and a
 * supported result replaces the method body. The static getGson creates the single Gson with
 * double-checked locking. Both parse methods and getDefaultGson reach the Gson only through
 * getGson, so all of them share the same instance.
 */
package app.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.log3.AppLogger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GsonUtil {

    public static Gson gson;
    // Robust 热修复补丁重定向
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Gson getGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20268, new Class[0],
                Gson.class);
        if (result.isSupported) {
            return (Gson) result.result;
        }
        // The outer null check skips locking once the Gson exists; the inner check under the class
        // lock stops two racing threads from each creating one.
        if (gson == null) {
            synchronized (GsonUtil.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    /**
     * @param element 可能有 null
     * @return 解析失败直接 return null，不导致程序 crash
     */
    @Nullable
    public <T> T fromJsonElement(JsonElement element, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{element, clazz}, this, changeQuickRedirect, false, 20273,
                new Class[]{JsonElement.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        if (element == null) {
            return null;
        }
        try {
            Gson gson = getGson();
            return gson.fromJson(element, clazz);
        } catch (Exception e) {
            AppLogger.logError("GsonUtil", e);
            return null;
        }
    }

    /**
     * @param json  可能有 null
     * @param clazz 可能有 null
     * @return 解析失败直接 return null，不导致程序 crash
     */
    @Nullable
    public <T> T fromJsonString(String json, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, clazz}, this, changeQuickRedirect, false, 20272,
                new Class[]{String.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // An empty or null string, or a null class, returns null before Gson is touched.
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        // Any exception from Gson, such as malformed JSON or a type mismatch, is logged under the
        // GsonUtil tag and becomes a null result.
        try {
            Gson gson = getGson();
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            AppLogger.logError("GsonUtil", e);
            return null;
        }
    }

    /**
     * 返回共享的 Gson 实例
     */
    public Gson getDefaultGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20287, new Class[0],
                Gson.class);
        if (result.isSupported) {
            return (Gson) result.result;
        }
        return getGson();
    }
}
