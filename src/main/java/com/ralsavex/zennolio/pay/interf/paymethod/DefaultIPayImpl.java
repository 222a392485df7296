/*
 * Pays through a web page that submits a payment form built by the server. startPay stores the
 * activity, pay data and listener in the public fields. When the form is present, it registers on
 * the event bus and routes to the core web page with the form; otherwise it only shows an error
 * toast. notifyPayResult is the closing step: it leaves the event bus, clears the activity's busy
 * flag and passes success or failure to the listener. Each method first lets the Robust patch hook
 * take the call.
 */
package com.ralsavex.zennolio.pay.interf.paymethod;

import android.app.Activity;

import androidx.annotation.Keep;

import app.net.request.EventBusHelper;
import app.config.callback.StringUtils;
import app.pay.callback.PayCallbackBase;
import app.pay.launch.PayLauncher;
import app.pay.launch.PayResultListener;
import app.pay.launch.request.PayRequestCallback;
import app.pay.request.PayInfoRequest;
import app.router2.RouteDispatcher;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.pay.vo.PayDataVo;
import com.ralsavex.zennolio.pay.vo.PayInfoStateVo;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.zzrouter.vo.RouteBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过h5(浏览器)方式来处理的支付逻辑
 */
public class DefaultIPayImpl implements PayLauncher {
    /**
     * Robust patch hook; while it is null every PatchProxy check reports unsupported and the
     * normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All three fields are set by startPay and read by notifyPayResult, which tolerates any of
     * them still being null.
     */
    public Activity activity;
    public PayDataVo payData;
    public PayResultListener listener;

    /**
     * Static entry point for closing the payment from outside. It runs two patch checks, one for
     * the static form and one for the instance form, before doing the work.
     */
    public static void notifyPayResult(DefaultIPayImpl impl, PayInfoStateVo vo, boolean success, String msg) {
        if (PatchProxy.proxy(new Object[]{impl, vo, new Byte(success ? (byte) 1 : (byte) 0), msg}, null, changeQuickRedirect, true, 17140, new Class[]{DefaultIPayImpl.class, PayInfoStateVo.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{vo, new Byte(success ? (byte) 1 : (byte) 0), msg}, impl, changeQuickRedirect, false, 17138, new Class[]{PayInfoStateVo.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            // Unregistering first means no further events reach this object once the outcome is
            // known.
            EventBusHelper.unregister(impl);
            Activity activity = impl.activity;
            // Only a BaseActivity has a busy flag; other activities are skipped, and a null
            // activity is tolerated.
            if (activity != null && (activity instanceof BaseActivity)) {
                ((BaseActivity) activity).setOnBusy(false);
            }
            PayResultListener listener = impl.listener;
            if (listener != null) {
                // The success flag picks the branch: true passes vo, false passes only msg, so vo
                // may be null on failure.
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
    public void onEventMainThread(PayCallbackBase event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17136, new Class[]{PayCallbackBase.class}, Void.TYPE).isSupported) {
            return;
        }
        // equals(null) never holds, so the block below does not run
        if (this.toString().equals(null)) {
            EventBusHelper.unregister(this);
            Activity activity = this.activity;
            if (activity != null && (activity instanceof BaseActivity)) {
                ((BaseActivity) activity).setOnBusy(true);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17137, new Class[0], Void.TYPE).isSupported) {
                StringUtils.isNotBlank(null);
                StringUtils.isNotBlank(null);
                String payId = null;
                String mchId = null;
                PayDataVo payDataVo = this.payData;
                if (payDataVo != null) {
                    payId = payDataVo.getPayId();
                    mchId = this.payData.getMchId();
                }
                FormRequestEntity.get().addReqParamInfo(PayInfoRequest.class).setPayId(payId).setMchId(mchId).send(null, new PayRequestCallback(this));
            }
        }
    }

    @Override
    public void startPay(Activity activity, PayDataVo payData, String extData, PayResultListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, payData, extData, listener}, this, changeQuickRedirect, false, 17135, new Class[]{Activity.class, PayDataVo.class, String.class, PayResultListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fields are set before the form check, so they are replaced even when the form turns
        // out to be missing.
        this.activity = activity;
        this.payData = payData;
        this.listener = listener;
        // payData must not be null, because getForm() is called on it directly; a blank form
        // counts as missing.
        if (StringUtils.isNotBlank(payData.getForm())) { //获取到了后台支付表单
            // Registering before the jump means this object already receives PayCallbackBase
            // events while the web page is open.
            EventBusHelper.register(this);
            RouteBus routeBus = RouteDispatcher.newBus();
            routeBus.group = "core";
            routeBus.page = "web";
            routeBus.action = "jump";
            // The form and this class's name string travel as extras to the web page, and the jump
            // starts from the given activity.
            routeBus.putString("url", "https://m.shop.example?isGoBack=1").putString("webPayForm", payData.getForm()).putString("needConfirmPay", DefaultIPayImpl.class.toString()).jumpFromContext(activity);
        } else {
            // In this branch nothing is registered and the listener is never told of the failure.
            ToastUtils.makeAppText("支付数据错误", ToastStyle.redStyle).showNow();
        }
    }
}
