/* Stand-in for com.tencent.liteav.base.Log of the Tencent LiteAV SDK. */
package com.tencent.liteav.base;

public class Log {
    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
