/*
 * Stores a value as JSON under one preferences key. The given preferences are copied into a
 * mutable copy, and the value's Gson serialization is written under the key. That copy is then
 * returned, wrapped.
 */
package chat.preferences.store;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import k.b.a.d.h_2;

public final class JsonPreferenceWriter implements h_2 {
    public final Object value;
    public final Preferences.Key key;

    @Override
    public final Object apply(Object preferences) {
        Object value = this.value;
        Preferences.Key key = this.key;
        MutablePreferences mutablePreferences = ((Preferences)preferences).toMutablePreferences();
        // A new Gson instance is built on each call; for example, a list holding 1 and 2 is stored
        // as the string "[1,2]".
        mutablePreferences.set(key, new Gson().toJson(value));
        return new k.b.a.e.e.e.b<>(mutablePreferences);
    }

    public JsonPreferenceWriter(Object value, Preferences.Key key)
    {
        this.value = value;
        this.key = key;
    }
}
