/*
 * Timer task that drives a BigImageController's progress display: each run does no view work
 * itself, but creates a new ProgressUpdateRunnable and hands it to controller.post; a redirect in
 * changeQuickRedirect can skip the tick.
 */
package video.player.ui2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.preview.BigImageController;

import java.util.TimerTask;

/**
 * 播放进度定时任务
 */
public class ProgressTimerTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BigImageController controller;

    public ProgressTimerTask(BigImageController bigImageController) {
        this.controller = bigImageController;
    }

    @Override
    public void run() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        controller.post(new ProgressUpdateRunnable(this));
    }
}
