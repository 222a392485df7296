package app.config.store;

/**
 * Looks up a value by key
 */
public interface ValueLookup {

    /**
     * Returns defaultValue when the key has no value.
     */
    String read(String key, String defaultValue);
}
