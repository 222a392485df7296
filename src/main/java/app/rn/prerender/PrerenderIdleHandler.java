/*
 * Idle callback for a MessageQueue that starts React Native prerendering once the queue has no
 * pending messages.
 */
package app.rn.prerender;

import android.os.MessageQueue;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.rn.prerender.RNPrerenderManager;

public final class PrerenderIdleHandler implements MessageQueue.IdleHandler {

    public static final PrerenderIdleHandler instance = new PrerenderIdleHandler();

    @Override
    public final boolean queueIdle() {
        // The default false makes MessageQueue drop this handler after one run, so prerendering
        // starts once per registration; a patch result can return true to keep it.
        Boolean bool = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, RNPrerenderManager.changeQuickRedirect, true, 24371, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            bool = (Boolean) result.result;
        } else {
            RNPrerenderManager.INSTANCE.startPrerenderWithDelay();
        }
        return bool.booleanValue();
    }
}
