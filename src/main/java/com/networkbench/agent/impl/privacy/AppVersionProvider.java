/*
 * Reads the app version through the privacy lookup, which yields an empty string when that type is
 * blacklisted.
 */
package com.networkbench.agent.impl.privacy;

import com.networkbench.agent.impl.PrivacyDataType;

public class AppVersionProvider {
    // 获取应用程序版本号
    public static String getAppVersion() {
        return DeviceInfoProvider.getPrivacyData(PrivacyDataType.PrivacyDataAppVersion);
    }

}
