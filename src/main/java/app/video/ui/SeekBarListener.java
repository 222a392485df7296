/*
 * Seeks the controller's player when the user releases the seek bar. It treats the bar's progress
 * as a percentage of the duration and updates the elapsed-time text at once. Progress changes and
 * touch start are ignored, so dragging does not seek until release.
 */
package app.video.ui;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

/**
 * 进度控制监听器
 *
 * @Packagename app.video.ui
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视频播放控制器
     */
    public final VideoPlayerController holder;

    /**
     * 构造方法
     *
     * @param holder
     */
    public SeekBarListener(VideoPlayerController holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ChangeQuickRedirect changeQuickRedirect = SeekBarListener.changeQuickRedirect;
        Class[] argTypes = {SeekBar.class};
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 1797, argTypes, void.class).isSupported) {
            return;
        }
        AutoTrackClick autoTrack = AutoTrackClick.INSTANCE;
        autoTrack.autoTrackSeekBarOnStopTrackingTouch(seekBar);
        long duration = holder.player.getDuration();
        // A negative duration falls back to recordTime, which ProgressUpdater stores. If
        // recordTime is still 0, the seek goes to position 0.
        if (duration < 0) {
            duration = holder.recordTime;
        }
        // Multiplying before dividing keeps precision in long arithmetic. For example, 120000 ms
        // at progress 25 gives 120000 * 25 / 100 = 30000 ms.
        long progress = duration * seekBar.getProgress() / 100;
        holder.player.seekTo(progress);
        // The text is set right away instead of waiting for the next ProgressUpdater run.
        holder.currentTimeText.setText(VideoPlayerController.formatDuration(holder, progress));
    }
}
