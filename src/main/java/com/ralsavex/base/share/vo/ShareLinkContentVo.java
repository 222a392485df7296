/*
 * Holds one share wording string that getShareWording returns; nothing here sets it, and @Keep
 * keeps its field name.
 */
package com.ralsavex.base.share.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

public class ShareLinkContentVo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String getShareWording() {
        return shareWording;
    }

    @Keep
    private String shareWording;
}
