/*
 * Bean holding a single string, randomStr, with a getter and setter; toString renders it as
 * {randomStr=value}, printing "null" when the field is unset.
 */
package com.ralsavex.video.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 签名参数实体
 */
@Keep
public class SignatureVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String randomStr;

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    @Override
    public String toString() {
        // When changeQuickRedirect is set, PatchProxy is asked first and its result is returned if
        // isSupported; otherwise the string is built below.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32650, new Class[]{},
                    String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        return "{" +
                "randomStr=" + randomStr +
                '}';
    }
}
