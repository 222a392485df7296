package app.base.util;

import app.api.DeviceInfoService;
import app.api.FileHelper;

/**
 * The base registry under the name the upload tasks read it by: its file and device entries are
 * ServiceRegistry's own instances.
 */
public interface ServiceProviderInner extends ServiceRegistry {
    FileHelper fileImpl = ServiceRegistry.fileUtil;
    DeviceInfoService deviceInfoImpl = ServiceRegistry.deviceInfo;
}
