/*
 * Represents one API request sent through the registry. start stores a callback, marks the action
 * started and hands it to one invoker; dispatch hands it to every invoker registered for its
 * action id. Both skip the lookup when a PatchProxy patch takes over or the action fails
 * ApiReq.isValid, and do nothing when no invoker is registered. Responses return through
 * ApiRouter.onResult, which reads the callback stored here.
 */
package app.api2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import app.router.invoke.ApiInvoker;
import app.router.invoke.ApiReq;
import app.router.registry.ApiRegistry;
import app.analytics.AppUtils;

@Deprecated
public class ApiAction extends ApiReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by start; a new action from createAction is unstarted.
     */
    public boolean started;

    public ApiAction() {
    }

    public void start(ApiCallback result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28248, new Class[]{ApiCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assigned before any invoker runs so that ApiRouter.onResult, which reads the callback
        // back as apiReq.result, finds it.
        this.result = result;
        this.started = true;
        ApiRouter router = ApiRouter.getInstance();
        // only the last registered invoker handles a started action
        if (!PatchProxy.proxy(new Object[]{this}, router, ApiRouter.changeQuickRedirect, false, 28254, new Class[]{ApiAction.class}, Void.TYPE)
          .isSupported && ApiReq.isValid(this)) {
            List<ApiInvoker> invokerList = ApiRegistry.getInstance().getApis(getActionId());
            if (invokerList != null && !invokerList.isEmpty()) {
                ((ApiInvoker) AppUtils.getListItemBackward(invokerList, 1)).invoke(this);
            }
        }
    }

    /**
     * Unlike start, this sets neither started nor a callback, so a response reaches whatever
     * callback the action already holds; invokers run in list order.
     */
    public void dispatch() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28249, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ApiRouter router = ApiRouter.getInstance();
        if (!PatchProxy.proxy(new Object[]{this}, router, ApiRouter.changeQuickRedirect, false, 28255, new Class[]{ApiAction.class}, Void.TYPE)
          .isSupported && ApiReq.isValid(this)) {
            List<ApiInvoker> invokerList = ApiRegistry.getInstance().getApis(getActionId());
            if (invokerList != null && !invokerList.isEmpty()) {
                for (ApiInvoker apiInvoker : invokerList) {
                    apiInvoker.invoke(this);
                }
            }
        }
    }
}
