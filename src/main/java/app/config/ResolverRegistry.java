/*
 * Holds a shared map from normalized config keys to resolvers that compute a value from a
 * ConfigSource.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

public final class ResolverRegistry {
    public static final Map<String, ValueResolver> resolvers = new HashMap<>();

    /**
     * Resolver interface used by {@link ConfigSource#getString(String)}.
     */
    public interface ValueResolver {
        String resolve(ConfigSource config);
    }
}
