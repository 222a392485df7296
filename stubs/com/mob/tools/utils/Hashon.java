/*
 * Stand-in for com.mob.tools.utils.Hashon (MobTech tools): JSON to HashMap/ArrayList and back.
 * Numbers come back as Integer, Long or Double, as org.json reads them; other objects are written
 * with Gson.
 */
package com.mob.tools.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Hashon {

    /**
     * Returns an empty map for text that is not a JSON object.
     */
    public <T> HashMap<String, T> fromJson(String json) {
        try {
            return (HashMap<String, T>) toMap(new JSONObject(json));
        } catch (Throwable t) {
            return new HashMap<String, T>();
        }
    }

    public String fromHashMap(HashMap<String, Object> map) {
        return fromObject(map);
    }

    public String fromObject(Object obj) {
        Object json = wrap(obj);
        return json instanceof JSONObject || json instanceof JSONArray ? json.toString() : new Gson().toJson(obj);
    }

    private static HashMap<String, Object> toMap(JSONObject json) throws Exception {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, unwrap(json.get(key)));
        }
        return map;
    }

    private static Object unwrap(Object value) throws Exception {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Object wrap(Object obj) {
        try {
            if (obj instanceof Map) {
                JSONObject json = new JSONObject();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                    json.put(String.valueOf(e.getKey()), wrap(e.getValue()));
                }
                return json;
            }
            if (obj instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object o : (Collection<?>) obj) {
                    array.put(wrap(o));
                }
                return array;
            }
            if (obj != null && obj.getClass().isArray()) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < Array.getLength(obj); i++) {
                    array.put(wrap(Array.get(obj, i)));
                }
                return array;
            }
            if (obj == null || obj instanceof String || obj instanceof Number || obj instanceof Boolean) {
                return obj == null ? JSONObject.NULL : obj;
            }
            return new JSONObject(new Gson().toJson(obj));
        } catch (Throwable t) {
            return String.valueOf(obj);
        }
    }
}
