package app.base.util;

import app.api.AppInfoService;
import app.api.KeyValueStore;
import app.api.LifecycleService;

/**
 * The registry entries the boot tasks read, under the names they use: storage is the store that
 * AppLaunchHelper reads the first-launch flag from (falseModeSwitch).
 */
public interface ServiceRegistryPort {
    AppInfoService appInfo = ServiceRegistry.appInfo;
    LifecycleService defaultPlatform = ServiceRegistry.defaultPlatform;
    KeyValueStore storage = ServiceRegistry.falseModeSwitch;
}
