/*
 * Final teardown of a DialogPopup, posted to its mask by DialogFadeOutListener when the exit
 * animation ends, so it runs after that callback returns. It closes the host dialog, hides and
 * drops both views, and clears the shared dialogAnimating flag so a later exit can start. It then
 * runs any dismiss callback and clears pendingTask.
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
public class DialogCleanupRunnable implements Runnable {
	public final DialogFadeOutListener listener;

	public DialogCleanupRunnable(DialogFadeOutListener listener) {
		this.listener = listener;
	}

	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

	/** {@inheritDoc} */
	public void run () {
		NBSRunnableInstrumentation.preRunMethod(this);
		// When a loaded Robust patch handles run(), the body is skipped, but the NBS exit hook
		// still runs so enter and exit stay paired.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29408, new Class[0], Void.TYPE).isSupported) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		if (listener.owner.popupHost != null) {
			listener.owner.popupHost.close();
		}

		listener.owner.popupHost = null;
		listener.owner.container.setVisibility(View.GONE);
		listener.owner.background.setVisibility(View.GONE);

		listener.owner.container = null;
		listener.owner.background = null;
		Logger2.dialogAnimating = false;

		if (listener.owner.dismissCallback != null)
			listener.owner.dismissCallback.run();

		listener.owner.pendingTask = null;
		NBSRunnableInstrumentation.sufRunMethod(this);
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
