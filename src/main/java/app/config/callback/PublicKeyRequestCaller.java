/*
 * Handles the three outcomes of the public-key request. On a network error or server failure it
 * clears the busy state of the top activity, when that activity is a BaseActivity, and shows a red
 * toast. On success it passes the key to the PublicKeyListener given at construction, or shows an
 * error toast when no listener was given.
 */
package app.config.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.vo.PublicKeyVo;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import app.login.provider.PublicKeyListener;
import app.service.adapter.AppContext;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

/**
 * 获取publicKey请求的回调
 */
public class PublicKeyRequestCaller implements IReqWithEntityCaller<PublicKeyVo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; onSuccess then shows an error toast instead of forwarding.
     */
    public final PublicKeyListener callback;

    public PublicKeyRequestCaller(final PublicKeyListener callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ReqError error, IRequestEntity entity) {
        if (PatchProxy.proxy(new Object[]{error, entity}, this, changeQuickRedirect, false, 18984, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a BaseActivity has a busy state to clear; any other top activity is left alone.
        if (AppContext.getBaseService().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) AppContext.getBaseService().getTopActivity()).setOnBusy(false);
        }
        // Shown for transport-level errors, where there is no server message.
        ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.redStyle).show();
    }

    @Override
    public void onFail(ResponseErrorEntity responseError, IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{responseError, requestEntity}, this, changeQuickRedirect, false, 18983, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (AppContext.getBaseService().getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) AppContext.getBaseService().getTopActivity()).setOnBusy(false);
        }
        // Uses the server's message when an error body exists, otherwise a generic server-error
        // text.
        ToastUtils.makeAppText(responseError == null ? "服务端错误，请稍后重试" : responseError.getRespErrorMsg(), ToastStyle.redStyle).show();
    }

    @Override
    public void onSuccess(PublicKeyVo data, IRequestEntity entity) {
        // The first check matches the generic Object-typed entry and the second the
        // PublicKeyVo-typed one; a patch on either ends the call.
        if (PatchProxy.proxy(new Object[]{data, entity}, this, changeQuickRedirect, false, 18985, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        PublicKeyVo vo = data;
        if (PatchProxy.proxy(new Object[]{vo, entity}, this, changeQuickRedirect, false, 18982, new Class[]{PublicKeyVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null key is still forwarded and left to the listener; PublicKeyResultHandler drops it.
        if (callback != null) {
            callback.onPublicKey(vo);
        } else {
            ToastUtils.makeAppText("服务器数据错误，请重试", ToastStyle.redStyle).show();
        }
    }
}
