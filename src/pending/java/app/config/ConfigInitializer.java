package app.config;

import app.config.setup.core.Bootstrap;

/**
 * Configuration Initializer
 */
public abstract class ConfigInitializer {

    /**
     * Static Initializer, forces the bootstrap class to load
     */
    static {
        // Reading the field is enough to trigger class loading of Bootstrap, so its static setup
        // runs before any subclass is used.
        Object bootstrap = Bootstrap.INSTANCE;
    }

    /**
     * Callback fired on finish
     */
    public interface FinishCallback {
        void onFinish();
    }
}
