/* Stand-in for com.tencent.qcloud.tuicore.util.TUIBuild of Tencent TUIKit: the device's build fields. */
package com.tencent.qcloud.tuicore.util;

import android.os.Build;

public class TUIBuild {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
