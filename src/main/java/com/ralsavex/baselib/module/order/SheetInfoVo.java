/*
 * Carries the data for an action sheet, which is a title, the option strings and the cancel label,
 * as a Serializable bean with plain getters and setters.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Function: actionsheet的表示
 */
@Keep
public class SheetInfoVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String[] getContentList() {
        return this.contentList;
    }

    public void setContentList(String[] contentList) {
        this.contentList = contentList;
    }

    private String cancel;

    /**
     * Setter and getter pass the same array reference, so a caller that changes the array changes
     * this object.
     */
    private String[] contentList;

    private String title;

    public String getCancel() {
        return this.cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
