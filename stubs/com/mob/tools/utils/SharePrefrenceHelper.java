/*
 * Stand-in for com.mob.tools.utils.SharePrefrenceHelper (MobTech tools): a named SharedPreferences
 * file; objects (maps, lists, strings, numbers) are kept as JSON and read back as HashMap/ArrayList.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

public class SharePrefrenceHelper {
    private final Context context;
    private final Hashon hashon = new Hashon();
    private SharedPreferences prefs;

    public SharePrefrenceHelper(Context context) {
        this.context = context;
    }

    public void open(String name) {
        open(name, 0);
    }

    public void open(String name, int version) {
        prefs = context.getSharedPreferences("mob_" + name + "_" + version, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * A string is kept as by putString; anything else as JSON under its own key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit().remove(key).remove("obj_" + key);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value != null) {
            editor.putString("obj_" + key, hashon.fromObject(Collections.singletonMap("v", value)));
        }
        editor.apply();
    }

    public Object get(String key) {
        String json = prefs.getString("obj_" + key, null);
        return json == null ? prefs.getString(key, null) : hashon.fromJson(json).get("v");
    }
}
