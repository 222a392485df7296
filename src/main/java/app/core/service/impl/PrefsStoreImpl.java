package app.core.service.impl;

import app.service.adapter.PrefsStore;

/**
 * A {@link PrefsStore} that also keeps boolean switches and can drop a key.
 */
public class PrefsStoreImpl extends PrefsStore {

    public PrefsStoreImpl(boolean clearable) {
        super(clearable);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store.getPrefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public void remove(String key) {
        store.remove(key);
    }
}
