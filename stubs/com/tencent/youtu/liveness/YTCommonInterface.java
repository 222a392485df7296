/* Stand-in for com.tencent.youtu.liveness.YTCommonInterface of the YouTu liveness library: its native entry; with no native library here every call answers the error code. */
package com.tencent.youtu.liveness;

public class YTCommonInterface {
    public static final int ERROR_NO_NATIVE = -1;

    public static int a(String data, String extra) {
        return ERROR_NO_NATIVE;
    }
}
