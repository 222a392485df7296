/*
 * Routes API calls between annotated controller objects and callers. register scans a controller's
 * class chain for ApiMethod methods and stores one ApiInvoker per method in ApiRegistry under a
 * URL built from module, controller and action; unregister repeats the scan to remove them.
 * createAction produces the requests that ApiAction sends to those invokers. onResult takes an
 * ApiResult back, decodes its JSON data into the callback's resultType when the code is 0, and
 * posts the callback to the main thread. Every method first lets a PatchProxy patch take over, and
 * returns right away when one does.
 */
package app.api2;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.router.api.anotation.ApiController;
import com.ralsavex.router.api.anotation.ApiMethod;

import java.lang.reflect.Method;

import app.router.invoke.ApiInvoker;
import app.router.invoke.ApiReq;
import app.router.invoke.ApiResult;
import app.router.registry.ApiRegistry;
import app.router.util.JsonUtil;
import app.router.util.ThreadPoolManager;
import app.router.util.UrlUtil;
import app.analytics.AppUtils;
import app.log.Logger2;

@Deprecated
public class ApiRouter {
    /**
     * Volatile so that the unlocked null check in getInstance never sees a partly built router.
     */
    public static volatile ApiRouter instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ApiRouter() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing first callers
     * from each creating a router.
     */
    public static ApiRouter getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 28250, new Class[]{}, ApiRouter.class);
        if (patchProxyResult.isSupported) {
            return (ApiRouter) patchProxyResult.result;
        }
        if (instance == null) {
            synchronized (ApiRouter.class) {
                if (instance == null) {
                    instance = new ApiRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Registration is additive; calling it with a controller that has no ApiController annotation
     * only logs a warning.
     */
    public void register(final Object controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 28251, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (controller == null) {
            return;
        }

        ApiController controllerAnnotation = null;
        try {
            controllerAnnotation = controller.getClass().getAnnotation(ApiController.class);
        } catch (Throwable ex) {
            Logger2.logError(30, "API ROUTER: register api error", ex);
        }

        // Also reached when the annotation lookup threw, since the variable then stays null.
        if (controllerAnnotation == null) {
            Logger2.logWarnFormat("API ROUTER: %s类没有添加ApiController注解", controller.getClass().getSimpleName());
            return;
        }

        ApiRegistry apiRegistry = ApiRegistry.getInstance();
        if (PatchProxy.proxy(new Object[]{controller, controllerAnnotation}, apiRegistry, ApiRegistry.changeQuickRedirect, false, 28274, new Class[]{Object.class, ApiController.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Class<?> itemClass = controller.getClass();
            // getDeclaredMethods returns only a class's own methods, private ones included, so the
            // walk up the superclasses is what also picks up annotated methods inherited from app
            // classes.
            while (null != itemClass) {
                String canonicalName = itemClass.getName();
                // 过滤系统类
                if (canonicalName.startsWith("java.") || canonicalName.startsWith("javax.") || canonicalName.startsWith("android.")) {
                    break;
                }

                for (Method method : itemClass.getDeclaredMethods()) {
                    ApiMethod methodAnnotation = null;
                    try {
                        methodAnnotation = method.getAnnotation(ApiMethod.class);
                    } catch (Throwable ex) {
                        Logger2.logError(30, "API ROUTER: register api method error", ex);
                    }

                    if (null != methodAnnotation) {
                        // Each invoker binds this controller instance to the reflected Method;
                        // async takes the annotation's workThread flag.
                        ApiInvoker apiInvoker = new ApiInvoker();
                        apiInvoker.invoke = controller;
                        apiInvoker.method = method;
                        apiInvoker.async = methodAnnotation.workThread();
                        // The URL is the registry key, so two methods with the same module,
                        // controller and action triple end up under the same key.
                        String url = UrlUtil.buildUrl(controllerAnnotation.module(), controllerAnnotation.controller(), methodAnnotation.action());
                        apiRegistry.register(url, apiInvoker);
                    }
                }

                itemClass = itemClass.getSuperclass();
            }
        } catch (Throwable ex) {
            Logger2.logError(30, AppUtils.newStringBuilder("API ROUTER: register api method error, object:").append(controller.getClass().getCanonicalName()).toString(), ex);
        }
    }

    /**
     * Mirrors register; removing one controller's methods leaves those of other controllers under
     * the same URL to the registry.
     */
    public void unregister(final Object controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 28252, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        ApiController controllerAnnotation = null;
        try {
            controllerAnnotation = controller.getClass().getAnnotation(ApiController.class);
        } catch (Throwable ex) {
            Logger2.logError(30, "API ROUTER: unregister api error", ex);
        }

        if (controllerAnnotation == null) {
            Logger2.logWarnFormat("API ROUTER: %s类没有添加ApiController注解", controller.getClass().getSimpleName());
            return;
        }

        ApiRegistry apiRegistry = ApiRegistry.getInstance();
        if (PatchProxy.proxy(new Object[]{controller, controllerAnnotation}, apiRegistry, ApiRegistry.changeQuickRedirect, false, 28275, new Class[]{Object.class, ApiController.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Class<?> itemClass = controller.getClass();
            while (null != itemClass) {
                String canonicalName = itemClass.getName();
                // 过滤系统类
                if (canonicalName.startsWith("java.") || canonicalName.startsWith("javax.") || canonicalName.startsWith("android.")) {
                    break;
                }

                for (Method method : itemClass.getDeclaredMethods()) {
                    // Unlike register, this lookup has no inner catch, so a throw here ends the
                    // whole walk through the outer catch.
                    ApiMethod methodAnnotation = method.getAnnotation(ApiMethod.class);
                    if (null != methodAnnotation) {
                        // A new invoker with the same fields is built rather than the registered
                        // one being looked up, so removal depends on how ApiRegistry matches
                        // invokers.
                        ApiInvoker apiInvoker = new ApiInvoker();
                        apiInvoker.invoke = controller;
                        apiInvoker.method = method;
                        apiInvoker.async = methodAnnotation.workThread();
                        String url = UrlUtil.buildUrl(controllerAnnotation.module(), controllerAnnotation.controller(), methodAnnotation.action());
                        apiRegistry.unregister(url, apiInvoker);
                    }
                }

                itemClass = itemClass.getSuperclass();
            }
        } catch (Throwable ex) {
            Logger2.logError(30, "API ROUTER: unregister api method error", ex);
        }
    }

    /**
     * Returns a fresh, unstarted action; the caller fills it in and then calls start or dispatch.
     */
    public ApiAction createAction() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28253, new Class[]{}, ApiAction.class);
        if (patchProxyResult.isSupported) {
            return (ApiAction) patchProxyResult.result;
        }
        return new ApiAction();
    }

    /**
     * Nothing is delivered when the response's request is invalid or carries no callback;
     * otherwise the callback always runs later on the main thread.
     */
    public void onResult(final ApiResult apiResp) {
        if (PatchProxy.proxy(new Object[]{apiResp}, this, changeQuickRedirect, false, 28256, new Class[]{ApiResult.class}, Void.TYPE)
          .isSupported) {
            return;
        }
        PatchProxyResult validResult = PatchProxy.proxy(new Object[]{apiResp}, null, ApiResult.changeQuickRedirect, true, 28269, new Class[]{ApiResult.class}, Boolean.TYPE);
        // Uses the patched validity answer when a patch supplies one, and otherwise ApiReq.isValid
        // on the original request.
        if (validResult.isSupported ? !((Boolean) validResult.result).booleanValue() : !ApiReq.isValid(apiResp.request)) {
            return;
        }

        final ApiReq apiReq = apiResp.request;
        Logger2.logInfo(20, "API ROUTER: api callback onResult, actionId:%s, code:%d, msg:%s, result:%s", apiReq.getActionId(), apiResp.code, apiResp.message, apiResp.data);
        // With a null callback no decoding happens and nothing is posted to the main thread.
        final ApiCallback callback = apiReq.result;

        Object result = null;
        if (null != callback) {
            if (apiResp.code == 0) {
                // 只有成功才尝试解析
                if (!TextUtils.isEmpty(apiResp.data)) {
                    try {
                        result = JsonUtil.gson.fromJson(apiResp.data, callback.resultType);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                        // Code 4 turns a successful response whose data failed to decode into an
                        // error, and the message carries the exception text; result stays null.
                        apiResp.code = 4;
                        apiResp.message = AppUtils.appendThrowableMessage(ex, AppUtils.newStringBuilder("api result decode error, message:"));
                    }
                }
            }

            // A final copy, because the anonymous Runnable can capture only effectively final
            // locals.
            final Object autoParseResult = result;
            // The Runnable reads apiResp.code when it runs, so after a decode failure the callback
            // gets 4 and a null result; with code 0 and empty data it gets 0 and null.
            ThreadPoolManager.getInstance().runOnMainThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    // The instrumentation calls bracket the body; sufRunMethod is called on both
                    // return paths so each pre call is closed.
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28257, new Class[]{}, Void.TYPE).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    callback.onResult(apiResp.code, autoParseResult);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }
}
