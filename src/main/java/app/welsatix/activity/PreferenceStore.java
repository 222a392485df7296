/*
 * Wraps one SharedPreferences file named shared_prefs_zz_kit for reading and writing booleans and
 * ints. Each method first offers the call to the hot-patch proxy and runs its own body only when
 * no patch handles it. The getters go through getDefaultPrefs, which goes through getPrefs, which
 * needs AppContextProvider to supply a context. The writers call getPrefs directly with the same
 * name, so reads and writes use the same file.
 */
package app.welsatix.activity;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PreferenceStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PreferenceStore() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // The boolean reaches the proxy as a Byte, 1 for true and 0 for false, while the declared
        // parameter type stays boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Byte(defValue ? (byte) 1 : (byte) 0)}, (Object)null, changeQuickRedirect, true, 34909, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            return getDefaultPrefs().getBoolean(key, defValue);
        }
    }

    public static int getInt(String key, int defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Integer(defValue)}, (Object)null, changeQuickRedirect, true, 34912, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            return getDefaultPrefs().getInt(key, defValue);
        }
    }

    public static SharedPreferences getDefaultPrefs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 34902, new Class[0], SharedPreferences.class);
        return result.isSupported ? (SharedPreferences)result.result : getPrefs("shared_prefs_zz_kit");
    }

    @Nullable
    public static SharedPreferences getPrefs(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, (Object)null, changeQuickRedirect, true, 34903, new Class[]{String.class}, SharedPreferences.class);
        // Only this app can read the file.
        return result.isSupported ? (SharedPreferences)result.result : AppContextProvider.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, (Object)null, changeQuickRedirect, true, 34907, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (!PatchProxy.proxy(new Object[]{"shared_prefs_zz_kit", key, new Byte(value ? (byte) 1 : (byte) 0)}, (Object)null, changeQuickRedirect, true, 34908, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            try {
                if (getPrefs("shared_prefs_zz_kit") != null) {
                    // APP_HEALTH is written with commit, which writes to disk before returning.
                    // Every other key uses apply, which returns at once and writes in the
                    // background.
                    if (key.equals("APP_HEALTH")) {
                        getPrefs("shared_prefs_zz_kit").edit().putBoolean(key, value).commit();
                    } else {
                        getPrefs("shared_prefs_zz_kit").edit().putBoolean(key, value).apply();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void putInt(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(value)}, (Object)null, changeQuickRedirect, true, 34910, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            Integer boxedValue = value;
            if (!PatchProxy.proxy(new Object[]{"shared_prefs_zz_kit", key, boxedValue}, (Object)null, changeQuickRedirect, true, 34911, new Class[]{String.class, String.class, Integer.class}, Void.TYPE).isSupported) {
                try {
                    // Ints always go through apply, so a read straight afterwards already sees the
                    // new value in memory before it reaches disk.
                    getPrefs("shared_prefs_zz_kit").edit().putInt(key, boxedValue).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
