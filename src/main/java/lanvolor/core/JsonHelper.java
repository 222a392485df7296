package lanvolor.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 包含一些操作Json的帮助方法
 */
public class JsonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断是否存在对应的值且不为空
     * @param jsonObject json对象
     * @param name 键名
     * @return 是否存在非空值
     */
    public static boolean hasNonEmptyString(JSONObject jsonObject, String name) {
        // Returns false for a null object or missing key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject, name}, null, changeQuickRedirect, true,
                23247, new Class[]{JSONObject.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (jsonObject != null && jsonObject.has(name)) {
            // optString turns a nested object into its JSON text, so an object value also counts
            // as non-empty.
            String val = jsonObject.optString(name);
            if (null != val && val.length() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 设置键值对
     * @param msgObj 消息对象
     * @param data 需要设置的集合
     * @param key key
     */
    public static void putStringMap(JSONObject msgObj, Map<String, Map<String, String>> data,
                                    String key) {
        if (PatchProxy.proxy(new Object[]{msgObj, data, key}, null, changeQuickRedirect, true, 23251,
                new Class[]{JSONObject.class, Map.class, String.class}, void.class).isSupported) {
            return;
        }
        // This check passes for a nested object because its text form is non-empty; a JSON null
        // value also passes since optString yields "null".
        if (!JsonHelper.hasNonEmptyString(msgObj, key)) {
            return;
        }

        Map<String, String> m = new HashMap<String, String>();
        // A non-object value under the key returns here without changing data.
        JSONObject tempObj = msgObj.optJSONObject(key);
        if (tempObj == null) {
            return;
        }

        Iterator<String> iterator = tempObj.keys();
        while (iterator.hasNext()) {
            Object objKey = iterator.next();
            if (objKey != null) {
                String keyStr = objKey.toString();
                // Nested values are stringified, and a JSON null becomes "null" rather than "".
                String value = tempObj.optString(keyStr, "");
                m.put(keyStr, value);
            }
        }

        // An empty object leaves data untouched instead of storing an empty map.
        if (m.size() > 0) {
            data.put(key, m);
        }
    }
}
