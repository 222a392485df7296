/*
 * Defines the request that queries a payment's state. The two setters add mchId and payId form
 * fields to the inherited entity, and url names the endpoint. The setters return this, so calls
 * can chain before the request is sent.
 */
package app.pay.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.analytics.AppUtils;
import app.dialog.promotion.ApiConstants;

/**
 * @Description: 查询订单请求的状态
 **/
public class PayInfoRequest extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayInfoRequest setMchId(String mchId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mchId}, this, changeQuickRedirect, false, 17177, new Class[]{String.class}, PayInfoRequest.class);
        if (proxyResult.isSupported) {
            return (PayInfoRequest) proxyResult.result;
        }
        // When the inherited entity is null the field is dropped without notice and the method
        // still returns this.
        FormRequestEntity formRequestEntity = this.entity;
        if (formRequestEntity != null) {
            formRequestEntity.addBody("mchId", mchId);
        }
        return this;
    }

    public PayInfoRequest setPayId(String payId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payId}, this, changeQuickRedirect, false, 17178, new Class[]{String.class}, PayInfoRequest.class);
        if (proxyResult.isSupported) {
            return (PayInfoRequest) proxyResult.result;
        }
        // Same null handling as setMchId, so a missing entity also drops payId.
        FormRequestEntity formRequestEntity = this.entity;
        if (formRequestEntity != null) {
            formRequestEntity.addBody("payId", payId);
        }
        return this;
    }


    @Override
    public String url() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17176, new Class[0], String.class);
        // Joins PAY_SERVER_URL with the queryPayInfo path through AppUtils.appendTwoStrings,
        // starting from a fresh builder on each call.
        return proxy.isSupported ? (String) proxy.result : AppUtils.appendTwoStrings(new StringBuilder(), ApiConstants.PAY_SERVER_URL, "queryPayInfo");
    }
}
