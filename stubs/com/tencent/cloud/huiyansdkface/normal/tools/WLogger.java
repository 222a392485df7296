/* Stand-in for com.tencent.cloud.huiyansdkface.normal.tools.WLogger of the Tencent face-verify SDK: writes to the Android log. */
package com.tencent.cloud.huiyansdkface.normal.tools;

import android.util.Log;

public class WLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
