/*
 * Holds a single URL string that getUrl returns; no method in this class assigns it, and @Keep
 * preserves the field name.
 */
package com.ralsavex.base.share.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

public class LongToTinyValueVo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String getUrl() {
        return url;
    }

    @Keep
    private String url;
}
