/*
 * Holds one payment method as a Serializable value object: its action type, pay type, merchant id
 * and a flag string read from the JSON key nativeMPay. Only isMPay interprets data; the other
 * members just read or write fields.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Function: 支付方式的表示
 */
@Keep
public class PayTypeVo implements Serializable {

    private static final long serialVersionUID = 8502055931806690712L;
    public static ChangeQuickRedirect changeQuickRedirect;

    private String payActionType;
    private String payType;
    private String mchId;
    /**
     * Gson fills this field from the JSON key nativeMPay, not from the field name, and isMPay
     * reads it as a flag string.
     */
    @SerializedName("nativeMPay")
    private String nativeMUrl;

    public String getMchId() {
        return mchId;
    }

    public String getPayActionType() {
        return payActionType;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isMPay() {
        Object[] objects = new Object[0];
        Class[] clsArr = new Class[0];
        Class cls = Boolean.TYPE;
        // If PatchProxy reports the call as supported, its boxed result is returned instead of the
        // local check.
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 2505, clsArr, cls);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only for the exact string "1"; null, empty or any other value gives false.
        return "1".equals(this.nativeMUrl);
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setPayActionType(String payActionType) {
        this.payActionType = payActionType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
