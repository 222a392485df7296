package app.platform.base.util.context;

import app.api.AppInfoService;

/**
 * The application context entry (ContextResources) under the name the login page reads.
 */
public final class ContextRegistry {
    public static final AppInfoService resources = app.base.util.ServiceRegistry.appInfo;

    private ContextRegistry() {
    }
}
