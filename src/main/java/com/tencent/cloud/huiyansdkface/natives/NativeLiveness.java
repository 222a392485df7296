/*
 * Loads a native library when the class initializes, then passes a string to YTCommonInterface.a
 * with an empty second argument and returns its int.
 */
package com.tencent.cloud.huiyansdkface.natives;

import com.tencent.youtu.liveness.YTCommonInterface;

public class NativeLiveness {
    // Native liveness library backing YTCommonInterface
    static {
        System.loadLibrary("YTCommonLiveness");
    }
    public static int callCommonInterface(String data) {
        return YTCommonInterface.a(data, "");
    }
}
