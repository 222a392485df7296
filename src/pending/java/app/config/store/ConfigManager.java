package app.config.store;

import android.content.Context;

import app.config.ConfigSource;
import app.config.crypto.DefaultConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Default Config file
 */
@Deprecated
public abstract class ConfigManager implements ConfigSource {
    public static final Object lock = new Object();
    /**
     * Keyed by package name, so every context of one app shares a single instance; guarded by
     * lock.
     */
    public static final Map<String, ConfigManager> instances = new HashMap<>();

    /**
     * Returns the instance for the application's package, creating it if needed
     *
     * @param context Context
     * @return {@link ConfigManager} instance
     */
    public static ConfigManager getInstance(Context context) {
        // Prefer the application context so the cached instance does not hold on to a short-lived
        // activity.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }

        String pkg = context.getPackageName();

        // Check and insert under one lock so two threads never create two instances for the same
        // package.
        synchronized (lock) {
            ConfigManager instance = instances.get(pkg);
            if (instance == null) {
                instance = new DefaultConfig(context, pkg);
                instances.put(pkg, instance);
            }
            return instance;
        }
    }

}
