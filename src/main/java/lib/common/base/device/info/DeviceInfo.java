package lib.common.base.device.info;

import app.base.util.ServiceRegistry;

/**
 * Device facts for library code, read from the app's ServiceRegistry.deviceInfo.
 */
public final class DeviceInfo {

    public static final DeviceInfo instance = new DeviceInfo();

    private DeviceInfo() {
    }

    /** The manufacturer brand, e.g. "HUAWEI" or "HONOR"; callers compare it ignoring case. */
    public String getBrand() {
        return ServiceRegistry.deviceInfo.getBrand();
    }
}
