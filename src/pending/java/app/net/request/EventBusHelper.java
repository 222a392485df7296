package app.net.request;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import p.g.a.c_2;

public class EventBusHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returns the shared bus instance, unless a patch supplies another one.
     */
    public static c_2 getEventBus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18528, new Class[0], c_2.class);
        if (proxyResult.isSupported) {
            return (c_2) proxyResult.result;
        }
        return c_2.b();
    }

    /**
     * All three helpers go through the same shared instance, so register, post and unregister must
     * target one bus.
     */
    public static void post(@NonNull Object event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 18529, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        c_2.b().j(event);
    }

    public static void unregister(@NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 18530, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        c_2.b().l(object);
    }

    public static void register(@NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 18531, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        c_2.b().f(object);
    }
}
