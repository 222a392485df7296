package app.api;

import com.ralsavex.module.coreutils.interf.NetState;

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
  NetState getNetState();

  /** getNetState under the name the media preview reads it by. */
  default NetState getState() {
    return getNetState();
  }
}
