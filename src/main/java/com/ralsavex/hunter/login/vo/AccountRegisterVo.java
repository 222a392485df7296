/*
 * Carries a single private needEditUserInfo flag with only a getter, so it stays false unless a
 * reflection-based parser fills it.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class AccountRegisterVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean needEditUserInfo;

    public boolean getNeedEditUserInfo() {
        return needEditUserInfo;
    }
}
