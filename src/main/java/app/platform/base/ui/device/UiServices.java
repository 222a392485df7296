package app.platform.base.ui.device;

import app.api.DeviceInfoService;
import app.base.util.ServiceRegistry;

/**
 * The device services that UI code reads (status bar height, screen size).
 */
public final class UiServices {
    public static final DeviceInfoService deviceInfo = ServiceRegistry.deviceInfo;

    private UiServices() {
    }
}
