package app.core.common.util.device;

import app.api.DeviceInfoService;
import app.base.util.ServiceRegistry;

/**
 * The device-info service under the name the login pages read it by.
 */
public final class DeviceRegistry {
    public static final DeviceInfoService deviceInfo = ServiceRegistry.deviceInfo;

    private DeviceRegistry() {
    }
}
