/*
 * A Runnable that, when run, adds one ImReadyCallback to an ImClient's observers list unless it is
 * already there. Running the same task twice therefore registers the observer only once.
 */
package app.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class UiThreadTask implements Runnable {
	/**
	 * This is the per-instance handle for the NBS instrumentation hooks that bracket run.
	 */
	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
	public static ChangeQuickRedirect changeQuickRedirect;
	public final ImClient client;
	public final ImClient.ImReadyCallback observer;

	public UiThreadTask(ImClient manager, ImClient.ImReadyCallback observer) {
		this.client = manager;
		this.observer = observer;
	}

	@Override
	public void run() {
		NBSRunnableInstrumentation.preRunMethod(this);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16692, new Class[0], Void.TYPE).isSupported) {
			// The patched path must still call sufRunMethod to close the bracket opened by
			// preRunMethod.
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		// contains compares with equals, so an observer equal to one already in the list is not
		// added again.
		if (!client.observers.contains(observer)) {
			client.observers.add(observer);
		}
		NBSRunnableInstrumentation.sufRunMethod(this);
	}
}
