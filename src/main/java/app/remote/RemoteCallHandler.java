/*
 * Handles every call made on a RemoteCaller proxy by forwarding it through reflection to the
 * receivers stored in CallerRegistry under serviceName. In service mode only the first receiver is
 * asked and its result is returned; in listener mode every receiver is called and the proxy
 * returns the return type's default. A missing service name or an empty receiver list also yields
 * that default, so callers never see null where a primitive is expected.
 */
package app.remote;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

import app.log.Logger2;

public class RemoteCallHandler implements InvocationHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The registry key; RemoteCallerFactory sets it to the proxied interface's canonical name.
     */
    public String serviceName;
    public boolean isService;

    public RemoteCallHandler(String serviceName, boolean isService) {
        this.serviceName = serviceName;
        this.isService = isService;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, 28222, new Class[]{Object.class, Method.class, Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        Logger2.logInfo(20, "RemoteCaller: call %s.%s", this.serviceName, method.getName());

        // With no service name there is no registry key to look up, so the call returns the
        // default value of the method's return type.
        if (TextUtils.isEmpty(this.serviceName)) {
            Logger2.logWarn(30, "RemoteCaller: invoke invalid");
            return defaultValue(method.getReturnType());
        }

        // lazily created registry singleton
        PatchProxyResult instanceResult = PatchProxy.proxy(new Object[]{}, null, CallerRegistry.changeQuickRedirect, true, 28216, new Class[]{}, CallerRegistry.class);
        CallerRegistry registry;
        if (instanceResult.isSupported) {
            registry = (CallerRegistry) instanceResult.result;
        } else {
            if (CallerRegistry.instance == null) {
                synchronized (CallerRegistry.class) {
                    if (CallerRegistry.instance == null) {
                        CallerRegistry.instance = new CallerRegistry();
                    }
                }
            }
            registry = CallerRegistry.instance;
        }

        String name = this.serviceName;
        PatchProxyResult callersResult = PatchProxy.proxy(new Object[]{name}, registry, CallerRegistry.changeQuickRedirect, false, 28221, new Class[]{String.class}, List.class);
        List<Object> callerList;
        if (callersResult.isSupported) {
            callerList = (List<Object>) callersResult.result;
        } else if (TextUtils.isEmpty(name)) {
            callerList = null;
        } else {
            // Reads under the same class lock that guards creating the singleton.
            synchronized (CallerRegistry.class) {
                callerList = registry.callers.get(name);
            }
        }

        // With no receivers the proxy returns the default value of the method's return type.
        if (callerList == null || callerList.isEmpty()) {
            Logger2.logInfo(20, "RemoteCaller: call %s.%s, not found caller", this.serviceName, method.getName());
            return defaultValue(method.getReturnType());
        }

        Object result = null;
        for (Object caller : callerList) {
            try {
                Logger2.logInfo(20, "RemoteCaller: invoke %s -> %s.%s", this.isService ? "service" : "listener", caller.getClass().getCanonicalName(), method.getName());
                // A receiver whose class does not implement the method's interface makes invoke
                // throw IllegalArgumentException, which the catch below logs.
                result = method.invoke(caller, args);
            } catch (Throwable ex) {
                Logger2.logError(30, String.format("RemoteCaller: invoke %s -> %s.%s error", this.isService ? "service" : "listener", caller.getClass().getCanonicalName(), method.getName()), ex);
            }

            // A service answers from its first receiver only, even when that call threw (then the
            // return type's default); listeners are all called and the proxy returns that default.
            if (this.isService) {
                return result != null ? result : defaultValue(method.getReturnType());
            }
        }

        return defaultValue(method.getReturnType());
    }

    /**
     * Returning null for a primitive return type would fail when the proxy unboxes it, so a
     * one-element array supplies the zero value: int gives 0, boolean false; void and reference
     * types give null.
     */
    private static Object defaultValue(Class<?> type) {
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }
}
