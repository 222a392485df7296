/* Stand-in for com.networkbench.agent.impl.PrivacyDataType of the Tingyun APM agent: the kinds of device data an app can withhold. */
package com.networkbench.agent.impl;

public enum PrivacyDataType {
    PrivacyDataManufacturer,
    PrivacyDataManufacturerModel,
    PrivacyDataOSVersion,
    PrivacyDataBundleId,
    PrivacyDataAppName,
    PrivacyDataAppVersion,
    PrivacyDataCarrierCode,
    PrivacyDataDeviceType,
    PrivacyDataNetType,
    PrivacyDataDeviceSize
}
