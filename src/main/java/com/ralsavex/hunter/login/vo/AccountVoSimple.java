/*
 * Smaller account record with public fields and getters only, so its values come from direct
 * assignment or reflection-based parsing. Unlike AccountVo, it takes ppu only under its own name,
 * has no gender default, and prints mobile in toString.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class AccountVoSimple {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 用户加密ppu
     */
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
     * Starts as null, not "0", when no value is assigned.
     */
    public String gender;

    public String mobile;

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

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19149, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints all six fields, and unset ones appear as the text null.
        return "AccountVoSimple{" +
                "ppu='" + ppu + '\'' +
                ", uid='" + uid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", gender='" + gender + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
