/*
 * Reads the string stored under one key from a preferences snapshot. It returns null when the key
 * is absent and throws ClassCastException if the stored value is not a string.
 */
package chat.preferences.store;

import androidx.datastore.preferences.core.Preferences;

import k.b.a.d.h_2;

public final class StringPreferenceLookup implements h_2 {
    public final Preferences.Key key;

    @Override
    public final Object apply(Object preferences) {
        Preferences.Key key = this.key;
        return (String) ((Preferences) preferences).get(key);
    }

    public StringPreferenceLookup(Preferences.Key key) {
        this.key = key;
    }
}
