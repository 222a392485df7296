/*
 * Holds an isBind flag and a remark string with getters and setters; the flag's getter is named
 * isIsBind.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class CheckMobileVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Keep
    private boolean isBind;
    /*
     * 用户备注
     */
    private String remark;

    public boolean isIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
