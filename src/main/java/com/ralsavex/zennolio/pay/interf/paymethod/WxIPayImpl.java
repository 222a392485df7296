/*
 * Pays through the WeChat app. startPay rejects null pay data, keeps the listener and pay data,
 * and registers on the event bus. It then copies the pay data into a WeChat PayReq and sends it.
 * The answer comes back as a PayResultHolder event: onEventMainThread leaves the bus and, when
 * WeChat reports success, asks the server for the pay state with PayInfoRequest. The anonymous
 * callback turns each server outcome into a notifyPayResult call, while a WeChat failure skips the
 * server and goes straight to the listener.
 */
package com.ralsavex.zennolio.pay.interf.paymethod;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.net.request.EventBusHelper;
import app.pay.callback.PayResultHolder;
import app.pay.launch.PayLauncher;
import app.pay.launch.PayResultListener;
import app.pay.request.PayInfoRequest;
import app.pay.wechat.WeChatApiHolder;
import app.common.hero.payext.PayExtDataBuilder;
import app.toast.CustomToast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ralsavex.zennolio.pay.vo.PayDataVo;
import com.ralsavex.zennolio.pay.vo.PayInfoStateVo;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过微信充钱的处理逻辑
 */
public class WxIPayImpl implements PayLauncher {
    /**
     * Robust patch hook; while it is null every PatchProxy check reports unsupported and the
     * normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both fields are set in startPay before registering, and onEventMainThread reads payData to
     * fill in the server query.
     */
    public PayDataVo payData;
    public PayResultListener listener;

