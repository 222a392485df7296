/*
 * Groups share data: a public content string plus five private @Keep strings (showTitle,
 * onlookerDesc, reducePriceDesc, nowPriceDesc, oriPriceDesc), none with accessors.
 */
package com.ralsavex.base.share.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

public class ShareInfoBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 分享内容
     */
    public String content;

    @Keep
    private String showTitle;
    @Keep
    private String onlookerDesc;
    @Keep
    private String reducePriceDesc;
    @Keep
    private String nowPriceDesc;
    @Keep
    private String oriPriceDesc;
}
