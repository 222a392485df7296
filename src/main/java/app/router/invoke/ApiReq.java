/*
 * Describes one routed call by module, controller and action, plus a Bundle of parameters. isValid
 * gates dispatch in ApiInvoker, and getActionId joins the three parts into a URL-style id used in
 * log lines. sendResult delivers a value back: it serializes the value to JSON on the worker pool
 * and passes an ApiResult to ApiRouter. A serialization failure becomes a code 3 result instead.
 */
package app.router.invoke;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.analytics.AppUtils;
import app.api2.ApiCallback;
import app.api2.ApiRouter;
import app.router.util.JsonUtil;
import app.router.util.ThreadPoolManager;
import app.router.util.UrlUtil;
import app.log.Logger2;

@Deprecated
public class ApiReq {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * First of the three parts that make up the action id; isValid requires module, controller and
     * action to be non-empty.
     */
    public String module;

    public String controller;

    public String action;

    /**
     * Logged by ApiInvoker before the call; toString prints the Bundle as is.
     */
    public Bundle params;

    public ApiCallback result;

    /**
     * When true, an error from the reflective handler call is sent back as a code 1 ApiResult;
     * when false (the default), it is only logged.
     */
    public boolean notifyOnError=false;

    public static boolean isValid(ApiReq req) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{req},null, changeQuickRedirect,true,28264,new Class[] {ApiReq.class},Boolean.TYPE);
        if(proxyResult.isSupported) {

            return((Boolean)proxyResult.result).booleanValue();
        }
        // TextUtils.isEmpty treats null and "" alike, so either value in any of the three parts
        // rejects the request.
        if (req == null || TextUtils.isEmpty(req.module) || TextUtils.isEmpty(req.controller) || TextUtils.isEmpty(req.action)) {
            Logger2.logFormat(30, "API ROUTER: apiReq is invalid, apiReq:%s", req);

            return false;
        }

        return true;
    }

    /**
     * Returns at once; the result reaches ApiRouter later from a worker thread. If the worker pool
     * is shut down, the value is silently dropped.
     */
    public void sendResult(final Object obj) {
        if(PatchProxy.proxy(new Object[]{obj},this, changeQuickRedirect,false,28265,new Class[] {Object.class},Void.TYPE).isSupported) {

            return;
        }
        ThreadPoolManager.getInstance().executeInBackground(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,28267,new Class[] {},Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                try {
                    // A null value is passed on as null data rather than serialized.
                    String gson = obj != null ? JsonUtil.gson.toJson(obj) : null;
                    ApiRouter instance = ApiRouter.getInstance();
                    ApiResult obtain = ApiResult.obtain();
                    obtain.request = ApiReq.this;
                    obtain.code = 0;
                    obtain.message = null;
                    obtain.data = gson;
                    instance.onResult(obtain);
                } catch (Exception e) {
                    // Any Exception from serialization or from onResult on the success path lands
                    // here, so an onResult that throws is followed by this second, code 3 result.
                    ApiRouter instance2 = ApiRouter.getInstance();
                    ApiResult apiRes = ApiResult.obtain();
                    apiRes.request = ApiReq.this;
                    apiRes.code = 3;
                    apiRes.message = AppUtils.newBuilderFromString("api result encode error, message:").append(e.getMessage()).toString();
                    apiRes.data = null;
                    instance2.onResult(apiRes);
                    Logger2.logThrowable(30, "API ROUTER: api result encode error, actionId:" + ApiReq.this.getActionId(), e);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    public String getActionId() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,28263,new Class[] {},String.class);
        if(proxyResult.isSupported) {

            return(String)proxyResult.result;
        }

        return UrlUtil.buildUrl(module, controller, action);
    }

    @NonNull
    public String toString() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,28266,new Class[] {},String.class);
        if(proxyResult.isSupported) {

            return(String)proxyResult.result;
        }

		// Produces text of the form ApiReq{module='m', controller='c', action='a', params=...},
		// with the three parts quoted and params appended as is.
		StringBuilder sb = AppUtils.newBuilderFromString("ApiReq{module='");
        AppUtils.appendStringCharString(sb, module, '\'', ", controller='");
        AppUtils.appendStringCharString(sb, controller, '\'', ", action='");
        AppUtils.appendStringCharString(sb, action, '\'', ", params=");

        return sb.append(params).append('}').toString();
    }

}
