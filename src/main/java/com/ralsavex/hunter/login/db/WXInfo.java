package com.ralsavex.hunter.login.db;

/**
 * The WeChat account bound at login, one row of the login database's WXINFO table. deviceId and
 * loginTime are filled in by the login flow with the account but are not columns of the table.
 */
public class WXInfo implements java.io.Serializable {

    public String accessToken;
    public String refreshToken;
    public String unionID;
    /** The third-party (WeChat) open id of the account. */
    public String openID;
    public String nickName;
    public Integer sex;
    public String province;
    public String city;
    public String country;
    public String headImageUrl;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public String reserve4;
    public String reserve5;

    /**
     * WeChat app id, user id, WeChat id and granted scope, as updateWXInfo in UserLoginInfo sets
     * them; like deviceId they are not columns of the table.
     */
    public String appid;
    public int userid;
    public String wxid;
    public String scope;

    /** The device the account logged in on. */
    public String deviceId;
    /** Login time, epoch milliseconds as a decimal string. */
    public String loginTime;

    public WXInfo() {
    }

    /** Column order of WXINFO, as WXInfoDao reads a row. */
    public WXInfo(String accessToken, String refreshToken, String unionID, String openID, String nickName,
                  Integer sex, String province, String city, String country, String headImageUrl,
                  String reserve1, String reserve2, String reserve3, String reserve4, String reserve5) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.unionID = unionID;
        this.openID = openID;
        this.nickName = nickName;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headImageUrl = headImageUrl;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }
}
