/* Stand-in for com.tencent.map.geolocation.TencentLocationManager of the Tencent location SDK: only the privacy switch is called. */
package com.tencent.map.geolocation;

public class TencentLocationManager {
    private static volatile boolean userAgreePrivacy;

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return userAgreePrivacy;
    }
}
