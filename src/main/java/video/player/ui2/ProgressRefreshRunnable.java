/*
 * One tick of the progress loop: while the controller reports playing, it copies the buffered
 * percentage, current position and duration from the player into the seek bar and time labels,
 * then posts itself again through scheduleProgressUpdate. When not playing it returns without
 * rescheduling, which ends the loop until a READY-while-playing callback starts it again.
 */
package video.player.ui2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * 播放进度刷新任务
 */
@NBSInstrumented
public class ProgressRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final VideoPlayerController videoPlayerController;

    public ProgressRefreshRunnable(VideoPlayerController videoPlayerController) {
        this.videoPlayerController = videoPlayerController;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1378, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        if(!VideoPlayerController.needUpdateProgress(videoPlayerController)) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        videoPlayerController.progressSeekBar.setSecondaryProgress(videoPlayerController.player.getBufferedPercentage());

        long currentPosition = videoPlayerController.player.getCurrentPosition();
        if(currentPosition >= 0) {
            videoPlayerController.currentTimeText.setText(VideoPlayerController.formatTimeFor(videoPlayerController, currentPosition));
            long duration = videoPlayerController.player.getDuration();
            // Progress is a percentage of 100; for example, position 30000 ms of 120000 ms gives
            // (int) 25.0 = 25.
            videoPlayerController.progressSeekBar.setProgress((int) (currentPosition * 100.0f / duration));
            // durationMs keeps the constructor's record-time value unless that was 0; only then is
            // the player's duration copied in and the total label written, once.
            if(videoPlayerController.durationMs == 0 && duration >= 0) {
                videoPlayerController.durationMs = duration;
                videoPlayerController.totalTimeText.setText(VideoPlayerController.formatTimeFor(videoPlayerController, duration));
            }
        }
        VideoPlayerController.scheduleProgressUpdate(videoPlayerController);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
