/*
 * Holds the parameter set that PayDataVo exposes as its QQPayVo: appId, pubAcc with pubAccHint,
 * bargainorId, tokenId, timeStamp, a nonce and a signature sig with its sigType.
 * PayDataVo.getQqPayVo creates instances by parsing its qqPayMap text with GsonProvider.gsonUtil,
 * and PayDataVo.setQqPayVo can supply one directly; every member here is a plain accessor with no
 * checks.
 */
package com.ralsavex.zennolio.pay.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description : QQ支付相关数据vo
 */
@Keep
public class QQPayVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pubAcc;
    /**
     * 随机字符串，防重发
     */
    private String nonce;
    private String bargainorId;
    private String pubAccHint;
    private String sigType;
    /**
     * 参数签名
     */
    private String sig;
    private String tokenId;
    private String appId;

    /**
     * Kept as a string, like PayDataVo.timeStamp; no parsing or range check happens here.
     */
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getBargainorId() {
        return bargainorId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getPubAcc() {
        return pubAcc;
    }

    public String getPubAccHint() {
        return pubAccHint;
    }

    public String getSig() {
        return sig;
    }

    public String getSigType() {
        return sigType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBargainorId(String bargainorId) {
        this.bargainorId = bargainorId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPubAcc(String pubAcc) {
        this.pubAcc = pubAcc;
    }

    public void setPubAccHint(String pubAccHint) {
        this.pubAccHint = pubAccHint;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setSigType(String sigType) {
        this.sigType = sigType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
