/*
 * Holds image dialog parameters: height and a transparency flag readable through getters, plus a
 * width field that has no getter; @Keep keeps the private field names through code shrinking.
 */
package com.ralsavex.uilib.dialog.module;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 图片弹窗参数
 */
public class ImageDialogVo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 弹窗宽
     */
    @Keep
    private int dialogWidth;
    /**
     * 弹窗高
     */
    @Keep
    private int dialogHeight;
    /**
     * 图片是否需要进行透明化处理
     */
    @Keep
    private boolean isImageNeedTransparent;

    public int getDialogHeight() {
        return dialogHeight;
    }

    public boolean isImageNeedTransparent() {
        return isImageNeedTransparent;
    }
}
