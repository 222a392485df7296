/*
 * Seeks the player when the user releases the seek bar; only onStopTrackingTouch acts, so dragging
 * by itself does not move playback.
 */
package video.player.ui2;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

/**
 * 拖动SeekBar
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPlayerController videoPlayerController;

    public SeekBarListener(VideoPlayerController videoPlayerController) {
        this.videoPlayerController = videoPlayerController;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 1377, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }

        AutoTrackClick.INSTANCE.autoTrackSeekBarOnStopTrackingTouch(seekBar);
        long duration = videoPlayerController.player.getDuration();
        // A negative player duration means the length is not known yet, so the record-time value
        // held in durationMs is used instead.
        if(duration < 0) {
            duration = videoPlayerController.durationMs;
        }
        // Progress is a percentage, and multiplying before dividing keeps long precision; for
        // example, 200000 ms at 37 gives 7400000 / 100 = 74000 ms.
        long seekTo = duration * seekBar.getProgress() / 100;
        videoPlayerController.player.seekTo(seekTo);
        videoPlayerController.currentTimeText.setText(VideoPlayerController.formatTimeFor(videoPlayerController, seekTo));
    }
}
