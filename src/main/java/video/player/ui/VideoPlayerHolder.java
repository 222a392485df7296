/*
 * Binds a video player layout to an ExoPlayer instance and drives its controls. The constructor
 * finds the views, creates a main-thread handler and the progress runnable, reuses or builds a
 * player, prepares the media source and wires the click and seek listeners. PlayerEventListener
 * reacts to player state by switching the cover, loading, error and start views, and it starts the
 * ProgressUpdater loop, which reposts itself every 500 ms through scheduleProgressUpdate. The
 * listener classes in this package hold the holder and read or change its public fields directly.
 * formatTime renders milliseconds as minutes and seconds for both time labels.
 */
package video.player.ui;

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

import androidx.annotation.NonNull;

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

import app.service.adapter.ServiceRegistry;
import app.image.fresco.FrescoImageUtils;
import app.resource.AppStringIds;
import app.core.ui.video.DrawableIds;
import app.resource.ResourceIds;

import java.util.Locale;

/**
 * Functions as ViewHolder.
 */
public class VideoPlayerHolder {
    /**
     * Static patch hook read by the holder's own PatchProxy calls and by ProgressUpdater. The
     * constructor splits its work into four blocks, and a patch can replace each one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Views
    public PlayerView playerView;
    /**
     * Shows the error message; clicking it retries playback through PlayButtonClickListener.
     */
    public TextView errorText;
    /**
     * Shows the cover picture; it is hidden once the player reaches READY or ENDED, or reports an
     * error.
     */
    public SimpleDraweeView coverImage;
    /**
     * Shares one PlayPauseClickListener with playPauseButton and currentTimeText, and is visible
     * while the video is paused or ended.
     */
    public ImageView centerStartButton;
    public ImageView playPauseButton;
    public ImageView smallScreenButton;
    public TextView currentTimeText;
    /**
     * Progress runs from 0 to 100: the primary value is the playback position and the secondary
     * value is the buffered amount.
     */
    public SeekBar progressBar;
    public TextView totalTimeText;
    public LinearLayout loadingView;

    // Async handling
    public Handler handler;
    /**
     * Posted on handler; scheduleProgressUpdate removes any queued copy before posting, so at most
     * one is pending.
     */
    public Runnable progressUpdater;

    // Video playback
    public SimpleExoPlayer player;
    /**
     * Kept so PlayButtonClickListener can prepare the same source again after an error.
     */
    public MediaSource mediaSource;

    // State
    public boolean showCover;
    /**
     * Clicked on behalf of the small-screen button; it may be null.
     */
    public final View anchorView;
    /**
     * Video length in ms. It starts from the record time and is replaced by the player's duration
     * only while it is 0; it also serves as the seek fallback.
     */
    public long duration;

