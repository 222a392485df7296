package app.core.base.util.device;

import app.api.DeviceInfoService;
import app.base.util.NumberConverter;
import app.base.util.ServiceRegistry;

/**
 * The device services that the bottom publish dialog reads: screen metrics and dp conversion, the
 * same instances as ServiceRegistry's.
 */
public interface DeviceUtils {
    DeviceInfoService deviceInfo = ServiceRegistry.deviceInfo;
    NumberConverter platformHelper = ServiceRegistry.platformHelper;
}
