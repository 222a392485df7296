/*
 * Carries a picture URL string and a nested ShareInfoBean, both private @Keep fields with no
 * accessors here.
 */
package com.ralsavex.base.share.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

public class MiniAppCodeVo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    private String miniQrCodePicUrl;

    @Keep
    private ShareInfoBean shareInfo;
}
