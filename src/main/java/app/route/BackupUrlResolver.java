/*
 * Picks a key from the source's region and returns the string stored under it.
 * RouteInstance.initialize registers this resolver under "/agcgw/backurl".
 */
package app.route;

import app.config.ConfigSource;
import app.config.Region;
import app.config.ResolverRegistry;

/**
 * Reads the backup URL from the region of the configuration
 */
public final class BackupUrlResolver implements ResolverRegistry.ValueResolver {

    @Override
    public String resolve(ConfigSource source) {
        String key;
        if (source.getRegion().equals(Region.CN)) {
            key = "/agcgw_all/CN_back";
        } else if (source.getRegion().equals(Region.RU)) {
            key = "/agcgw_all/RU_back";
        } else if (source.getRegion().equals(Region.DE)) {
            key = "/agcgw_all/DE_back";
        } else if (source.getRegion().equals(Region.SG)) {
            key = "/agcgw_all/SG_back";
        } else {
            // Any other region yields null, and nothing is read from the source.
            return null;
        }
        return source.getString(key);
    }
}
