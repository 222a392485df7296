/*
 * Base per-method handler: invoke is synchronized per handler instance, calls the shouldIntercept
 * override and discards its boolean result.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks;

import java.lang.reflect.Method;

public class MethodHook {

    public synchronized void invoke(Method method, Object[] args) throws Throwable {
        shouldIntercept(null, method, args);
    }

    public boolean shouldIntercept(Object proxy, Method method, Object[] args) throws Throwable {
        return false;
    }
}
