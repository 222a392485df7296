/*
 * Describes one selectable payment method: id, title, tag, content text, icon, a recommendation
 * text and picture, a discounted amount, an alert tracking id and a price colour, plus two flags
 * for instalments and a native mobile payment route. The recommendation accessors use different
 * names from their fields. Each boolean query first offers itself to PatchProxy, whose supporting
 * patch overrides the computed answer.
 */
package com.ralsavex.zennolio.pay.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.config.callback.StringUtils;

@Keep
public class PayWayVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String payTypeId;
    private String payTypeTitle;
    private String payTypeTag;
    private String payTypeContent;
    private String payTypeIcon;
    private String payRightDes;

    private String payRightPic;
    private int discountPrice;//优惠后的金额
    private String payAlertId;//支付方式对应的提示语埋点id
    private String payColor; //卖家端价格颜色


    //是否需要分期
    private String needStage;

    /**
     * needStage and nativeMPay have no setters in this class, so here they are only read; each
     * query compares its field to the string "1".
     */
    private String nativeMPay;

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getPayAlertId() {
        return payAlertId;
    }

    public String getPayColor() {
        return payColor;
    }

    /**
     * Returns payRightDes: getPayTypeComment and setPayTypeComment pair with that field, and the
     * icon accessors pair with payRightPic, so the names differ from the stored fields.
     */
    public String getPayTypeComment() {
        return payRightDes;
    }

    public String getPayTypeCommentIcon() {
        return payRightPic;
    }

    public String getPayTypeContent() {
        return payTypeContent;
    }

    public String getPayTypeIcon() {
        return payTypeIcon;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public String getPayTypeTag() {
        return payTypeTag;
    }

    public String getPayTypeTitle() {
        return payTypeTitle;
    }

    // 是否有推荐理由
    public boolean hasRecommend() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17188, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True for any recommendation text that StringUtils.isNullOrEmpty does not reject, read
        // from the same field getPayTypeComment returns.
        return !StringUtils.isNullOrEmpty(payRightDes);
    }

    // 是否有推荐理由图标
    public boolean hasRecommendIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17189, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !StringUtils.isNullOrEmpty(payRightPic);
    }

    public boolean isMPay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17190, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Exact match on "1": "1" gives true; null, "0", "true" or " 1" give false, and a null
        // field does not throw because equals is called on the literal.
        return "1".equals(nativeMPay);
    }

    public boolean needInstalment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17191, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same rule as isMPay applied to needStage, so instalments apply only for the exact text
        // "1".
        return "1".equals(needStage);
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPayAlertId(String payAlertId) {
        this.payAlertId = payAlertId;
    }

    public void setPayColor(String payColor) {
        this.payColor = payColor;
    }

    public void setPayTypeComment(String payTypeComment) {
        this.payRightDes = payTypeComment;
    }

    public void setPayTypeCommentIcon(String payTypeCommentIcon) {
        this.payRightPic = payTypeCommentIcon;
    }

    public void setPayTypeContent(String payTypeContent) {
        this.payTypeContent = payTypeContent;
    }

    public void setPayTypeIcon(String payTypeIcon) {
        this.payTypeIcon = payTypeIcon;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPayTypeTag(String payTypeTag) {
        this.payTypeTag = payTypeTag;
    }

    public void setPayTypeTitle(String payTypeTitle) {
        this.payTypeTitle = payTypeTitle;
    }
}
