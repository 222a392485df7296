/*
 * Wraps the ValueLookup chosen by CryptoSelector with a thread-safe per-key cache, so a key goes
 * to the underlying lookup only until a non-null value has been stored for it.
 */
package app.config.crypto;

import android.content.Context;

import app.config.store.ResourceReader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resource reader with cache system
 * Used for read key value form different resources.
 */
public class CachingResourceReader implements ResourceReader {
    public final Map<String, String> cache;

    public final CryptoSelector reader;

    /**
     * Constructor
     *
     * @param context     Context
     * @param packageName Package Name
     */
    public CachingResourceReader(Context context, String packageName) {
        this.cache = new ConcurrentHashMap<String, String>();
        this.reader = new CryptoSelector(context, packageName);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // A cached hit is returned even when the caller passes a different default value this
        // time.
        String val = cache.get(key);
        if (val != null) {
            return val;
        }

        val = reader.delegate.read(key, defaultValue);
        // Null results are not stored, because ConcurrentHashMap rejects null values and so that a
        // later call can retry the lookup.
        if (val == null) {
            return defaultValue;
        }

        cache.put(key, val);
        return val;
    }

    @Override
    public String toString() {
        return "SecurityResourcesReader{mKey=, encrypt=" + true + "}";
    }
}
