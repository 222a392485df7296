/*
 * Updates a VideoGuideDialog's progress bar and time text from its player controller, one tick per
 * run. Each run checks that playback is active, writes the buffered percent as secondary progress
 * and the position as primary progress, and then calls VideoGuideDialog.scheduleProgressUpdate for
 * the next tick. When playback is not active, it returns without scheduling, which ends the chain
 * from this runnable.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.uilib.dialog.module.VideoGuideDialog;

/**
 * 视频播放进度更新
 *
 */
@NBSInstrumented
public class VideoProgressUpdater implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
	/**
	 * 持有的视频播放弹框
	 */
	public final VideoGuideDialog dialog;

	public VideoProgressUpdater(VideoGuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		NBSRunnableInstrumentation.preRunMethod(this);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29728, new Class[0], Void.TYPE).isSupported) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}
		// 判断能否继续更新进度
		if (!isPlaying()) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}

		// 更新进度
		dialog.progressBar.setSecondaryProgress(dialog.playerController.getBufferedPercent());
		long position = dialog.playerController.getPosition();
		// A negative position skips the display update but still schedules the next tick. Progress
		// is a percentage of the duration: a position of 15000 in a duration of 60000 gives
		// 15000*100/60000 = 25.
		if (position >= 0) {
			dialog.progressTimeText.setText(VideoGuideDialog.formatTime(dialog, position));
			dialog.progressBar.setProgress((int) (position * 100 * 1.0f / dialog.playerController.getDuration()));
		}
		VideoGuideDialog.scheduleProgressUpdate(dialog);
		NBSRunnableInstrumentation.sufRunMethod(this);
	}

	/**
	 * 判断是否正在播放中
	 * @return 正在播放中则为 true, 否则为 false.
	 */
	private boolean isPlaying() {
		// Playback counts as active only when the controller exists, has a player and has
		// playWhenReady set, and the state is ready. A paused or buffering player therefore stops
		// the update loop.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29729, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// 3 为播放器就绪状态
		return dialog.playerController != null && dialog.playerController.hasPlayer()
				&& dialog.playerController.getPlayWhenReady() && dialog.playerController.getPlaybackState() == 3;
	}
}
