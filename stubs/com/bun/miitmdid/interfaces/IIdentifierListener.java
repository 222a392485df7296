/*
 * Stand-in for com.bun.miitmdid.interfaces.IIdentifierListener (MSA OAID SDK): receives the
 * IdSupplier once MdidSdkHelper.InitSdk has asked the device.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
