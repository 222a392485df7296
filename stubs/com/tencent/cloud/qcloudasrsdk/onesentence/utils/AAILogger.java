/* Stand-in for com.tencent.cloud.qcloudasrsdk.onesentence.utils.AAILogger of the Tencent Cloud one-sentence ASR SDK: its debug and error lines go to logcat. */
package com.tencent.cloud.qcloudasrsdk.onesentence.utils;

import android.util.Log;

public class AAILogger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