    /**
     * Unlike the web launcher, this does not touch the event bus, because onEventMainThread has
     * already unregistered before the query is sent.
     */
    public static void notifyPayResult(WxIPayImpl impl, PayInfoStateVo vo, boolean success, String msg) {
        if (PatchProxy.proxy(new Object[]{impl, vo, new Byte(success ? (byte) 1 : (byte) 0), msg}, null, changeQuickRedirect, true, 17156, new Class[]{WxIPayImpl.class, PayInfoStateVo.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{vo, new Byte(success ? (byte) 1 : (byte) 0), msg}, impl, changeQuickRedirect, false, 17153, new Class[]{PayInfoStateVo.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            PayResultListener listener = impl.listener;
            if (listener != null) {
                // On success vo goes to the listener; on failure only msg does, and callers pass a
                // null vo there.
                if (success) {
                    listener.onPayResult(vo);
                } else {
                    listener.onPayFailed(msg);
                }
            }
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultHolder resultHolder) {
        if (PatchProxy.proxy(new Object[]{resultHolder}, this, changeQuickRedirect, false, 17152, new Class[]{PayResultHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // resultHolder.resp must be non-null, since errCode is read from it without a check.
        BaseResp resp = resultHolder.resp;
        // Unregistering before the code is inspected means a single WeChat result ends the
        // subscription, whatever its outcome.
        EventBusHelper.unregister(this);
        // In the WeChat SDK, errCode 0 means success; only then is the server asked for the pay
        // state.
        if (resp.errCode == 0) {
            PayInfoRequest addReqParamInfo = FormRequestEntity.get().addReqParamInfo(PayInfoRequest.class);
            PayDataVo payDataVo = this.payData;
            // The empty string is the default for both ids, so with payData null the request goes
            // out with payId "" and mchId "".
            String mchId = "";
            PayInfoRequest payId = addReqParamInfo.setPayId(payDataVo == null ? mchId : payDataVo.getPayId());
            PayDataVo payDataVo2 = this.payData;
            if (payDataVo2 != null) {
                mchId = payDataVo2.getMchId();
            }
            // The request is sent with a null first argument and this anonymous callback; each of
            // its three outcomes ends in notifyPayResult.
            payId.setMchId(mchId).send(null, new IReqWithEntityCaller<PayInfoStateVo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(ReqError reqError, IRequestEntity iRequestEntity) {
                    if (!PatchProxy.proxy(new Object[]{reqError, iRequestEntity}, this, changeQuickRedirect, false, 17163, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                        String errorMessage = "服务端错误，请稍后重试";
                        // A null error, or one with an empty message, keeps the default text;
                        // otherwise the error's own message is passed on.
                        if (!(reqError == null || TextUtils.isEmpty(reqError.getMessage()))) {
                            errorMessage = reqError.getMessage();
                        }
                        WxIPayImpl.notifyPayResult(WxIPayImpl.this, null, false, errorMessage);
                    }
                }

                @Override
                public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity iRequestEntity) {
                    if (!PatchProxy.proxy(new Object[]{responseErrorEntity, iRequestEntity}, this, changeQuickRedirect, false, 17162, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                        String errorMessage = "服务端错误，请稍后重试";
                        // Same fallback as onError, but the text comes from the server's response
                        // error entity.
                        if (!(responseErrorEntity == null || TextUtils.isEmpty(responseErrorEntity.getRespErrorMsg()))) {
                            errorMessage = responseErrorEntity.getRespErrorMsg();
                        }
                        WxIPayImpl.notifyPayResult(WxIPayImpl.this, null, false, errorMessage);
                    }
                }

                @Override
                public void onSuccess(@Nullable PayInfoStateVo result, IRequestEntity iRequestEntity) {
                    if (PatchProxy.proxy(new Object[]{result, iRequestEntity}, this, changeQuickRedirect, false, 17164, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    PayInfoStateVo payInfoStateVo = result;
                    // This second patch check uses the typed parameter list. Only when neither
                    // check handles the call is the result reported as a success, even if it is
                    // null.
                    if (!PatchProxy.proxy(new Object[]{payInfoStateVo, iRequestEntity}, this, changeQuickRedirect, false, 17161, new Class[]{PayInfoStateVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
                        WxIPayImpl.notifyPayResult(WxIPayImpl.this, payInfoStateVo, true, "");
                    }
                }
            });
            return;
        }
        // Any non-zero code skips the server query and calls the no-argument onPayFailed; with no
        // listener, nothing is reported.
        PayResultListener payResultListener = this.listener;
        if (payResultListener != null) {
            payResultListener.onPayFailed();
        }
    }

    @Override
    public void startPay(Activity activity, PayDataVo payData, String extData, PayResultListener listener) {
        PayReq payReq;
        if (PatchProxy.proxy(new Object[]{activity, payData, extData, listener}, this, changeQuickRedirect, false, 17151, new Class[]{Activity.class, PayDataVo.class, String.class, PayResultListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null pay data stops here with a toast, before any field is set or the bus is joined, and
        // the listener is not called.
        if (payData == null) {
            CustomToast.makeText(activity, "支付参数错误", 3).showNow();
            return;
        }
        this.listener = listener;
        this.payData = payData;
        // Registering before sendReq means the result event can be delivered as soon as WeChat
        // answers.
        EventBusHelper.register(this);
        IWXAPI api = WeChatApiHolder.getWxApi();
        // A patch may build the whole PayReq; otherwise it is filled in field by field below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payData, extData}, this, changeQuickRedirect, false, 17154, new Class[]{PayDataVo.class, String.class}, PayReq.class);
        if (result.isSupported) {
            payReq = (PayReq) result.result;
        } else {
            payReq = new PayReq();
            // Each PayReq field is copied one to one from payData; packageValue takes the package
            // sign.
            payReq.appId = payData.getAppId();
            payReq.partnerId = payData.getPartnerId();
            payReq.prepayId = payData.getPrepayId();
            payReq.packageValue = payData.getPackageSign();
            payReq.nonceStr = payData.getNonceStr();
            payReq.timeStamp = payData.getTimeStamp();
            payReq.sign = payData.getSign();
            if (TextUtils.isEmpty(extData)) {
                // no ext data given: build the default one, only the pay type "0" is set
                payReq.extData = PayExtDataBuilder.buildExtData(null, null, null, null, null, null, null, "0", null, null);
            } else {
                // Non-empty extData from the caller is passed to WeChat unchanged.
                payReq.extData = extData;
            }
        }
        // sendReq returning false means WeChat could not be opened; a toast is shown, this object
        // leaves the event bus and the listener hears of the failure.
        if (!api.sendReq(payReq)) {
            CustomToast.makeText(activity, "调起微信失败了", 3).showNow();
            EventBusHelper.unregister(this);
            if (listener != null) {
                listener.onPayFailed();
            }
        }
    }

}
