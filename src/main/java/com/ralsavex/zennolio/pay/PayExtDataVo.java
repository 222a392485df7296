/*
 * Serializable value object that carries the order, item, buyer, amount and source-page data of
 * one payment, so it can be handed between screens as a whole. Every field is a string reached
 * through a plain getter and setter. payType and orderCategory start as "0", and the constants
 * name the pay types and source pages. Only getFirstGoodsPicUrl computes anything: it turns the
 * stored picture string into URLs and returns the first one.
 */
package com.ralsavex.zennolio.pay;

import android.text.TextUtils;

import app.util2.ImageUrlUtils;
import app.base.util.ServiceRegistry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class PayExtDataVo implements Serializable {
    private String orderId;
    private String cateId;
    private String infoId;
    private String infoPic;
    private String payId;
    private String totalMoney;
    private String totalMoney_f;
    private String buyerName;
    private String buyerPhone;
    private String buyerAddress;
    /**
     * Meant to hold one of the FROM_ constants below, but the setter accepts any string.
     */
    private String fromWhere; //来源页
    /**
     * Starts as "0", the same value as ORDER_PAY, so an object whose type is never set counts as
     * an order payment.
     */
    private String payType = "0";
    private String infoTitle;
    private String infoDesc;
    /**
     * Also starts as "0"; no constant in this class names its values.
     */
    private String orderCategory = "0";
    /**
     * Fixed so that serialized instances stay readable after the class changes, as long as this
     * value stays the same.
     */
    private static final long serialVersionUID = -7576954437811573678L;
    private String token;

    /**
     * Robust patch hook read by PatchProxy in getFirstGoodsPicUrl; while no patch is installed the
     * call falls through to the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values for payType; setPayType accepts any string, so these only name the values and do not
     * check them.
     */
    public static final String AUTH_PAY = "1";
    public static final String AUCTION_PAY = "2";
    public static final String ORDER_PAY = "0";


    /**
     * Values for fromWhere, each naming the page that started the payment.
     */
    public static final String FROM_GOODS_DETAIL = "FROM_GOODS_DETAIL";
    public static final String FROM_ORDER_DETAIL = "FROM_ORDER_DETAIL";
    public static final String FROM_MY_BUYED = "FROM_MY_BUYED";
    public static final String FROM_ORDER_CONFIRM = "FROM_ORDER_CONFIRM";

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getCateId() {
        return cateId;
    }

    /**
     * 获得解析后的首张图片的url
     *
     * @return 第一张图片的网址
     */
    public String getFirstGoodsPicUrl() {
        // A loaded patch may supply the result and skip the rest of the method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17114, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null or empty infoPic yields an empty string rather than null, so callers can use the
        // result without a null check.
        if (TextUtils.isEmpty(this.infoPic)) {
            return "";
        }
        String mainPics = this.infoPic;
        // The raw picture string goes to ImageUrlUtils, which returns the parsed URL list; 640 is
        // passed through unchanged.
        List<String> picList = ImageUrlUtils.imageSrc2UrlList(mainPics, 640);
        // A null or empty list also yields ""; otherwise the first parsed URL wins, so three
        // stored pictures give the URL of the first.
        if (ServiceRegistry.listUtil.isListEmpty(picList)) {
            return "";
        }
        return picList.get(0);
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public String getInfoDesc() {
        return infoDesc;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoPic() {
        return infoPic;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayId() {
        return payId;
    }

    public String getPayType() {
        return payType;
    }

    public String getToken() {
        return token;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalMoney_f() {
        return totalMoney_f;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setInfoDesc(String infoDesc) {
        this.infoDesc = infoDesc;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoPic(String infoPic) {
        this.infoPic = infoPic;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalMoney_f(String totalMoney_f) {
        this.totalMoney_f = totalMoney_f;
    }
}
