/*
 * Wraps one private @Keep share URL string that has no accessors.
 */
package com.ralsavex.base.share.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

public class MyHomePageVo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    private String zzmshareUrl;
}
