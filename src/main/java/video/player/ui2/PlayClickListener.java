/*
 * Retry handler for the error tip: it reloads the controller's existing media source and brings
 * back the playback views that the error callback hid. It reads and writes the controller's public
 * fields directly.
 */
package video.player.ui2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

/**
 * 加载失败重试
 */
@NBSInstrumented
public class PlayClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPlayerController videoPlayerController;

    public PlayClickListener(VideoPlayerController videoPlayerController) {
        this.videoPlayerController = videoPlayerController;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The instrumentation enter and exit calls stay paired, including on the early return when
        // the redirect takes the click.
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1376, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        videoPlayerController.player.setPlayWhenReady(true);
        // playWhenReady is set before prepare so playback starts once ready, and false, false
        // leaves position and state unreset; the cover, loading view and center button are left to
        // the state callback.
        videoPlayerController.player.prepare(videoPlayerController.mediaSource, false, false);
        videoPlayerController.errorTipText.setVisibility(View.GONE);
        videoPlayerController.playerView.setVisibility(View.VISIBLE);
        videoPlayerController.startPauseButton.setVisibility(View.VISIBLE);
        videoPlayerController.currentTimeText.setVisibility(View.VISIBLE);
        videoPlayerController.progressSeekBar.setVisibility(View.VISIBLE);
        videoPlayerController.totalTimeText.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
