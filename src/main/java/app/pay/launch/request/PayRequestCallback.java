/*
 * Turns the outcome of a network request into one notifyPayResult call on the DefaultIPayImpl
 * passed in at construction. Transport errors and server-side failures both report failure with a
 * message, and use the fixed default text when the error carries none. Success reports the decoded
 * state object with an empty message. Each handler first checks PatchProxy, and a loaded patch
 * skips the notification.
 */
package app.pay.launch.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.pay.interf.paymethod.DefaultIPayImpl;
import com.ralsavex.zennolio.pay.vo.PayInfoStateVo;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

/**
 * @Description: 支付请求的回调, 回调到当前的接口
 **/
public class PayRequestCallback implements IReqWithEntityCaller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every notification; final and set once by the constructor.
     */
    public final DefaultIPayImpl payImpl;

    public PayRequestCallback(DefaultIPayImpl iPayImpl) {
        this.payImpl = iPayImpl;
    }

    @Override // com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller
    public void onError(ReqError reqError, IRequestEntity iRequestEntity) {
        if (PatchProxy.proxy(new Object[]{reqError, iRequestEntity}, this, changeQuickRedirect, false, 17147, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Falls back to the default text when reqError is null or its message is null or empty.
        String errorMsg = "服务端错误，请稍后重试";
        if (reqError != null && !TextUtils.isEmpty(reqError.getMessage())) {
            errorMsg = reqError.getMessage();
        }
        DefaultIPayImpl.notifyPayResult(this.payImpl, null, false, errorMsg);
    }

    @Override // com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller
    public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity iRequestEntity) {
        if (PatchProxy.proxy(new Object[]{responseErrorEntity, iRequestEntity}, this, changeQuickRedirect, false, 17146, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        String errorMsg = "服务端错误，请稍后重试";
        // Same fallback as onError, applied to the server's error message instead of the transport
        // error.
        if (responseErrorEntity != null && !TextUtils.isEmpty(responseErrorEntity.getRespErrorMsg())) {
            errorMsg = responseErrorEntity.getRespErrorMsg();
        }
        DefaultIPayImpl.notifyPayResult(this.payImpl, null, false, errorMsg);
    }

    @Override // com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller
    public void onSuccess(@Nullable Object result, IRequestEntity iRequestEntity) {
        if (PatchProxy.proxy(new Object[]{result, iRequestEntity}, this, changeQuickRedirect, false, 17148, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the response decodes to PayInfoStateVo; any other type throws
        // ClassCastException, while a null result still goes through and is reported as success
        // with a null state.
        handleSuccess((PayInfoStateVo) result, iRequestEntity);
    }


    private void handleSuccess(PayInfoStateVo payInfoStateVo, IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{payInfoStateVo, requestEntity}, this, changeQuickRedirect, false, 17145, new Class[]{PayInfoStateVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty message marks success, as opposed to the error text passed on failure.
        DefaultIPayImpl.notifyPayResult(this.payImpl, payInfoStateVo, true, "");
    }
}
