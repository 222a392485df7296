/*
 * Binds a VideoVo to an inline video layout. It finds the child views, sets up a main-thread
 * handler for progress refresh, attaches an ExoPlayer with a progressive HTTP source, and wires
 * the click and seek handlers. The constructor runs these steps in a fixed order, views first,
 * because each later step reads fields the earlier one set. PlayerEventListener turns playback
 * state into the visibility of the cover, loading, error and button views, while
 * PlayPauseClickListener toggles playWhenReady and rewinds after the end. A static weak map keeps
 * one event listener per player, so a shared player that is bound again has its listener replaced,
 * not added to.
 */
package app.video.ui;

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

import app.color.DrawableResources;
import app.color.StringResources;
import app.color.ViewIds;
import app.image.fresco.FrescoImageUtils;
import app.service.adapter.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class VideoPlayerController {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final View anchorView;
    /**
     * Taken from the PlayerView when it already holds a SimpleExoPlayer, otherwise built in
     * initVideo. Both inner listeners read and drive it through this field.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;

    public TextView errorTip;
    public SimpleDraweeView coverImage;
    public ImageView centerStartButton;
    public ImageView playPauseButton;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public TextView totalTimeText;
    public LinearLayout loadingView;

    /**
     * Handler bound to the main looper, so progressUpdater runs on the UI thread where the seek
     * bar and time views may be touched.
     */
    public Handler mainHandler;
    public Runnable progressUpdater;

    /**
     * Set to true on each bind. The first BUFFERING callback shows the cover and clears the flag,
     * so any later buffering, for example after a seek, hides the cover instead.
     */
    public boolean showCoverOnLoad;
    /**
     * Milliseconds read from the VideoVo through the order service, with 0 as the fallback. It
     * fills the total-time text before the player reports anything.
     */
    public long recordTime;
    public MediaSource mediaSource;

    /**
     * Keyed weakly by player, so an entry goes away once its player is collected. The weak value
     * means this map alone never keeps an old listener, or the controller it belongs to, alive.
     */
    private static final Map<Player, WeakReference<Player.EventListener>> boundListeners = new WeakHashMap<>();

    /**
     * The calls must stay in this order. initListener has to create mainHandler before initVideo
     * attaches a listener that may schedule progress updates, and initClickListeners needs both
     * the views and the player.
     */
    public VideoPlayerController(final View videoView, VideoVo videoVo, boolean isVideoAutoPlay, View anchorView) {
        initComponents(videoView);
        initListener();
        initVideo(videoVo, isVideoAutoPlay);
        initClickListeners();
        this.anchorView = anchorView;
        this.recordTime = ServiceRegistry.getOrderService().getLong(videoVo.getRecordTime(), 0L);
        // With the fallback of 0, formatTime gives "0:00" here.
        totalTimeText.setText(formatTime(this.recordTime));
        // The resized remote URL, with 800 as the size argument, is passed together with the local
        // cover path to the image loader.
        String url = FrescoImageUtils.getResizedUrl(videoVo.getPicUrl(), 800);
        FrescoImageUtils.loadFirstAvailableImage(coverImage, videoVo.getPicLocalPath(), url);
    }

    private void initComponents(View videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 1786, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.playerView = videoView.findViewById(ViewIds.video_player_view);
        this.errorTip = videoView.findViewById(ViewIds.error_tip);
        this.coverImage = videoView.findViewById(ViewIds.bg_first_pic);
        this.centerStartButton = videoView.findViewById(ViewIds.center_start);
        LinearLayout layoutSeek = videoView.findViewById(ViewIds.layout_seek);
        this.playPauseButton = videoView.findViewById(ViewIds.iv_start_or_pause);
        this.currentTimeText = videoView.findViewById(ViewIds.tv_current_time);
        this.seekBar = videoView.findViewById(ViewIds.seek);
        this.totalTimeText = videoView.findViewById(ViewIds.tv_total_time);
        loadingView = videoView.findViewById(ViewIds.loading);
        // The rectangle starts at layoutSeek's top-left corner and is screen-wide and 40dp tall.
        // Touches that layoutSeek receives inside it are forwarded to layoutSeek.
        int bottomControlTouchExtraHeight = ServiceRegistry.getNetworkService().dpToPx(40.0f);
        layoutSeek.setTouchDelegate(new TouchDelegate(new Rect(0, 0,
                ServiceRegistry.getGroupService().getScreenWidth(),
                bottomControlTouchExtraHeight), layoutSeek));
        // FIT keeps the whole frame visible. The built-in controller is off because this class
        // drives its own play button, seek bar and time texts.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerView.setUseController(false);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        progressUpdater = new ProgressUpdater(this);
    }

    private void initVideo(VideoVo videoVo, boolean isVideoAutoPlay) {
        // The boolean is boxed as a Byte, 1 or 0, to match the Boolean.TYPE entry passed to the
        // patch proxy.
        if (PatchProxy.proxy(new Object[]{videoVo, new Byte(isVideoAutoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1784, new Class[]{VideoVo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A player already attached to the view is reused; a new one is built only when none is
        // present or it is not a SimpleExoPlayer. Each call replaces the listener that an earlier
        // binding added to the player.
        if (playerView.getPlayer() instanceof SimpleExoPlayer) {
            player = (SimpleExoPlayer) playerView.getPlayer();
        }
        if (player == null) {
            player = new SimpleExoPlayer.Builder(playerView.getContext()).build();
        }

        Uri uri = Uri.parse(videoVo.getVideoUrl());
        mediaSource = buildMediaSource(uri);

        // Set before prepare, so with autoplay on, playback starts as soon as the source is ready.
        player.setPlayWhenReady(isVideoAutoPlay);
        showCoverOnLoad = true;
        // A missing entry, or a reference already cleared, leaves nothing to remove.
        WeakReference<Player.EventListener> previousRef = boundListeners.get(player);
        Player.EventListener previous = previousRef != null ? previousRef.get() : null;
        if (previous != null) {
            player.removeListener(previous);
        }
        PlayerEventListener eventListener = new PlayerEventListener();
        boundListeners.put(player, new WeakReference<Player.EventListener>(eventListener));
        player.addListener(eventListener);
        playerView.setPlayer(player);

        // Prepares with resetPosition true and resetState false. A reused player therefore starts
        // the new source from its beginning.
        player.prepare(mediaSource, true, false);
    }

    private void initClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One shared instance serves the centre button, the play/pause icon and the current-time
        // text, so all three toggle playback the same way.
        PlayPauseClickListener clickListener = new PlayPauseClickListener();
        centerStartButton.setOnClickListener(clickListener);
        playPauseButton.setOnClickListener(clickListener);
        currentTimeText.setOnClickListener(clickListener);
        errorTip.setOnClickListener(new PlayClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    /**
     * Inner, not static, class. It changes the owning controller's views, and initVideo attaches a
     * fresh instance to the player on each bind.
     */
    public class PlayerEventListener implements Player.EventListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 1800, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // STATE_IDLE and any other state fall through to default and leave the views as they
            // are.
            switch (playbackState) {
                case Player.STATE_READY:
                    coverImage.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    errorTip.setVisibility(View.GONE);
                    if (playWhenReady) {
                        centerStartButton.setVisibility(View.GONE);
                        playPauseButton.setImageResource(DrawableResources.ic_pause);
                        // 只在播放时启动更新 [视频播放的刷新]
                        scheduleProgressUpdate(VideoPlayerController.this);
                    } else {
                        centerStartButton.setVisibility(View.VISIBLE);
                        playPauseButton.setImageResource(DrawableResources.ic_start);
                    }
                    break;
                case Player.STATE_BUFFERING:
                    centerStartButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    errorTip.setVisibility(View.GONE);
                    if (showCoverOnLoad) {
                        showCoverOnLoad = false;
                        coverImage.setVisibility(View.VISIBLE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                    }
                    break;
                case Player.STATE_ENDED:
                    centerStartButton.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    errorTip.setVisibility(View.GONE);
                    playPauseButton.setImageResource(DrawableResources.ic_start);
                    // 100 serves as the finished mark: the play/pause listener rewinds to zero
                    // when it sees this value while paused.
                    seekBar.setProgress(100);
                    // Shows the full length as the current time, for example 95,400 ms as "1:35".
                    currentTimeText.setText(formatDuration(VideoPlayerController.this, player.getDuration()));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlayerError(@NonNull ExoPlaybackException error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1801, new Class[]{ExoPlaybackException.class}, Void.TYPE).isSupported) {
                return;
            }
            // Every control and the player view are hidden, leaving only the error tip visible.
            centerStartButton.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            playPauseButton.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            currentTimeText.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            totalTimeText.setVisibility(View.GONE);
            errorTip.setVisibility(View.VISIBLE);
            // If a patch supplies the error text, that text is used; otherwise getErrorString
            // picks it.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{VideoPlayerController.this}, null, VideoPlayerController.changeQuickRedirect, true, 1795, new Class[]{VideoPlayerController.class}, String.class);
            errorTip.setText(result.isSupported ? (String) result.result : getErrorString());
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 1790, new Class[]{Uri.class}, MediaSource.class);
        if (result.isSupported) {
            return (MediaSource) result.result;
        }
        // A progressive source reads one media file over HTTP, and the default extractors detect
        // the container from the data. "ua" is passed as the user-agent argument.
        return new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Static bridge that lets PlayerEventListener reach the private postProgressUpdate through a
     * patchable entry point.
     */
    public static void scheduleProgressUpdate(VideoPlayerController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 1794, new Class[]{VideoPlayerController.class}, Void.TYPE).isSupported) {
            return;
        }
        controller.postProgressUpdate();
    }

    /**
     * 毫秒转分:秒
     *
     * @param millis 毫秒
     */
    public final String formatTime(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false, 1789, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Worked example: 61,500 ms gives 61 s with remainder 500, which rounds up to 62 s, so 1
        // minute and 2 seconds, "1:02". Likewise 59,600 ms rounds to 60 s, "1:00".
        long seconds = millis / 1000;
        if (millis % 1000 >= 500) {
            // 约等于0.5秒向上取整
            ++seconds;
        }
        // Minutes are not wrapped into hours, so 3,725,000 ms becomes "62:05".
        long minute = seconds / 60;
        seconds = seconds - (minute * 60);
        // A fixed locale keeps the digit formatting independent of the device language.
        return String.format(Locale.CHINESE, "%d:%02d", minute, seconds);
    }

    /**
     * Static bridge used by the inner listeners, with its own patch point, delegating to
     * formatTime.
     */
    public static String formatDuration(VideoPlayerController controller, long duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, new Long(duration)}, null, changeQuickRedirect, true, 1792, new Class[]{VideoPlayerController.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return controller.formatTime(duration);
    }

    @NBSInstrumented
    public class PlayPauseClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1799, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // Both values are read before any change, so the branch below depends on the state at
            // the moment of the tap.
            boolean playWhenReady = player.getPlayWhenReady();
            int playbackState = player.getPlaybackState();
            if (playWhenReady) {
                // 点击暂停
                if (playbackState == Player.STATE_ENDED) {
                    // 播放结束 重新播放
                    player.seekTo(0);
                    currentTimeText.setText(formatDuration(VideoPlayerController.this, 0));
                    seekBar.setProgress(0);
                    playPauseButton.setImageResource(DrawableResources.ic_pause);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                playPauseButton.setImageResource(DrawableResources.ic_start);
                player.setPlayWhenReady(false);
            } else {
                // This covers a paused player whose seek bar sits at the end, for example after
                // being dragged there. It rewinds before resuming.
                if (seekBar.getProgress() == 100) {
                    // 播放完毕 回到起点重新开始
                    player.seekTo(0);
                    currentTimeText.setText(formatDuration(VideoPlayerController.this, 0));
                    seekBar.setProgress(0);
                }
                playPauseButton.setImageResource(DrawableResources.ic_pause);
                player.setPlayWhenReady(true);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    // 重新排队进度刷新，500毫秒后执行
    private void postProgressUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing first keeps at most one progressUpdater pending, however often this is called.
        mainHandler.removeCallbacks(progressUpdater);
        mainHandler.postDelayed(progressUpdater, 500);
    }

    private String getErrorString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1791, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When the group service's isValid check fails, it returns the net_useless_tip resource
        // string. Otherwise it returns a fixed "load failed, please retry" message.
        if (!ServiceRegistry.getGroupService().isValid()) {
            return ServiceRegistry.getBaseService().getString(StringResources.net_useless_tip);
        }
        return "加载失败请重试";
    }

}
