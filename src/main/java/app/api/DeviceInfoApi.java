package app.api;

/**
 * The type DeviceInfo declares; it is the registry's DeviceInfoService.
 */
public interface DeviceInfoApi extends DeviceInfoService {
}
