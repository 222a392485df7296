/*
 * Carries what a payment call needs across several routes: timestamp, sign and app id, prepay and
 * nonce fields, a redirect form with its parameter map, link addresses, an order-creation alert
 * and a QQPayVo block kept as JSON text. Most members are plain accessors. getQqPayVo lazily
 * parses qqPayMap into a QQPayVo and caches it, and toString dumps part of the fields. Both of
 * these first offer the call to PatchProxy, and a supporting patch supplies their result instead.
 */
package com.ralsavex.zennolio.pay.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.baselib.module.order.OrderDetailBtnVo;

import app.gson.GsonProvider;

import java.util.Map;

@Keep
public class PayDataVo {


    /**
     * Patch hook read by getQqPayVo and toString; when PatchProxy reports a call as supported, the
     * patch's result is returned and the method body below it never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String timeStamp;
    /**
     * Exposed under two property names: getWebUrl/setWebUrl and getmWebUrl/setmWebUrl all read or
     * write this one field, so a write through either setter is seen by both getters.
     */
    private String mWebUrl;
    private String expire;
    private String appId;

    private String deeplink;

    private String sign;
    //  以下是微信支付需要的数据字段
    private String partnerId;

    private String prepayId;

    private String nonceStr;
    private String refreshToken;
    private String packageSign;
    private String form; // 支付宝支付需要的跳转表单
    private Map<String, String> data; // 支付宝支付需要的支付参数
    private String jdUrl;//京东支付需要的链接地址
    private OrderDetailBtnVo createOrderAlertInfo;// 创单错误提示信息
    private String redirectUrl;// 支付页重定向地址

    private String hbApp;
    private String mchId;

    /**
     * Raw JSON text that getQqPayVo parses into the cached qqPayVo; once a cached value exists, a
     * later setQqPayMap does not change what getQqPayVo returns.
     */
    private String qqPayMap;

    // 由 qqPayMap 解析得到，首次读取时生成
    private QQPayVo qqPayVo;


    private String formUrl;
    private String payId;
    private String payURL;

    public String getAppId() {
        return appId;
    }

    public OrderDetailBtnVo getCreateOrderAlertInfo() {
        return createOrderAlertInfo;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getExpire() {
        return expire;
    }

    public String getForm() {
        return form;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getHbApp() {
        return hbApp;
    }

    public String getJdUrl() {
        return jdUrl;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageSign() {
        return packageSign;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPayId() {
        return payId;
    }

    public String getPayURL() {
        return payURL;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getQqPayMap() {
        return qqPayMap;
    }

    /**
     * Parses qqPayMap only when the cache is null and keeps the result; if the parse yields null,
     * the next call parses again. A value preset through setQqPayVo wins over qqPayMap.
     */
    public QQPayVo getQqPayVo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17184, new Class[0], QQPayVo.class);
        if (result.isSupported) {
            return (QQPayVo) result.result;
        }
        if (qqPayVo == null) {
            qqPayVo = GsonProvider.gsonUtil.fromJsonString(qqPayMap, QQPayVo.class);
        }
        return qqPayVo;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public String getmWebUrl() {
        return mWebUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateOrderAlertInfo(OrderDetailBtnVo createOrderAlertInfo) {
        this.createOrderAlertInfo = createOrderAlertInfo;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public void setHbApp(String hbApp) {
        this.hbApp = hbApp;
    }

    public void setJdUrl(String jdUrl) {
        this.jdUrl = jdUrl;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageSign(String packageSign) {
        this.packageSign = packageSign;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setQqPayMap(String qqPayMap) {
        this.qqPayMap = qqPayMap;
    }

    /**
     * Replaces the cached parse result directly; passing null makes the next getQqPayVo parse
     * qqPayMap again.
     */
    public void setQqPayVo(QQPayVo qqPayVo) {
        this.qqPayVo = qqPayVo;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }

    public void setmWebUrl(String mWebUrl) {
        this.mWebUrl = mWebUrl;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17185, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Covers timeStamp through jdUrl only; createOrderAlertInfo, redirectUrl, hbApp, mchId,
        // qqPayMap, qqPayVo, formUrl, payId and payURL are left out. Null fields print as null
        // inside the quotes, and data prints through the map's own toString, e.g. data='{a=1}'.
        return "PayDataVo{"
                + "timeStamp='" + timeStamp + '\''
                + ", mWebUrl='" + mWebUrl + '\''
                + ", expire='" + expire + '\''
                + ", appId='" + appId + '\''
                + ", deeplink='" + deeplink + '\''
                + ", sign='" + sign + '\''
                + ", partnerId='" + partnerId + '\''
                + ", prepayId='" + prepayId + '\''
                + ", nonceStr='" + nonceStr + '\''
                + ", refreshToken='" + refreshToken + '\''
                + ", packageSign='" + packageSign + '\''
                + ", form='" + form + '\''
                + ", data='" + data + '\''
                + ", jdUrl='" + jdUrl + '\''
                + '}';
    }
}
