/*
 * Retries playback after an error. This listener is bound to the error text; it restarts the
 * player and undoes the layout set by the player's error callback, hiding the message and showing
 * the video and its controls again.
 */
package video.player.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

@NBSInstrumented
public class PlayButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final VideoPlayerHolder holder;

    public PlayButtonClickListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 472, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        holder.player.setPlayWhenReady(true);
        // Preparing again with resetPosition false keeps the playback position. Because
        // playWhenReady is set first, playback starts as soon as the source is ready.
        holder.player.prepare(holder.mediaSource, false, false);

        // The cover, loading view and center button are left as they are; the player's state
        // callbacks set them once preparing begins.
        holder.errorText.setVisibility(View.GONE);
        holder.playerView.setVisibility(View.VISIBLE);
        holder.playPauseButton.setVisibility(View.VISIBLE);
        holder.currentTimeText.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.totalTimeText.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
