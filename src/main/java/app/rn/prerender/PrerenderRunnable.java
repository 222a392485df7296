/*
 * Starts React Native prerendering when run, for posting to a handler or executor; a supported
 * PatchProxy result skips the start.
 */
package app.rn.prerender;

import com.meituan.robust.PatchProxy;
import com.ralsavex.module.rn.prerender.RNPrerenderManager;

public final class PrerenderRunnable implements Runnable {

    /**
     * Stateless shared instance, so it can be posted repeatedly.
     */
    public static final PrerenderRunnable instance = new PrerenderRunnable();

    @Override
    public final void run() {
        //调用rn预渲染
        if (PatchProxy.proxy(new Object[0], null, RNPrerenderManager.changeQuickRedirect, true, 24372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RNPrerenderManager.INSTANCE.startPrerenderWithDelay();
    }
}