    /**
     * Constructs a holder.
     *
     * @param view       the view containing the player layout
     * @param videoVo    VideoVo
     * @param autoPlay   if the video should be automatically played right away
     * @param anchorView the view clicked when the small-screen button is tapped
     */
    public VideoPlayerHolder(final View view, final VideoVo videoVo, boolean autoPlay, View anchorView) {
        // Binds the view fields; the blocks below dereference them, so they depend on this block
        // running first.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 461, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.playerView = view.findViewById(ResourceIds.video_player_view);
            this.errorText = view.findViewById(ResourceIds.error_tip);
            this.coverImage = view.findViewById(ResourceIds.bg_first_pic);
            this.centerStartButton = view.findViewById(ResourceIds.center_start);
            LinearLayout playPauseLayout = view.findViewById(ResourceIds.layout_seek);
            this.playPauseButton = view.findViewById(ResourceIds.iv_start_or_pause);
            this.smallScreenButton = view.findViewById(ResourceIds.img_smallscreen);
            this.currentTimeText = view.findViewById(ResourceIds.tv_current_time);
            this.progressBar = view.findViewById(ResourceIds.seek);
            this.totalTimeText = view.findViewById(ResourceIds.tv_total_time);
            this.loadingView = view.findViewById(ResourceIds.loading);
            // Touches inside a rect of screen width by 40 dp, measured from the seek layout's
            // top-left, are delivered to the seek layout itself.
            Rect rect = new Rect(0, 0, ServiceRegistry.getGroupService().getScreenWidth(), ServiceRegistry.getNetworkService().dpToPx(40f));
            playPauseLayout.setTouchDelegate(new TouchDelegate(rect, playPauseLayout));
            this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // Disable the built-in controller.
            this.playerView.setUseController(false);
        }

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 460, new Class[0], Void.TYPE).isSupported) {
            // Uses the main looper, so ProgressUpdater runs on the UI thread, where it may touch
            // views.
            this.handler = new Handler(Looper.getMainLooper());
            this.progressUpdater = new ProgressUpdater(this);
        }

        if (!PatchProxy.proxy(new Object[]{videoVo, new Byte(autoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 459, new Class[]{VideoVo.class, boolean.class}, Void.TYPE).isSupported) {
            // A reused layout may already carry a player; in that case it is reused instead of
            // building a new one.
            if (this.playerView.getPlayer() instanceof SimpleExoPlayer) {
                this.player = (SimpleExoPlayer) this.playerView.getPlayer();
                // The listener of the holder that last used this view is detached from the reused player.
                Object previousListener = this.playerView.getTag(ResourceIds.video_player_view);
                // This tag read must come before setTag below, which overwrites it with this
                // holder's listener. Otherwise the earlier holder's listener would also react to
                // this player's events.
                if (previousListener instanceof Player.EventListener) {
                    this.player.removeListener((Player.EventListener) previousListener);
                }
            }

            if (this.player == null) {
                this.player = new SimpleExoPlayer.Builder(this.playerView.getContext()).build();
            }

            Uri url = Uri.parse(videoVo.getVideoUrl());
            // The media source comes from a patch when one supports it; otherwise it is a
            // progressive HTTP source for the video URL.
            PatchProxyResult sourceResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 465, new Class[]{Uri.class}, MediaSource.class);
            this.mediaSource = sourceResult.isSupported ? (MediaSource) sourceResult.result
                    : new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(url));
            // With autoPlay false, the player prepares but waits; PlayPauseClickListener later
            // sets playWhenReady.
            this.player.setPlayWhenReady(autoPlay);
            // Lets the first BUFFERING callback show the cover once; later buffering hides it.
            this.showCover = true;
            PlayerEventListener eventListener = new PlayerEventListener();
            this.player.addListener(eventListener);
            // The listener is stored on the view so that the next holder bound to this view can
            // remove it.
            this.playerView.setTag(ResourceIds.video_player_view, eventListener);
            this.playerView.setPlayer(player);
            // resetPosition true starts the source from its beginning, even on a reused player.
            this.player.prepare(this.mediaSource, true, false);
        }

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 458, new Class[0], Void.TYPE).isSupported) {
            // One instance is shared by the center button, the play/pause button and the
            // current-time text.
            PlayPauseClickListener playPauseActionListener = new PlayPauseClickListener();
            this.centerStartButton.setOnClickListener(playPauseActionListener);
            this.playPauseButton.setOnClickListener(playPauseActionListener);
            this.currentTimeText.setOnClickListener(playPauseActionListener);
            this.smallScreenButton.setOnClickListener(new AnchorClickListener(this));
            this.errorText.setOnClickListener(new PlayButtonClickListener(this));
            this.progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        }

        this.anchorView = anchorView;
        // A value of 0 here lets ProgressUpdater fill in the duration from the player later.
        this.duration = ServiceRegistry.getOrderService().getLong(videoVo.getRecordTime(), 0L);

        // Shows the recorded length before the player reports its own.
        this.totalTimeText.setText(formatTime(this.duration));
        String coverUrl = FrescoImageUtils.getResizedUrl(videoVo.getPicUrl(), 800);
        // The local path is passed before the resized remote URL.
        FrescoImageUtils.loadFirstAvailableImage(this.coverImage, videoVo.getPicLocalPath(), coverUrl);
    }

    /**
     * Static route to formatTime, used by the listener classes and ProgressUpdater; a patch can
     * replace it separately from formatTime.
     */
    public static String formatPosition(VideoPlayerHolder holder, long position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder, new Long(position)}, null, changeQuickRedirect, true, 467, new Class[]{VideoPlayerHolder.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return holder.formatTime(position);
    }

    /**
     * Restarts the progress loop. Removing any queued updater before posting keeps at most one
     * pending, even when both the READY callback and the updater itself call this.
     */
    public static void scheduleProgressUpdate(VideoPlayerHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 469, new Class[]{VideoPlayerHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!PatchProxy.proxy(new Object[0], holder, changeQuickRedirect, false, 462, new Class[0], Void.TYPE).isSupported) {
            holder.handler.removeCallbacks(holder.progressUpdater);
            // 500 ms is the refresh interval for the progress bar and the current time.
            holder.handler.postDelayed(holder.progressUpdater, 500);
        }
    }

    /**
     * Rounds to the nearest second, rounding half up, then prints minutes and two-digit seconds;
     * minutes are not capped at 60.
     */
    public final String formatTime(long ms) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(ms)}, this, changeQuickRedirect, false, 464, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        long totalSeconds = ms / 1000;
        // Example: 89500 ms gives 89 s with a 500 ms remainder, so 90 s and "1:30"; 89499 ms gives
        // "1:29".
        if (ms % 1000 >= 500) {
            totalSeconds += 1;
        }

        long minutes = totalSeconds / 60;
        long seconds = (totalSeconds - minutes * 60);
        // Example past an hour: 3723000 ms gives 3723 s, printed as 62:03.
        return String.format(Locale.CHINESE, "%d:%02d", minutes, seconds);
    }

    /**
     * Toggles playback for the three views it is set on, and restarts from zero when the video has
     * finished.
     */
    @NBSInstrumented
    public class PlayPauseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 475, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            boolean playWhenReady = player.getPlayWhenReady();
            int playbackState = player.getPlaybackState();

            // Playing in STATE_ENDED means the video finished while set to play. Seeking to 0
            // restarts it, because playWhenReady stays true.
            if (playWhenReady) {
                if (playbackState == Player.STATE_ENDED) {
                    player.seekTo(0);
                    currentTimeText.setText(formatPosition(VideoPlayerHolder.this, 0));
                    progressBar.setProgress(0);
                    playPauseButton.setImageResource(DrawableIds.ic_pause);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Otherwise the click pauses playback and shows the start icon.
                playPauseButton.setImageResource(DrawableIds.ic_start);
                player.setPlayWhenReady(false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // When paused with the bar at 100, as the ENDED callback leaves it, the click rewinds
            // to the start before resuming.
            if (progressBar.getProgress() == 100) {
                player.seekTo(0);
                currentTimeText.setText(formatPosition(VideoPlayerHolder.this, 0));
                progressBar.setProgress(0);
            }

            playPauseButton.setImageResource(DrawableIds.ic_pause);
            player.setPlayWhenReady(true);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Updates the holder's views from player callbacks. There is one instance per holder, stored
     * as the player view's tag.
     */
    public class PlayerEventListener implements Player.EventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 476, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // IDLE changes nothing; every other state sets the center, cover, loading and error
            // views.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_BUFFERING:
                    centerStartButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    // Only the first buffering after construction shows the cover; later
                    // rebuffering hides it.
                    if (showCover) {
                        showCover = false;
                        coverImage.setVisibility(View.VISIBLE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                    }

                    break;
                case Player.STATE_READY:
                    coverImage.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);

                    // While playing, this starts the progress loop; while paused, it shows the
                    // center start button and the start icon.
                    if (playWhenReady) {
                        centerStartButton.setVisibility(View.GONE);
                        playPauseButton.setImageResource(DrawableIds.ic_pause);
                        scheduleProgressUpdate(VideoPlayerHolder.this);
                    } else {
                        centerStartButton.setVisibility(View.VISIBLE);
                        playPauseButton.setImageResource(DrawableIds.ic_start);
                    }

                    break;
                case Player.STATE_ENDED:
                    centerStartButton.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    playPauseButton.setImageResource(DrawableIds.ic_start);
                    // The bar is set to 100, which PlayPauseClickListener checks so it can rewind
                    // when play is pressed again while paused.
                    progressBar.setProgress(100);
                    currentTimeText.setText(formatPosition(VideoPlayerHolder.this, player.getDuration()));
                    break;
            }
        }

        @Override
        public void onPlayerError(@NonNull ExoPlaybackException error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 477, new Class[]{ExoPlaybackException.class}, Void.TYPE).isSupported) {
                return;
            }
            // Hides every playback view and shows only the error text, which
            // PlayButtonClickListener reverses on click.
            centerStartButton.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            playPauseButton.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            currentTimeText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            totalTimeText.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);

            // Error message, with patch hooks for both the accessor and the message lookup
            String errorMessage;
            PatchProxyResult accessorResult = PatchProxy.proxy(new Object[]{VideoPlayerHolder.this}, null, VideoPlayerHolder.changeQuickRedirect, true, 470, new Class[]{VideoPlayerHolder.class}, String.class);
            if (accessorResult.isSupported) {
                errorMessage = (String) accessorResult.result;
            } else {
                // Without a patch result, an invalid group-service state selects the
                // net_useless_tip string; otherwise a fixed literal message is shown.
                PatchProxyResult messageResult = PatchProxy.proxy(new Object[0], VideoPlayerHolder.this, VideoPlayerHolder.changeQuickRedirect, false, 466, new Class[0], String.class);
                errorMessage = messageResult.isSupported ? (String) messageResult.result
                        : !ServiceRegistry.getGroupService().isValid() ? ServiceRegistry.getBaseService().getString(AppStringIds.net_useless_tip) : "加载失败请重试";
            }
            errorText.setText(errorMessage);
        }
    }

}
