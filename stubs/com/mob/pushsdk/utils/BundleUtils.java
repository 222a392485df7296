/*
 * Stand-in for com.mob.pushsdk.utils.BundleUtils (MobPush SDK): reads the trace extras JSON that a
 * push carries in its intent extras.
 */
package com.mob.pushsdk.utils;

import android.os.Bundle;

public class BundleUtils {

    public static String getTraceExtras(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("traceExtras");
        return value == null ? null : String.valueOf(value);
    }
}
