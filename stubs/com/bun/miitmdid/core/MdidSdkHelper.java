/*
 * Stand-in for com.bun.miitmdid.core.MdidSdkHelper (MSA OAID SDK, not served by any registry). The
 * OAID comes from a vendor id service of the phone's system, which this host does not have: InitCert
 * checks that a PEM certificate was given, and InitSdk answers as the SDK does on a phone without
 * the service: the listener hears "not supported" and the code is INIT_ERROR_DEVICE_NOSUPPORT.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;
    private static boolean certOk;
    private static long globalTimeout;

    public static boolean InitCert(Context context, String pem) {
        certOk = pem != null && pem.contains("-----BEGIN CERTIFICATE-----") && pem.contains("-----END CERTIFICATE-----");
        return certOk;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID, IIdentifierListener listener) {
        if (!certOk) {
            return INIT_ERROR_CERT_ERROR;
        }
        if (listener != null) {
            listener.onSupport(new IdSupplier() {
                public boolean isSupported() { return false; }
                public boolean isLimited() { return false; }
                public boolean isSupportRequestOAIDPermission() { return false; }
                public String getOAID() { return ""; }
                public String getVAID() { return ""; }
                public String getAAID() { return ""; }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
