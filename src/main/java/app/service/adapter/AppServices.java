package app.service.adapter;

import app.common.api.ResourceProvider;

/**
 * The registry's base service under the name FontHolder reads it by.
 */
@Deprecated
public final class AppServices {

    public static ResourceProvider getBaseService() {
        return ServiceRegistry.getBaseService();
    }
}
