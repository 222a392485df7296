/*
 * Creates typed proxies for RemoteCaller interfaces; each call on a proxy is forwarded by
 * RemoteCallHandler to the receivers registered under the interface's canonical name. getInstance
 * lazily creates the single factory with double-checked locking on the volatile field, so racing
 * first callers share one instance.
 */
package app.remote;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Proxy;

import app.remote.contract.RemoteCaller;

public class RemoteCallerFactory {
    public static volatile RemoteCallerFactory instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public RemoteCallerFactory() {
    }

    public static RemoteCallerFactory getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 28223, new Class[]{}, RemoteCallerFactory.class);
        if (patchProxyResult.isSupported) {
            return (RemoteCallerFactory) patchProxyResult.result;
        }
        if (instance == null) {
            synchronized (RemoteCallerFactory.class) {
                if (instance == null) {
                    instance = new RemoteCallerFactory();
                }
            }
        }
        return instance;
    }

    public final <T extends RemoteCaller> T createProxy(Class<T> cls, boolean isService) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cls, new Byte(isService ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28224, new Class[]{Class.class, Boolean.TYPE}, RemoteCaller.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        // Uses the interface's own class loader and canonical name; for a nested interface the
        // name joins outer and inner class with a dot, and receivers must be registered under
        // exactly that string.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new RemoteCallHandler(cls.getCanonicalName(), isService));
    }
}
