package app.service.adapter;

import app.common.service.api.SwitchState;

/**
 * String preferences of one of the two share-info files, chosen by clearable; reads and writes go
 * through a PreferenceStore of the same file.
 */
@Deprecated
public class PrefsStore implements SwitchState {
    public final PreferenceStore store;

    public PrefsStore(boolean clearable) {
        this.store = new PreferenceStore(clearable);
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public String getString3(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public void putString(String key, String value) {
        store.putString(key, value);
    }

    public void putString3(String key, String value) {
        store.putString(key, value);
    }

    public boolean hasKey(String key) {
        return store.hasKey(key);
    }
}
