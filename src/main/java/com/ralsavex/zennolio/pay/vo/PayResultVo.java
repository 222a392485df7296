/*
 * Holds the outcome of a payment for display: the buyer's address and contact fields, an int
 * success flag, a jump link and share-packet fields for titles, pictures, a poster and an amount.
 * It implements Serializable; the static patch hook, being static, is not part of the serialized
 * state. getDetailAddress is the only method with logic, joining province, city and detail into
 * one line, and a supporting patch can replace its result.
 */
package com.ralsavex.zennolio.pay.vo;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class PayResultVo implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    // 用户收货地址
    private String city;
    private String detail;
    private String mobile;
    private String addressName;
    private String addressDetail;
    // 用户支付结果
    private int success;//”1”:”支付成功”,”0”:”支付失败”
    private String name;

    @Deprecated
    private String redirectUrl;

    private String jumpUrl;

    // 地址
    private String province;

    /**
     * Public fields in this block can be written directly or through setters; packWindowTitle,
     * packWindowPic, packSharePosterPic and packSharePoster have setters but no getters, so they
     * are read only through the fields.
     */
    public String packUrl;

    //分享红包标题
    public String sharePackTitle;

    //分享红包详情
    public String sharePackDetail;

    //分享的红包图
    public String sharePackPic;

    //分享红包弹窗title
    public String packWindowTitle;
    //分享红包弹窗图
    public String packWindowPic;

    //分享红包海报
    public String packSharePosterPic;
    //分享红包的金额
    private int packAmout;

    public int packSharePoster;

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCity() {
        return city;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Joins with single spaces and adds province only when TextUtils.isEmpty finds it neither null
     * nor empty: province "P", city "C", detail "D" gives "P C D", while province "" gives "C D".
     * A null city or detail is not skipped and prints as the text null. It reads detail, not
     * addressDetail.
     */
    public String getDetailAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17187, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!TextUtils.isEmpty(province)) {
            return province + " " + city + " " + detail;
        }
        return city + " " + detail;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getPackAmout() {
        return packAmout;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public String getProvince() {
        return province;
    }

    @Deprecated public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSharePackDetail() {
        return sharePackDetail;
    }

    public String getSharePackPic() {
        return sharePackPic;
    }

    public String getSharePackTitle() {
        return sharePackTitle;
    }

    public int getSuccess() {
        return success;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackAmout(int packAmout) {
        this.packAmout = packAmout;
    }

    public void setPackSharePoster(int packSharePoster) {
        this.packSharePoster = packSharePoster;
    }

    public void setPackSharePosterPic(String packSharePosterPic) {
        this.packSharePosterPic = packSharePosterPic;
    }

    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    public void setPackWindowPic(String packWindowPic) {
        this.packWindowPic = packWindowPic;
    }

    public void setPackWindowTitle(String packWindowTitle) {
        this.packWindowTitle = packWindowTitle;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Still writes the deprecated field, so a value set here is what getRedirectUrl returns.
     */
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSharePackDetail(String sharePackDetail) {
        this.sharePackDetail = sharePackDetail;
    }

    public void setSharePackPic(String sharePackPic) {
        this.sharePackPic = sharePackPic;
    }

    public void setSharePackTitle(String sharePackTitle) {
        this.sharePackTitle = sharePackTitle;
    }

    /**
     * Stores the flag as given; nothing here limits it to 1 or 0.
     */
    public void setSuccess(int success) {
        this.success = success;
    }
}
