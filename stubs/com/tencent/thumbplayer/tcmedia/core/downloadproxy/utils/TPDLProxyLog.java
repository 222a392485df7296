/* Stand-in for com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils.TPDLProxyLog of the Tencent ThumbPlayer SDK: writes to the Android log. */
package com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils;

import android.util.Log;

public class TPDLProxyLog {
    public static void e(String tag, int line, String name, String msg) {
        Log.e(tag, name + ":" + line + " " + msg);
    }
}
