package app.base.service.api;

import app.api.StringHelper;
import app.base.util.ServiceRegistry;

/**
 * Static entry to the shared util services of ServiceRegistry.
 */
public class UtilExport {

    public static StringHelper getStringUtil() {
        return ServiceRegistry.stringUtils;
    }
}
