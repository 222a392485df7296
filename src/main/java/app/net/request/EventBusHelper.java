/*
 * Provides static shortcuts to greenrobot's default EventBus for posting events and for
 * registering or unregistering subscribers. Each method first offers the call to a Robust patch;
 * if a patch is installed, it handles the call and the default bus is not touched. post, register
 * and unregister call EventBus.getDefault() directly rather than going through getEventBus.
 */
package app.net.request;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static EventBus getEventBus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18528, new Class[0], EventBus.class);
        if (proxyResult.isSupported) {
            return (EventBus) proxyResult.result;
        }
        return EventBus.getDefault();
    }

    public static void post(@NonNull Object event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 18529, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(event);
    }

    public static void unregister(@NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 18530, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(object);
    }

    public static void register(@NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 18531, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().register(object);
    }
}
