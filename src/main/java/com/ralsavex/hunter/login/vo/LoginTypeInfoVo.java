/*
 * Serializable carrier of one login outcome, filled by setters before it is passed on. Every
 * field, including the Serializable payload, has to serialize for the object to travel as an
 * intent extra.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Login result handed back by the login page (as an intent extra) and posted on the event bus.
 */
@Keep
public class LoginTypeInfoVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int loginType;
    private boolean kick;
    private boolean isLoginSuccess;
    private String loginToken;
    /**
     * Typed only as Serializable; readers must cast it to whatever the sender stored.
     */
    private Serializable objects;
    /*
     * 新注册且需要补全资料
     */
    private boolean accountRegister;

    public int getLoginType() {
        return loginType;
    }

    /**
     * The setter is setType while the getter is getLoginType; both use the loginType field.
     */
    public void setType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isKick() {
        return kick;
    }

    public void setKick(boolean kick) {
        this.kick = kick;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public void setIsLoginSuccess(boolean isLoginSuccess) {
        this.isLoginSuccess = isLoginSuccess;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setObjects(Serializable objects) {
        this.objects = objects;
    }

    public Serializable getObjects() {
        return objects;
    }

    public boolean getAccountRegister() {
        return accountRegister;
    }

    // the flag as UserLoginInfo keeps it
    public void setAccountRegister(boolean accountRegister) {
        this.accountRegister = accountRegister;
    }

    /**
     * Derives the flag from the register reply: null gives false, otherwise getNeedEditUserInfo
     * decides.
     */
    public void setAccountRegister(AccountRegisterVo accountRegisterVo) {
        this.accountRegister = accountRegisterVo != null && accountRegisterVo.getNeedEditUserInfo();
    }
}
