/*
 * Binds one ExoPlayer to a layout of cover image, loading view, error tip, play buttons, seek bar
 * and time labels. The constructor finds the views, makes a main-looper handler and the progress
 * runnable, reuses or builds the player, attaches a single PlayerEventListener, and prepares a
 * progressive HTTP source. It then wires the click and seek listeners, shows the record-time
 * duration and loads the cover. PlayerEventListener sets view visibility from playback state;
 * READY while playWhenReady starts a 500 ms refresh loop that ProgressRefreshRunnable keeps going
 * while isPlaying is true. The listeners in other files reach into the public fields directly.
 */
package video.player.ui2;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.vo.VideoVo;

import client.app.color.OfflineUtil;
import app.color.StringResources;
import app.color.ViewIds;
import app.image.fresco.FrescoImageUtils;
import app.service.adapter.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 视频播放器控制器
 */
public class VideoPlayerController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tracks which listener is currently bound to each player instance; keys are weak and values
     * are weak references, so the map itself holds neither a player nor a listener strongly.
     */
    private static final Map<Player, WeakReference<Player.EventListener>> boundListeners = new WeakHashMap<>();
    public SimpleDraweeView coverImage;
    public LinearLayout loadingView;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public MediaSource mediaSource;
    public TextView errorTipText;
    public Handler handler;
    public Runnable progressRunnable;
    /**
     * Total length in ms, used by seeking when the player has no duration yet; it starts from the
     * record time and is filled from the player only if that was 0.
     */
    public long durationMs;
    public ImageView centerStartButton;
    public ImageView startPauseButton;
    public SeekBar progressSeekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    /**
     * Set before prepare so the first BUFFERING state shows the cover; that state clears it, and
     * later buffering hides the cover.
     */
    public boolean coverPending;
    public final View parentView;

    public VideoPlayerController(View v, VideoVo videoVo, boolean autoPlay, View v2) {
        // Four guarded blocks follow, each with its own redirect index; if a redirect takes one
        // over, that block's setup is skipped and the fields it assigns stay null.
        if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1366, new Class[]{View.class}, Void.TYPE).isSupported) {
            playerView = v.findViewById(ViewIds.video_player_view);
            errorTipText = v.findViewById(ViewIds.error_tip);
            coverImage = v.findViewById(ViewIds.bg_first_pic);
            centerStartButton = v.findViewById(ViewIds.center_start);
            LinearLayout parentViewSeek = (LinearLayout) v.findViewById(ViewIds.layout_seek);
            startPauseButton = v.findViewById(ViewIds.iv_start_or_pause);
            currentTimeText = v.findViewById(ViewIds.tv_current_time);
            progressSeekBar = v.findViewById(ViewIds.seek);
            totalTimeText = (TextView) v.findViewById(ViewIds.tv_total_time);
            loadingView = v.findViewById(ViewIds.loading);
            //扩大进度条所在viewGroup的点击区域
            parentViewSeek.setTouchDelegate(new TouchDelegate(new Rect(0, 0, ServiceRegistry.getGroupService().getScreenWidth(), ServiceRegistry.getNetworkService().dpToPx(40.0F)), parentViewSeek));
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // The built-in controls are off; this class's own buttons and seek bar drive playback.
            playerView.setUseController(false);
        }

        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1365, new Class[0], Void.TYPE).isSupported) {
            // Refresh ticks are posted to the main looper, so the runnable can touch views
            // directly.
            handler = new Handler(Looper.getMainLooper());
            progressRunnable = new ProgressRefreshRunnable(this);
        }

        /* 为ExoPlayer准备视频source */
        if(!PatchProxy.proxy(new Object[]{videoVo, new Byte(autoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1364, new Class[]{VideoVo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // A player already set on the view is reused; a new one is built only when there is
            // none.
            if(playerView.getPlayer() instanceof SimpleExoPlayer) {
                player = (SimpleExoPlayer) playerView.getPlayer();
            }
            if(player == null) {
                player = new SimpleExoPlayer.Builder(playerView.getContext()).build();
            }
            Uri uri = Uri.parse(videoVo.getVideoUrl());
            mediaSource = buildMediaSource(uri);

            player.setPlayWhenReady(autoPlay);
            coverPending = true;
            // Before binding, the listener a previous controller left on the same player is
            // removed, so only this controller's listener reacts to its events.
            WeakReference<Player.EventListener> previousRef = boundListeners.get(player);
            if (previousRef != null && previousRef.get() != null) {
                player.removeListener(previousRef.get());
            }
            PlayerEventListener eventListener = new PlayerEventListener();
            boundListeners.put(player, new WeakReference<Player.EventListener>(eventListener));
            player.addListener(eventListener);
            playerView.setPlayer(player);
            // Prepared with resetPosition true and resetState false; playback starts on READY only
            // if autoPlay set playWhenReady.
            player.prepare(mediaSource, true, false);
        }

        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1363, new Class[0], Void.TYPE).isSupported) {
            PlayPauseClickListener playPauseClickListener = new PlayPauseClickListener();
            centerStartButton.setOnClickListener(playPauseClickListener);
            startPauseButton.setOnClickListener(playPauseClickListener);
            currentTimeText.setOnClickListener(playPauseClickListener);
            // One play/pause listener is shared by three views, so tapping the center button, the
            // small button or the current-time label all toggle the same way.
            errorTipText.setOnClickListener(new PlayClickListener(this));
            progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        }
        parentView = v2;

        // The record time, read with 0L as fallback, is the first duration estimate, so the total
        // label is filled before the player knows the length.
        final long videoLen = ServiceRegistry.getOrderService().getLong(videoVo.getRecordTime(), 0L);
        durationMs = videoLen;
        totalTimeText.setText(formatTime(videoLen));
        String thumbUrl = FrescoImageUtils.getResizedUrl(videoVo.getPicUrl(), 800);
        // The local path is passed ahead of the remote URL resized to 800.
        FrescoImageUtils.loadFirstAvailableImage(coverImage, videoVo.getPicLocalPath(), thumbUrl);
    }

    /**
     * Maps playback state changes and errors onto the controller's views; the other callbacks are
     * empty.
     */
    public class PlayerEventListener implements Player.EventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if(PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 1380, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // IDLE and unknown states change nothing.
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    centerStartButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    errorTipText.setVisibility(View.GONE);
                    // Only the first buffering after prepare shows the cover; later buffering,
                    // such as after a seek, hides it.
                    if(coverPending) {
                        coverPending = false;
                        coverImage.setVisibility(View.VISIBLE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                    }
                    break;
                case Player.STATE_ENDED:
                    centerStartButton.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    errorTipText.setVisibility(View.GONE);
                    startPauseButton.setImageResource(OfflineUtil.ic_start);
                    // Setting progress to 100 is what PlayPauseClickListener later checks in order
                    // to restart from zero.
                    progressSeekBar.setProgress(100);
                    currentTimeText.setText(formatTimeFor(VideoPlayerController.this, player.getDuration()));
                    break;
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_READY:
                    coverImage.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    errorTipText.setVisibility(View.GONE);
                    // READY while playWhenReady starts the refresh loop; READY while paused shows
                    // the center play button and lets the loop stop on its next tick.
                    if(playWhenReady) {
                        centerStartButton.setVisibility(View.GONE);
                        startPauseButton.setImageResource(OfflineUtil.ic_pause);
                        scheduleProgressUpdate(VideoPlayerController.this);
                    } else {
                        centerStartButton.setVisibility(View.VISIBLE);
                        startPauseButton.setImageResource(OfflineUtil.ic_start);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if(PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1381, new Class[]{ExoPlaybackException.class}, Void.TYPE).isSupported) {
                return;
            }

            // Hides every playback view and shows only the error tip, whose text comes from
            // resolveErrorText; PlayClickListener restores the views on tap.
            centerStartButton.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            startPauseButton.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            currentTimeText.setVisibility(View.GONE);
            progressSeekBar.setVisibility(View.GONE);
            totalTimeText.setVisibility(View.GONE);
            errorTipText.setVisibility(View.VISIBLE);
            errorTipText.setText(getErrorText(VideoPlayerController.this));
        }
    }

    /**
     * Toggles play and pause, choosing by playWhenReady and playback state; it also restarts from
     * 0 when playback has ended.
     */
    @NBSInstrumented
    public class PlayPauseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1379, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            boolean playWhenReady = player.getPlayWhenReady();
            int state = player.getPlaybackState();
            if(playWhenReady) {
                // Playing and ENDED: seeks to 0 and keeps playWhenReady true, so the tap replays
                // from the start instead of pausing.
                if(state == Player.STATE_ENDED) {
                    player.seekTo(0);
                    currentTimeText.setText(formatTimeFor(VideoPlayerController.this, 0));
                    progressSeekBar.setProgress(0);
                    startPauseButton.setImageResource(OfflineUtil.ic_pause);
                } else {
                    startPauseButton.setImageResource(OfflineUtil.ic_start);
                    player.setPlayWhenReady(false);
                }
            } else {
                // Paused with the bar at 100, as left by STATE_ENDED, seeks back to 0 before
                // resuming.
                if(progressSeekBar.getProgress() == 100) {
                    player.seekTo(0);
                    currentTimeText.setText(formatTimeFor(VideoPlayerController.this, 0));
                    progressSeekBar.setProgress(0);
                }
                startPauseButton.setImageResource(OfflineUtil.ic_pause);
                player.setPlayWhenReady(true);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Static entry used by ProgressRefreshRunnable; its result decides whether the refresh loop
     * continues.
     */
    public static boolean needUpdateProgress(VideoPlayerController videoPlayerController) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoPlayerController}, null, changeQuickRedirect, true, 1373, new Class[]{VideoPlayerController.class}, Boolean.TYPE);
        if(result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return videoPlayerController.isPlaying();
    }

    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1368, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Playing means playWhenReady is set and the state is READY; buffering and paused both
        // count as not playing, which stops the loop.
        return player.getPlayWhenReady()
                && player.getPlaybackState() == Player.STATE_READY;
    }


    /**
     * Static bridge to formatTime for the listener classes.
     */
    public static String formatTimeFor(VideoPlayerController controller, long pos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, new Long(pos)}, null, changeQuickRedirect, true, 1372, new Class[]{VideoPlayerController.class, Long.TYPE}, String.class);
        if(result.isSupported) {
            return (String) result.result;
        }
        return controller.formatTime(pos);
    }

    /**
     * Static entry used by PlayerEventListener and ProgressRefreshRunnable to post the next tick.
     */
    public static void scheduleProgressUpdate(VideoPlayerController controller) {
        if(PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 1374, new Class[]{VideoPlayerController.class}, Void.TYPE).isSupported) {
            return;
        }

        controller.postProgressRunnable();
    }

    public void postProgressRunnable() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1367, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Removing before posting keeps at most one pending tick, so repeated READY callbacks and
        // the runnable's own rescheduling never run parallel loops; ticks come every 500 ms.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 500L);
    }

    /**
     * Static bridge used by the error callback inside PlayerEventListener.
     */
    private static String getErrorText(VideoPlayerController controller) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 1375, new Class[]{VideoPlayerController.class}, String.class);
        if(result.isSupported) {
            return (String) result.result;
        }

        return controller.resolveErrorText();
    }

    /**
     * Uses the fixed retry text when getGroupService().isValid() is true, and otherwise the
     * net_useless_tip string resource.
     */
    public String resolveErrorText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1371, new Class[0], String.class);
        if(result.isSupported) {
            return (String) result.result;
        }
        return ServiceRegistry.getGroupService().isValid() ? "加载失败请重试" : ServiceRegistry.getBaseService().getString(StringResources.net_useless_tip);
    }

    public final String formatTime(long timeMs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMs)}, this, changeQuickRedirect, false, 1369, new Class[]{Long.TYPE}, String.class);
        if(result.isSupported) {
            return (String) result.result;
        }
        // Rounds half up to whole seconds, then splits into minutes and two-digit seconds: 61500
        // ms gives 61 + 1 = 62 s and prints 1:02, and 59499 ms gives 0:59. Minutes are not capped,
        // so 3725000 ms prints 62:05.
        long totalSeconds = timeMs / 1000;
        if(timeMs % 1000 >= 500) {
            totalSeconds += 1;
        }
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds - minutes * 60;
        return String.format(Locale.CHINESE, "%d:%02d", minutes, seconds);
    }

    private MediaSource buildMediaSource(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 1370, new Class[]{Uri.class}, MediaSource.class);
        if(result.isSupported) {
            return (MediaSource) result.result;
        }
        // Builds a single progressive source read over HTTP with user agent ua and the default
        // extractors.
        return new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
    }
}
