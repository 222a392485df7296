package app.api;

/**
 * Device facts of ServiceRegistry.deviceInfo (DeviceInfo).
 */
public interface DeviceInfoService {
  String getAndroidId();
  String getBrand();
  String getModel();
  int getScreenWidth();
  int getScreenHeight();
  int getStatusBarHeight();
  int getNavigationBarHeight();
  String getNetStateName();
}
