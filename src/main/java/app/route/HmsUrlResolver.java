/*
 * Maps the source's region to one of four keys and returns the string stored there.
 * RouteInstance.initialize registers this resolver under "/agcgw/url", beside the backup resolver.
 */
package app.route;

import app.config.ConfigSource;
import app.config.Region;
import app.config.ResolverRegistry;

/**
 * Reads the default URL from the region of the configuration
 */
public final class HmsUrlResolver implements ResolverRegistry.ValueResolver {

    @Override
    public String resolve(ConfigSource source) {
        String key;
        if (source.getRegion().equals(Region.CN)) {
            key = "/agcgw_all/CN";
        } else if (source.getRegion().equals(Region.RU)) {
            key = "/agcgw_all/RU";
        } else if (source.getRegion().equals(Region.DE)) {
            key = "/agcgw_all/DE";
        } else if (source.getRegion().equals(Region.SG)) {
            key = "/agcgw_all/SG";
        } else {
            // Unlisted regions return null. getRegion() must not return null, because equals is
            // called on its result.
            return null;
        }
        return source.getString(key);
    }
}
