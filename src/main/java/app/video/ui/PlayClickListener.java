/*
 * Starts or restarts playback when the play control is clicked. It tells the shared
 * VideoPlayerController's player to play once ready, prepares its media source, hides the error
 * tip and shows the player view and playback controls. NBSActionInstrumentation enter and exit
 * calls bracket the click, and a replacement registered in changeQuickRedirect can take over the
 * whole click.
 */
package app.video.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

/**
 * 播放按钮监听器
 *
 * @Packagename app.video.ui
 */
@NBSInstrumented
public class PlayClickListener implements View.OnClickListener {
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
    public PlayClickListener(VideoPlayerController holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ChangeQuickRedirect changeQuickRedirect = PlayClickListener.changeQuickRedirect;
        Class[] argTypes = {View.class};
        // When PatchProxy reports isSupported, a replacement registered in changeQuickRedirect has
        // handled the click, so the body is skipped but the exit call still runs to keep enter and
        // exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1796, argTypes, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick autoTrack = AutoTrackClick.INSTANCE;
        autoTrack.autoTrackOnClick(v);
        // The flag is set before prepare so playback begins as soon as preparation completes.
        // ProgressUpdater only counts the player as playing while this flag is set.
        holder.player.setPlayWhenReady(true);
        // The two false flags ask ExoPlayer not to reset position or state, so a retry resumes
        // from where the player stopped.
        holder.player.prepare(holder.mediaSource,false,false);
        // The error tip is hidden and the player views are shown together, so the screen switches
        // from the error layout to the playback layout in one step.
        holder.errorTip.setVisibility(View.GONE);
        holder.playerView.setVisibility(View.VISIBLE);
        holder.playPauseButton.setVisibility(View.VISIBLE);
        holder.currentTimeText.setVisibility(View.VISIBLE);
        holder.seekBar.setVisibility(View.VISIBLE);
        holder.totalTimeText.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
