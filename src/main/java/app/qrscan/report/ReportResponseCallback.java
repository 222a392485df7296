/*
 * Adapts network outcomes to a ResultCallback: a success becomes onSuccess(null), while a failure
 * response and a request error both become onError with the localized retry message. Each handler
 * does nothing when the callback is null or a patch takes the call.
 */
package app.qrscan.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.util.interf.RunWorkThread;

import app.service.adapter.ServiceRegistry;

public class ReportResponseCallback implements IReqWithEntityCaller<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null, and each handler checks it before use; being a raw type, it accepts
     * onSuccess(null) whatever result type the caller declared.
     */
    public final ResultCallback callback;

    /**
     * The definer argument is not kept; only the callback is stored.
     */
    public ReportResponseCallback(ReportRequestDefiner definer, ResultCallback callback) {
        this.callback = callback;
    }
    
    @RunWorkThread(isMainThread = true)
    @Override
    public void onSuccess(Object vo, IRequestEntity requestEntity) {
        // When a patch handles the call, the empty branch skips the callback entirely.
        if (PatchProxy.proxy(new Object[]{vo, requestEntity}, this, changeQuickRedirect, false, 31868, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
        }
        else if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @RunWorkThread(isMainThread = true)
    @Override
    public void onFail(ResponseErrorEntity errorEntity, IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{errorEntity, requestEntity}, this, changeQuickRedirect, false, 31869, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
        }
        else if (callback != null) {
            // The contents of errorEntity are not passed on; the caller gets the retry string read
            // through the application context.
            callback.onError(ServiceRegistry.getBaseService().getContext().getString(ResStrings.network_error_please_retry));
        }
    }

    @RunWorkThread(isMainThread = true)
    @Override
    public void onError(ReqError reqError, IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{reqError, requestEntity}, this, changeQuickRedirect, false, 31870, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
        }
        else if (callback != null) {
            // Gives the same message as onFail, so callers cannot tell a failure response from a
            // request error.
            callback.onError(ServiceRegistry.getBaseService().getContext().getString(ResStrings.network_error_please_retry));
        }
    }
}
