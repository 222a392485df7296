package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

/**
 * The account's third-party (WeChat) profile in a login or register reply
 * (LoginAndResgisterResultVo.userBasicInfo); LoginFragment copies it into the WXInfo it stores.
 */
@Keep
public class UserBasicInfo {

    /** The WeChat open id. */
    private String thirdPartyId;
    private String nickName;
    /** Gender code as the server sends it, a decimal number. */
    private String gender;
    /** Portrait url. */
    private String headImg;

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
