/*
 * Account record bound to JSON with Gson and exposed through getters and setters. The ppu field is
 * read from the key "PPU" or from either of the alternate keys "fullPpu" and "ppu". The other
 * fields bind to their own field names, which @Keep preserves. Two nested objects, alertWinInfo
 * and showActive, hold further values, and toString prints only part of the record.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class AccountVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 用户加密ppu
     */
    @SerializedName(
            alternate = {"fullPpu", "ppu"},
            value = "PPU"
    )
    public String ppu;

    /**
     * 用户id
     */
    public String uid;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 头像
     */
    public String headImg;
    /**
     * Defaults to "0" when the JSON carries no gender, since the field initializer runs for this
     * class's implicit no-argument constructor.
     */
    public String gender = "0";

    /**
     * 是否新注册用户
     */
    public boolean isRegister;

    /**
     * 是否已经绑定号码
     */
    public boolean isBind;
    /**
     * 普通用户信息
     */
    private int userstatus;

    /**
     * 是否需要补差价
     */
    private boolean isNeedPay;
    /**
     * 需要支付的金额
     */
    private String payMoney;
    /**
     * 返回的余额
     */
    private String returnMoney;

    /**
     * Has no name annotation, so it binds to the key "alertWinInfo"; likewise showActive binds to
     * "showActive".
     */
    private CheckUserPunishVo alertWinInfo;
    private ActivityPopWinVo showActive;
    /**
     * 绑定的手机号码
     */
    private String mobile;

    /**
     * 第三方Id
     */
    private String thirdPartyId;

    public boolean isBind() {
        return isBind;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public String getPpu() {
        return ppu;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getGender() {
        return gender;
    }

    public void setIsRegister(boolean register) {
        isRegister = register;
    }

    public void setIsBind(boolean bind) {
        isBind = bind;
    }

    public void setPpu(String ppu) {
        this.ppu = ppu;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(int userstatus) {
        this.userstatus = userstatus;
    }

    public boolean isNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(boolean isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    /**
     * Despite the getter's name, it reads payMoney, which is filled from the "payMoney" key.
     */
    public String getNeedPayMoney() {
        return payMoney;
    }

    public void setNeedPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Reads returnMoney, which is bound from the "returnMoney" key rather than from the getter's
     * name.
     */
    public String getResultPayMoney() {
        return returnMoney;
    }

    public void setResultPayMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public CheckUserPunishVo getAlertWinInfo() {
        return alertWinInfo;
    }

    public void setAlertWinInfo(CheckUserPunishVo alertWinInfo) {
        this.alertWinInfo = alertWinInfo;
    }

    public ActivityPopWinVo getShowActive() {
        return showActive;
    }

    public void setShowActive(ActivityPopWinVo showActive) {
        this.showActive = showActive;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19148, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Covers ppu, uid, nickName, headImg, gender, isRegister, isBind and isNeedPay. The
        // mobile, userstatus, amounts, thirdPartyId and nested objects do not appear in the text.
        return "AccountVo{" +
                "ppu='" + ppu + '\'' +
                ", uid='" + uid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", gender='" + gender + '\'' +
                ", isRegister=" + isRegister +
                ", isBind=" + isBind +
                ", isNeedPay=" + isNeedPay +
                '}';
    }
}
