/*
 * Fetches the value under the held key from the given preferences as a String. An absent key
 * yields null, and a non-string value fails the cast.
 */
package chat.preferences.store;

import androidx.datastore.preferences.core.Preferences;

import k.b.a.d.h_2;

public final class StringPreferenceReader implements h_2 {
    public final Preferences.Key key;

    @Override
    public final Object apply(Object preferences) {
        Preferences.Key key = this.key;
        return (String) ((Preferences) preferences).get(key);
    }

    public StringPreferenceReader(Preferences.Key key) {
        this.key = key;
    }
}
