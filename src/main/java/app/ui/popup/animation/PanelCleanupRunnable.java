/*
 * Final teardown of a PanelPopup, posted to its mask by PanelFadeOutListener when the mask fade
 * ends. It closes the host, sets the mask, background and content to GONE and drops them, clears
 * the static Logger2.panelAnimating flag shared with SlidePopup, then runs any dismiss callback.
 */
package app.ui.popup.animation;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.common.log.Logger2;

@NBSInstrumented
public class PanelCleanupRunnable implements Runnable {
    public final PanelFadeOutListener listener;

    public PanelCleanupRunnable(PanelFadeOutListener listener) {
        this.listener = listener;
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    /**
     * {@inheritDoc}
     */
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29422, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        if (listener.owner.popupHost != null)
            listener.owner.popupHost.close();

        listener.owner.popupHost = null;
        // Assumes the container, background and content are all still non-null at this point.
        listener.owner.container.setVisibility(View.GONE);
        listener.owner.background.setVisibility(View.GONE);
        listener.owner.content.setVisibility(View.GONE);
        listener.owner.container = null;
        listener.owner.background = null;
        listener.owner.content = null;
        Logger2.panelAnimating = false;

        if (listener.owner.dismissCallback != null)
            listener.owner.dismissCallback.run();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
