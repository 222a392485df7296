/*
 * Process-wide holder of one SharedPreferences object for reading and writing boolean flags. The
 * holder class creates the single instance on the first getInstance call.
 */
package app.webres.util;

import android.content.SharedPreferences;

public class SharedPrefsHelper {
    /**
     * This is left null here, so it must be assigned before any getter or setter runs.
     */
    public volatile SharedPreferences prefs;

    public static class PrefsHolder {
        public static SharedPrefsHelper instance = new SharedPrefsHelper();
    }

    public static SharedPrefsHelper getInstance(){
        return PrefsHolder.instance;
    }

    public boolean getBoolean(String key, boolean val) {
        return prefs.getBoolean(key, val);
    }

    public void putBoolean3(String key, boolean val) {
        prefs.edit().putBoolean(key, val).apply();
    }

    public void putBoolean(String key, boolean val) {
        putBoolean3(key, val);
    }
}
