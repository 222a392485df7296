/*
 * Refreshes the progress bar and time labels while the video plays, then reposts itself through
 * the holder's scheduleProgressUpdate, so it repeats about every 500 ms. When the player is not
 * playing, it returns without rescheduling, which ends the loop; the player's READY-and-playing
 * callback starts it again. The first time the player knows the duration, it also fills in the
 * holder's duration and total-time label, but only if the holder still has 0.
 */
package video.player.ui;

import com.google.android.exoplayer2.Player;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class ProgressUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public final VideoPlayerHolder holder;

    public ProgressUpdater(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 474, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        // Playing check, with patch hooks for both the accessor and the check itself
        boolean shouldUpdate = false;
        PatchProxyResult accessorResult = PatchProxy.proxy(new Object[]{holder}, null, VideoPlayerHolder.changeQuickRedirect, true, 468, new Class[]{VideoPlayerHolder.class}, Boolean.TYPE);
        if (accessorResult.isSupported) {
            shouldUpdate = (Boolean) accessorResult.result;
        } else {
            PatchProxyResult playingResult = PatchProxy.proxy(new Object[0], holder, VideoPlayerHolder.changeQuickRedirect, false, 463, new Class[0], Boolean.TYPE);
            if (playingResult.isSupported) {
                shouldUpdate = (Boolean) playingResult.result;
            } else if (holder.player.getPlayWhenReady() && holder.player.getPlaybackState() == Player.STATE_READY) {
                shouldUpdate = true;
            }
        }

        if (!shouldUpdate) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }

        // The buffered percentage goes to the secondary track of the same 0-100 bar.
        holder.progressBar.setSecondaryProgress(holder.player.getBufferedPercentage());

        long position = holder.player.getCurrentPosition();

        if (position >= 0) {
            holder.currentTimeText.setText(VideoPlayerHolder.formatPosition(holder, position));
            long duration = holder.player.getDuration();
            // Example: position 30000 ms over duration 120000 ms gives 25.0, which is cast to
            // progress 25.
            float progress = position * 100.0f / (float) duration;
            holder.progressBar.setProgress((int) progress);

            // Only a zero holder duration is replaced, so a duration taken from the video record
            // is kept even if the player reports a different one.
            if (holder.duration == 0 && duration >= 0) {
                holder.duration = duration;
                holder.totalTimeText.setText(VideoPlayerHolder.formatPosition(holder, duration));
            }
        }

        VideoPlayerHolder.scheduleProgressUpdate(holder);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
