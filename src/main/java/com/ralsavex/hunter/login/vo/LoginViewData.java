package com.ralsavex.hunter.login.vo;

import com.ralsavex.hunter.login.db.WXInfo;

/**
 * What the login screens gather during one login or registration: the captcha sent, the
 * account's ppu, uid, nick name and portrait from the login reply, whether the account is new or
 * bound, its pay state, and the WeChat account being bound.
 */
public class LoginViewData {

    private String captchaID;
    private int captchaType;
    /** 1 when the login created a new account, else 0. */
    private int isRegister;
    /** 1 when a phone number is bound to the third-party account, else 0. */
    private int isBind;
    private String nickName;
    private String UID;
    private String PPU;
    private String headerImage;
    private boolean isPay;
    private String needPayMoney;
    private String resultPayMoney;
    private String privilege;
    private String mobile;
    private WXInfo wxInfo;

    public String getCaptchaID() {
        return captchaID;
    }

    public void setCaptchaID(String captchaID) {
        this.captchaID = captchaID;
    }

    public int getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getPPU() {
        return PPU;
    }

    public void setPPU(String PPU) {
        this.PPU = PPU;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public String getNeedPayMoney() {
        return needPayMoney;
    }

    public void setNeedPayMoney(String needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public String getResultPayMoney() {
        return resultPayMoney;
    }

    public void setResultPayMoney(String resultPayMoney) {
        this.resultPayMoney = resultPayMoney;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public WXInfo getWxInfo() {
        return wxInfo;
    }

    public void setWxInfo(WXInfo wxInfo) {
        this.wxInfo = wxInfo;
    }
}
