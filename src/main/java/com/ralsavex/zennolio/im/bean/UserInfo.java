package com.ralsavex.zennolio.im.bean;

/**
 * IM 登录状态：lastLoginCode 为最近一次登录的结果码，0 为成功
 */
public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private int lastLoginCode;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public int getLastLoginCode() {
        return lastLoginCode;
    }

    public void setLastLoginCode(int lastLoginCode) {
        this.lastLoginCode = lastLoginCode;
    }
}
