package app.net.security.impl;

import android.content.SharedPreferences;

import org.jetbrains.annotations.Nullable;

/**
 * PrefsHolder 持有 {@link SharedPreferences} 实例。
 */
public final class PrefsHolder {

    /**
     * Null until assigned, so callers must check for null before using it.
     */
    @Nullable
    public static SharedPreferences prefs;
}
