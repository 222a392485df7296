package app.config;

import android.content.Context;

/**
 * Abstract class for providing App Context and Configuration
 */
public abstract class ContextHolder {

    /**
     * Method to get App Context
     * @return Context
     */
    public abstract Context getAppContext();

    /**
     * Get Config
     *
     * @return ConfigSource
     */
    public abstract ConfigSource getConfig();
}
