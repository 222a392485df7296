package app.main.module.base.util;

import app.api.AppInfoService;
import app.base.util.ServiceRegistry;

/**
 * The base services that the privacy interrupt dialog reads: the app's resources and context,
 * the same instance as ServiceRegistry.appInfo.
 */
public interface BaseServices {
    AppInfoService appInfo = ServiceRegistry.appInfo;
}
