/*
 * Tears down a SlidePopup after its hide animation, reaching the popup through the HideEndListener
 * that posted it. It closes the popup host and hides the container, background and content views.
 * It then clears those references, resets the shared animating flag and finally runs the popup's
 * dismiss callback.
 */
package app.ui.popup.animation;

import android.view.View;

import app.common.base.view.PopupAnimationState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class HideRunnable implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final HideEndListener listener;

    public HideRunnable(HideEndListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29446, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        // The host is closed first and then dropped, so the popup keeps no handle to a closed
        // window.
        if (listener.popup.popupHost != null) {
            listener.popup.popupHost.close();
        }

        listener.popup.popupHost = null;
        listener.popup.container.setVisibility(View.GONE);
        listener.popup.background.setVisibility(View.GONE);
        listener.popup.content.setVisibility(View.GONE);

        listener.popup.container = null;
        listener.popup.background = null;
        listener.popup.content = null;

        // Lowered here rather than in the listener's onAnimationEnd, so the flag stays raised
        // until the views are actually hidden.
        PopupAnimationState.animating = false;

        // The callback runs last, once the views are hidden and released.
        if (listener.popup.dismissCallback != null) {
            listener.popup.dismissCallback.run();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
