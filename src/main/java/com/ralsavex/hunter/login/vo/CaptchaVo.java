package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

/**
 * Reply to a send-captcha request: the id of the captcha that was sent and its type, both kept
 * in LoginViewData until the code is verified.
 */
@Keep
public class CaptchaVo {

    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
