/*
 * Stand-in for com.huawei.hms.framework.network.grs.GrsApp (Huawei GRS): getBrand gives the asset
 * folder prefix of the device's brand: "honor" and the separator on Honor phones, "" elsewhere.
 */
package com.huawei.hms.framework.network.grs;

import android.os.Build;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "honor".equalsIgnoreCase(Build.BRAND) ? "honor" + separator : "";
    }
}
