/*
 * Stand-in for com.bun.miitmdid.interfaces.IdSupplier (MSA OAID SDK, not served by any registry):
 * the device ids the MSA service gives, and whether the device supports and allows them.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    boolean isSupportRequestOAIDPermission();

    String getOAID();

    String getVAID();

    String getAAID();
}
