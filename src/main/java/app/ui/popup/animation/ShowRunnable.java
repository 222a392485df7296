/*
 * Second step of showing a SlidePopup, run from the background view's message queue. It makes the
 * content view visible and then calls the popup's show with argument 0. The instrumentation pre
 * and post hooks wrap both exit paths.
 */
package app.ui.popup.animation;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class ShowRunnable implements Runnable{
	public static ChangeQuickRedirect changeQuickRedirect;
	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
	public final ShowEndListener listener;

	public ShowRunnable(ShowEndListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		NBSRunnableInstrumentation.preRunMethod(this);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29444, new Class[0], Void.TYPE).isSupported) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		// The content is made visible before show runs.
		listener.popup.content.setVisibility(View.VISIBLE);
		SlidePopup popup = listener.popup;
		// The show call is routed through SlidePopup's own patch redirect; the direct show(0) runs
		// only when no patch handles it.
		if (!PatchProxy.proxy(new Object[]{popup, new Integer(0)}, null, SlidePopup.changeQuickRedirect, true, 29440, new Class[]{SlidePopup.class, Integer.TYPE}, Void.TYPE).isSupported) {
			popup.show(0); // 然后显示内容
		}
		NBSRunnableInstrumentation.sufRunMethod(this);
	}
}
