package app.base.util;

import app.api.DeviceInfoService;

/**
 * The process-wide device info, for callers that read it as DeviceInfoHolder.deviceInfo.
 */
public final class DeviceInfoHolder {
    public static final DeviceInfoService deviceInfo = ServiceRegistry.deviceInfo;

    private DeviceInfoHolder() {
    }
}
