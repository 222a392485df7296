/*
 * Binds a target object and a reflective Method to a threading mode, and runs that method with an
 * ApiReq when invoked. invoke validates the request, wraps the call in a Runnable and hands it to
 * the worker pool when async is true, or posts it to the main thread otherwise. An error thrown by
 * the reflective call is logged and, if the request sets notifyOnError, reported through ApiRouter
 * as an ApiResult with code 1. ApiRegistry relies on equals to skip registering the same invoker
 * twice.
 */
package app.router.invoke;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.analytics.AppUtils;
import app.api2.ApiRouter;
import app.router.util.ThreadPoolManager;
import app.log.Logger2;

import java.lang.reflect.Method;

public class ApiInvoker {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Target object the method is called on; equals compares it by identity, not by its own
     * equals.
     */
    public Object invoke;

    /**
     * Called with the ApiReq as its only argument, so it must take a single parameter that accepts
     * an ApiReq.
     */
    public Method method;

    /**
     * True runs the call on the background worker pool; false posts it to the main thread.
     */
    public boolean async;

    public void invoke(final ApiReq apiReq) {
        // When a patch handles this call, it replaces the whole body, including validation and
        // scheduling; the same check opens every method in these files.
        if(PatchProxy.proxy(new Object[]{apiReq},this, changeQuickRedirect,false,28258,new Class[] {ApiReq.class},Void.TYPE).isSupported) {

            return;
        }
        // Requests missing module, controller or action are dropped here; isValid logs the
        // warning.
        if (!ApiReq.isValid(apiReq)) {

            return;
        }
        final Runnable task = new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public void run() {
                // The pre and post hooks bracket every exit of run, so the early return below also
                // calls the post hook.
                NBSRunnableInstrumentation.preRunMethod(this);
                if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,28262,new Class[] {},Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                ApiInvoker invoker = ApiInvoker.this;
                ApiReq req = apiReq;
                if(!PatchProxy.proxy(new Object[]{invoker,req},null, ApiInvoker.changeQuickRedirect,true,28261,new Class[] {ApiInvoker.class,ApiReq.class},Void.TYPE).isSupported) {
                    if(!PatchProxy.proxy(new Object[]{req},invoker, ApiInvoker.changeQuickRedirect,false,28259,new Class[] {ApiReq.class},Void.TYPE).isSupported) {
                        Logger2.logFormat(20, "API ROUTER: api invoke actionId=%s params=%s", req.getActionId(), req.params);
                        try {
                            // Lets non-public handler methods be called; without it they would
                            // throw IllegalAccessException and land in the catch.
                            invoker.method.setAccessible(true);
                            invoker.method.invoke(invoker.invoke, req);
                        } catch (Throwable e) {
                            // Catching Throwable also covers InvocationTargetException wrapping
                            // whatever the handler threw, so a handler failure never escapes the
                            // task; the caller hears of it only when notifyOnError is set.
                            if (req.notifyOnError) {
                                ApiRouter instance = ApiRouter.getInstance();
                                ApiResult apiRes = ApiResult.obtain();
                                apiRes.request = req;
                                apiRes.code = 1;
                                apiRes.message = AppUtils.appendMessage(e, AppUtils.newBuilderFromString("api invoke method error, message:"));
                                apiRes.data = null;
                                instance.onResult(apiRes);
                            }
                            Logger2.logThrowable(30, AppUtils.newBuilderFromString("API ROUTER: api invoke method error, actionId:").append(req.getActionId()).toString(), e);
                        }
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
        // Either branch only queues the task, so invoke returns before the handler has run.
        if (async) {
            ThreadPoolManager.getInstance().executeInBackground(task);

        } else {
            ThreadPoolManager.getInstance().runOnMainThread(task);

        }
    }

    /**
     * 目标对象、方法和线程方式都相同时视为同一个ApiInvoker
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{obj},this, changeQuickRedirect,false,28260,new Class[] {Object.class},Boolean.TYPE);
        if(proxyResult.isSupported) {

            return((Boolean)proxyResult.result).booleanValue();
        }
        // Two invokers match only when they wrap the same target instance, an equal Method and the
        // same async flag.
        if (obj instanceof ApiInvoker){
            ApiInvoker apiInvoke=(ApiInvoker)obj;

            return apiInvoke.invoke==invoke
                    && apiInvoke.method.equals(method)
                    && apiInvoke.async==async;
        }

        return false;
    }

}
