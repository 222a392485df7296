/*
 * Clears the manager's updating flag once a SkeletonDownloadTask pass has finished; the download
 * task posts it through runOnMainThread, so the flag is written on the main thread.
 */
package app.skeleton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class ResetTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SkeletonDownloadTask task;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ResetTask(SkeletonDownloadTask skeletonDownloadTask) {
        this.task = skeletonDownloadTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27843, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
        } else {
            // The manager is reached through the finished download task, so this resets the same
            // SkeletonManager that ran the pass.
            this.task.manager.updating = false;
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
