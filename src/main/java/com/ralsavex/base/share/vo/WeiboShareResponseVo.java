/*
 * Holds two private @Keep strings, error and error_code, with no accessors in this class.
 */
package com.ralsavex.base.share.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

public class WeiboShareResponseVo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    private String error;

    @Keep
    private String error_code;
}
