/*
 * Forwards every method call made on a java.lang.reflect dynamic proxy to one fixed target object,
 * so the proxy behaves like the target unless a supported PatchProxy result takes over.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetInvocationHandler implements InvocationHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; calls reach it by reflection, so it must be an instance of each
     * method's declaring class or Method.invoke throws IllegalArgumentException.
     */
    public final Object target;

    public TargetInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, 32469, new Class[]{Object.class, Method.class, Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Exceptions thrown by the target are unwrapped from InvocationTargetException
        // and reach the caller as thrown.
        try {
            return method.invoke(this.target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
