package app.config.store;

/**
 * Reads string values by key
 */
public interface ResourceReader {

    /**
     * Returns defaultValue when the key is absent.
     */
    String getString(String key, String defaultValue);
}
