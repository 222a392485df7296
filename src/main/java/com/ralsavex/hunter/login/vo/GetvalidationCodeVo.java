/*
 * Holds the reply to the verification-code request: the code id, a map of extra string values, an
 * alert code and, in alertWinInfo, a punishment dialog description to show the user.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * 获取验证码接口的返回结构封装类
 */
@Keep
public class GetvalidationCodeVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String validationCodeId ;
    private Map<String ,String> extendsMap;
    private String alertCode;
    private CheckUserPunishVo alertWinInfo;

    public String getAlertCode() {
        return alertCode;
    }

    public CheckUserPunishVo getAlertWinInfo() {
        return alertWinInfo;
    }

    public Map<String, String> getExtendsMap() {
        return extendsMap;
    }

    public String getValidationCodeId() {
        return validationCodeId;
    }
}
