/*
 * Holds a single server time string behind one getter, with no setter and no parsing.
 */
package com.ralsavex.zennolio.launch.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ClientInitResp {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String serverTime;


    public String getServerTime() {
        return serverTime;
    }
}
