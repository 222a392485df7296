/*
 * Plain holder of four reply fields with getters and setters and no logic: hint text, the ppu
 * string, a CheckUserPunishVo alert and a UserBasicInfo. Each starts as null until set.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 登录 或 注册返回值
 */
@Keep
public class LoginAndResgisterResultVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String hint;

    /**
     * Gson maps the JSON key fullPpu onto this field, so a key named ppu in the JSON is not read
     * into it.
     */
    @SerializedName("fullPpu")
    private String ppu;

    private CheckUserPunishVo alertWinInfo;

    private UserBasicInfo userBasicInfo;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


    public String getPpu() {
        return ppu;
    }


    public void setPpu(String ppu) {
        this.ppu = ppu;
    }


    public CheckUserPunishVo getAlertWinInfo() {
        return alertWinInfo;
    }

    public void setAlertWinInfo(CheckUserPunishVo alertWinInfo) {
        this.alertWinInfo = alertWinInfo;
    }

    public UserBasicInfo getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(UserBasicInfo userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }
}
