/*
 * Seeks the player when the user lets go of the progress bar, treating the bar's progress as a
 * percentage of the duration. The earlier drag callbacks do nothing, so seeking happens once per
 * drag.
 */
package video.player.ui;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final VideoPlayerHolder holder;

    public ProgressSeekListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // DO NOTHING
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // DO NOTHING
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 473, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackSeekBarOnStopTrackingTouch(seekBar);
        long duration = holder.player.getDuration();
        // A negative duration means the player does not know it yet, so the holder's stored
        // duration is used instead.
        if (duration < 0) {
            duration = holder.duration;
        }
        // Multiplying before dividing keeps precision: 120000 ms at progress 25 gives 3000000 /
        // 100 = 30000 ms, shown as 0:30.
        long seekToPosition = duration * seekBar.getProgress() / 100;
        holder.player.seekTo(seekToPosition);
        holder.currentTimeText.setText(VideoPlayerHolder.formatPosition(holder, seekToPosition));
    }
}
