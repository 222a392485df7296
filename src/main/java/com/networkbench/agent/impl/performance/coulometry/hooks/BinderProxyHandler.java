package com.networkbench.agent.impl.performance.coulometry.hooks;

import android.annotation.TargetApi;
import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An InvocationHandler for the stub Binder. Calls the real stub through reflection. But first it allows us
 * to intercept any method calls.
 */
public class BinderProxyHandler implements InvocationHandler {
    public ServiceHook hook;
    public IBinder binder;
    public Object target;

    /**
     * If asInterface cannot be found or fails, target stays null and BinderStubHandler hands out
     * the base binder's answer in place of this handler.
     */
    public BinderProxyHandler(IBinder stub, Class<?> stubClass, ServiceHook methodBook, IBinder proxyBinder) {
        hook = methodBook;
        this.binder = proxyBinder;
        // Resolve the real interface implementation from the stub
        try {
            Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
            target = asInterfaceMethod.invoke(null, stub);
        } catch (Throwable e) {
        }
    }

    @TargetApi(11)
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // asBinder returns the given binder so callers see it instead of the one the real
        // interface would return.
        if (binder != null && method.getName().equals("asBinder")) {
            return binder;
        }
        // The hook sees the call before the real service does; dispatch logs its own errors
        // instead of throwing, so the real call still happens.
        hook.dispatch(method, args);
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

}
