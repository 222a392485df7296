/*
 * Runnable posted by ProgressTimerTask that calls BigImageController.updateProgressUI with the
 * task's controller, wrapped in instrumentation pre-run and post-run calls.
 */
package video.player.ui2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.base.preview.BigImageController;

/**
 * 用于更新进度UI的任务
 */
@NBSInstrumented
public class ProgressUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final ProgressTimerTask progressTimerTask;

    public ProgressUpdateRunnable(ProgressTimerTask progressTimerTask) {
        this.progressTimerTask = progressTimerTask;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The post-run call is made on both exits, so the instrumentation sees a matching pair
        // even when the redirect takes the run over.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1231, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // A new instance is created for each tick, so it holds no state of its own beyond the task
        // reference.
        BigImageController.updateProgressUI(progressTimerTask.controller);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
