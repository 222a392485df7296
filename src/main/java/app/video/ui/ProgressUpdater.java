/*
 * Refreshes the playback UI on a repeating schedule. Each run checks whether the controller's
 * player is playing. If it is, the run updates the seek bar's buffered and played progress, the
 * elapsed-time text and, while recordTime is unset, the total-time text, then reschedules itself
 * through VideoPlayerController.scheduleProgressUpdate. When the player is not playing, the run
 * returns without rescheduling, so the loop stops until something schedules it again. The
 * recordTime it writes is the fallback duration that SeekBarListener reads.
 */
package app.video.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * 进度条更新任务
 *
 * @Packagename app.video.ui
 */
@NBSInstrumented
public class ProgressUpdater implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视频播放控制器
     */
    public final VideoPlayerController controller;

    /**
     * 构造方法
     *
     * @param controller
     */
    public ProgressUpdater(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // preRunMethod here and sufRunMethod stay paired: each of the three exits of run calls
        // sufRunMethod.
        NBSRunnableInstrumentation.preRunMethod(this);
        boolean playing = false;
        ChangeQuickRedirect changeQuickRedirect = ProgressUpdater.changeQuickRedirect;
        Class[] argTypes = new Class[0];
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1798, argTypes, void.class).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // 判断是否正在播放
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller}, null, VideoPlayerController.changeQuickRedirect, true, 1793,
                new Class[]{VideoPlayerController.class}, boolean.class);
        // Playing is decided in three tiers. A replacement for the controller's static check is
        // tried first, then one for its instance check. Otherwise the player counts as playing
        // when play-when-ready is set and its playback state equals 3.
        if (result.isSupported) {
            playing = (Boolean) result.result;
        } else {
            PatchProxyResult result1 = PatchProxy.proxy(new Object[0], controller, VideoPlayerController.changeQuickRedirect, false, 1788,
                    new Class[0], boolean.class);
            if (result1.isSupported) {
                playing = (Boolean) result1.result;
            } else if (controller.player.getPlayWhenReady() && controller.player.getPlaybackState() == 3) {
                playing = true;
            }
        }
        // Returning here without rescheduling ends the update loop while playback is not running.
        if (!playing) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        // 更新缓冲条
        controller.seekBar.setSecondaryProgress(controller.player.getBufferedPercentage());

        // A negative position skips the time and progress updates, so they keep their last values,
        // but the loop still reschedules below.
        long currentPosition = controller.player.getCurrentPosition();
        if (currentPosition >= 0) {
            // 更新时间：当前已播放时间
            controller.currentTimeText.setText(VideoPlayerController.formatDuration(controller, currentPosition));
            // Progress is a percentage of the duration, computed in float before the cast. For
            // example, 30000 ms of 120000 ms gives 30000 * 100 / 120000 = 25.
            long duration = controller.player.getDuration();

            // 更新播放进度条
            controller.seekBar.setProgress((int) (currentPosition * 100F / duration));
            // While recordTime is 0, each run copies a non-negative duration into it and sets the
            // total-time text at the same moment. Once recordTime is non-zero, it is kept.
            if (controller.recordTime == 0L && duration >= 0) {
                controller.recordTime = duration;
                controller.totalTimeText.setText(VideoPlayerController.formatDuration(controller, duration));
            }
        }
        // 结束事件，准备下一次事件触发
        VideoPlayerController.scheduleProgressUpdate(controller);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
