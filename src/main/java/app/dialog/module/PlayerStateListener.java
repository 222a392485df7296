/*
 * Bridges ExoPlayer events to a VideoGuideDialog.PlayerController. State changes are passed on as
 * the raw playback state. On an error, the controller is released before its callback is told.
 * Track, loading and playback-parameter events are ignored.
 */
package app.dialog.module;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.dialog.module.VideoGuideDialog;

/**
 * 播放器状态监听
 *
 */
public class PlayerStateListener implements Player.EventListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	/** 持有的播放器控制器 */
	public final VideoGuideDialog.PlayerController playerController;

	public PlayerStateListener(VideoGuideDialog.PlayerController playerController) {
		this.playerController = playerController;
	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

	}

	@Override
	public void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		// The boolean is boxed as a byte, 1 for true and 0 for false, to fill the proxy's argument
		// array. Only playbackState is forwarded; playWhenReady is not.
		if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 29750, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		playerController.onPlaybackStateChanged(playbackState);
	}

	@Override
	public void onPlayerError(ExoPlaybackException error) {

		if(PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29751, new Class[]{ExoPlaybackException.class}, Void.TYPE).isSupported){
			return;
		}

		// Release runs before the callback is notified, so by the time the callback handles the
		// error, the controller has already been released.
		playerController.release();
		playerController.callback.onPlayerError(error);
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

	}
}
