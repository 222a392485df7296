package com.networkbench.agent.impl.performance.coulometry.hooks;

import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stands in for the service IBinder; only queryLocalInterface is diverted, and every other call
 * goes to the base binder unchanged.
 */
public class BinderStubHandler implements InvocationHandler {
    public IBinder binder;
    private ServiceHook hook;
    public Class<?> stubClass;
    public Class<?> interfaceClass;
    public IBinder stubBinder;

    /**
     * If either class is missing, both stay null or half-set and queryLocalInterface gives the base
     * binder's answer.
     */
    public BinderStubHandler(IBinder base, ServiceHook calls) {
        binder = base;
        hook = calls;
        try {
            stubClass = Class.forName(calls.getInterfaceName() + "$Stub");
            interfaceClass = Class.forName(calls.getInterfaceName());
        } catch (ClassNotFoundException e) {
        }
    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The proxy handler is built anew on each queryLocalInterface call; stubBinder is passed
        // as the binder asBinder returns.
        if ("queryLocalInterface".equals(method.getName())) {
            // hand out a proxy of the service interface so its calls pass through the hook; when
            // the real interface cannot be resolved, the base binder answers, so calls go unhooked
            BinderProxyHandler proxyHandler = new BinderProxyHandler(binder, stubClass, hook, stubBinder);
            if (proxyHandler.target != null) {
                return Proxy.newProxyInstance(proxy.getClass().getClassLoader(), new Class[]{interfaceClass}, proxyHandler);
            }
        }
        try {
            return method.invoke(binder, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

}
