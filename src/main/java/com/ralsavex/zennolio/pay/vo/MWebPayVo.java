/*
 * Holds two values from a payment response, an alert for a failed order creation and a redirect
 * address, each set and read through plain accessors with no checks or defaults, so either may be
 * null until set.
 */
package com.ralsavex.zennolio.pay.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.baselib.module.order.OrderDetailBtnVo;

@Keep
public class MWebPayVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderDetailBtnVo createOrderAlertInfo;
    private String redirectUrl;

    public OrderDetailBtnVo getCreateOrderAlertInfo() {
        return createOrderAlertInfo;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setCreateOrderAlertInfo(OrderDetailBtnVo createOrderAlertInfo) {
        this.createOrderAlertInfo = createOrderAlertInfo;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
