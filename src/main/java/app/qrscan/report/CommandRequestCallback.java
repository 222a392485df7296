/*
 * Adapts a network request's outcome to a ResultCallback, turning every failure into one localized
 * network-error message. Transport errors in onError, server failures in onFail and a successful
 * response with a null entity all deliver the same dialog_zzcommand_network_error string, while a
 * non-null entity is passed on as a JudgeContentVo. The three outcome methods are annotated with
 * RunWorkThread(isMainThread = true), and each does nothing when callback is null.
 */
package app.qrscan.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.uilib.zzcommand.JudgeContentVo;
import com.ralsavex.util.interf.RunWorkThread;

import app.service.adapter.ServiceRegistry;

public class CommandRequestCallback implements IReqWithEntityCaller {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; every outcome path checks it and then skips delivery.
     */
    public final ResultCallback callback;

    public CommandRequestCallback(JudgeUrlDefiner judgeRequest, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    @RunWorkThread(isMainThread = true)
    public void onError(ReqError reqError, IRequestEntity iRequestEntity) {
        if (PatchProxy.proxy(new Object[]{reqError, iRequestEntity}, this, changeQuickRedirect, false, 31839, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onError(ServiceRegistry.getBaseService().getAppContext().getString(ResStrings.dialog_zzcommand_network_error));
        }
    }

    @Override
    @RunWorkThread(isMainThread = true)
    public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity iRequestEntity) {
        if (PatchProxy.proxy(new Object[]{responseErrorEntity, iRequestEntity}, this, changeQuickRedirect, false, 31838, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onError(ServiceRegistry.getBaseService().getAppContext().getString(ResStrings.dialog_zzcommand_network_error));
        }
    }

    @Override
    @RunWorkThread(isMainThread = true)
    public void onSuccess(Object entity, IRequestEntity iRequestEntity) {
        if (PatchProxy.proxy(new Object[]{entity, iRequestEntity}, this, changeQuickRedirect, false, 31840, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Casts the generic entity to JudgeContentVo and routes to the private overload; a null
        // entity passes the cast and is handled there.
        onSuccess((JudgeContentVo) entity, iRequestEntity);
    }

    private void onSuccess(JudgeContentVo entity, IRequestEntity iRequestEntity) {
        if (PatchProxy.proxy(new Object[]{entity, iRequestEntity}, this, changeQuickRedirect, false, 31837, new Class[]{JudgeContentVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            // A null body is reported like a network failure, so callers receive onError instead
            // of onSuccess(null).
            if (entity != null) {
                callback.onSuccess(entity);
            } else {
                callback.onError(ServiceRegistry.getBaseService().getAppContext().getString(ResStrings.dialog_zzcommand_network_error));
            }
        }
    }
}
