package app.config;

import android.content.Context;

/**
 * Provides configuration values
 */
public interface ConfigSource {

    /**
     * Read Key value
     * @param key key to read
     * @return String
     */
    String getString(String key);

    /**
     * Get App Context
     * @return Context
     */
    Context getContext();

    /**
     * Get Region
     * @return Region
     */
    Region getRegion();

    /**
     * Get identifier
     * @return identifier
     */
    String getIdentifier();
}
