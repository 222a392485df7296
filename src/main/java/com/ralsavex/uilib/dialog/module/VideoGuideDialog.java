/*
 * Shows a video guide dialog that plays a video from the dialog data with ExoPlayer and switches
 * between a narrow card with rounded corners and an enlarged view on a black background. bindData
 * takes the data from args, builds a PlayerController, loads the cover picture, applies narrow
 * mode, the total time and the mute flag, and may start playback. Clicks go through onClick to
 * togglePlayback, setDisplayMode, setMuted or closeDialog, and releasing the seek bar seeks the
 * player. Once the player reports ready, a main-thread Handler posts progressRunnable after 500
 * ms. PlayerController owns the player, creates it on first play and frees it in dismiss.
 */
package com.ralsavex.uilib.dialog.module;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.core.ui.R;
import app.image.fresco.FrescoImageUtils;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogArgs;
import app.dialog.module.VideoGuideTouchListener;
import app.dialog.module.VideoProgressUpdater;
import app.dialog.module.PlayerStateListener;
import app.log.Logger2;

import java.util.Locale;

/**
 * 视频引导弹窗。
 */
@DialogDataType(name = "videoGuideDialog")
@NBSInstrumented
public class VideoGuideDialog extends BaseDialog<VideoGuideDialogVo> {

    /**
     * Passed to every PatchProxy.proxy call made by the outer class's methods and static helpers.
     * When a call reports isSupported, the method returns early, with the proxied result if it has
     * one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Recycled in dismiss only when it is set and not already recycled.
     */
    public Bitmap cover;

    /**
     * Holds the last Pattern value passed to setDisplayMode. togglePlayback reads it to choose
     * between pausing and enlarging.
     */
    public int displayMode; //视频展示模式

    /**
     * Clips playerView to a rounded rectangle the size of the view. setDisplayMode gives it radius
     * 0 in enlarged mode and the corner dimension resource in narrow mode.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class RoundedOutlineProvider extends ViewOutlineProvider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float cornerRadius;

        public RoundedOutlineProvider(float cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 29752, new Class[]{View.class, Outline.class}, Void.TYPE).isSupported) {
                return;
            }
            // The rectangle is built from the view's current width and height on each call, so it
            // follows any change in layout size.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    }

    /**
     * Only ENLARGE and NARROW have cases in setDisplayMode's switch. Any other value still gets
     * the aspect ratio and bias updates but changes no visibility or corners.
     */
    public @interface Pattern {
        int ENLARGE = 1;
        int NARROW = 2;
    }

    /**
     * Static bridge to the instance formatTime. The anonymous seek bar listener uses it to format
     * the position it has just sought to.
     */
    public static String formatTime(VideoGuideDialog dialog, long milSeconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, new Long(milSeconds)}, null, changeQuickRedirect, true, 29716, new Class[]{VideoGuideDialog.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return dialog.formatTime(milSeconds);
    }

    /**
     * Static bridge that lets code holding a dialog reference reach the private
     * scheduleProgressUpdate.
     */
    public static void scheduleProgressUpdate(VideoGuideDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 29717, new Class[]{VideoGuideDialog.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.scheduleProgressUpdate();
    }

    /**
     * Only onStopTrackingTouch acts, so playback is sought once when the finger lifts, not on
     * every step of a drag.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 29720, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                return;
            }
            AutoTrackClick.INSTANCE.autoTrackSeekBarOnStopTrackingTouch(seekBar);
            // Before a player exists, releasing the seek bar changes neither playback nor the time
            // text.
            if (playerController != null && playerController.hasPlayer()) {
                // Progress is read as a percentage of the duration, because enlarged mode sets the
                // bar's max to 100. The int progress widens to long before the multiply. For
                // example, progress 25 with a duration of 200000 ms seeks to 50000 ms.
                long position = seekBar.getProgress() * playerController.getDuration() / 100;
                playerController.seekTo(position);
                progressTimeText.setText(formatTime(VideoGuideDialog.this, position));
            }
        }
    };

    /**
     * Created in setVideoTotalTime. scheduleProgressUpdate needs it to be set, so that method must
     * not run before bindData has passed its null checks.
     */
    public Runnable progressRunnable;

    public ZZTextView totalTimeText;

    public ZZTextView progressTimeText;

    public SeekBar progressBar;

    public ZZImageView returnButton;

    public View controllerLayout;

    public ZZSimpleDraweeView playerFrame;

    public ZZImageView closeButton;

    public ZZImageView enlargeButton;

    public ZZImageView playerControllerButton;

    public ZZImageView narrowButton;

    public ZZImageView voiceButton;

    public ProgressBar loadingBar;

    public PlayerController playerController; //视频播放控制器

    public PlayerView playerView; //视频播放容器。

    public boolean muted = false; //是否关闭了声音。

    /**
     * Created on first use in scheduleProgressUpdate and bound to the main looper, because the
     * posted runnable updates views.
     */
    public Handler handler; //用于定时刷新播放进度。

    public View rootView; //内容层的根View。

    //视频对象。
    public VideoGuideDialogVo dialogVo;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_layout_video_guide;
    }

    /**
     * Returns without changing anything when args or its data is null, and playerController then
     * stays null. bindData writes into views found by initViews, so initViews must run first. The
     * controller is built before setMuted is called. Because no player exists yet, setMuted only
     * records the flag, and togglePlayback later passes it to playVideo.
     */
    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogArgs<VideoGuideDialogVo> dialogArgs = args;
        if (dialogArgs == null) {
            return;
        }
        VideoGuideDialogVo videoGuideDialogVo = dialogArgs.data;
        if (videoGuideDialogVo == null) {
            return;
        }
        dialogVo = videoGuideDialogVo;
        playerController = new PlayerController(playerView, videoGuideDialogVo, new MuteListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMuteChanged(final boolean flag) {
                if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29726, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                VideoGuideDialog dialog = VideoGuideDialog.this;
                // Inner proxy checks made for the outer dialog. When neither check short-circuits,
                // the voice icon is swapped.
                if (!PatchProxy.proxy(new Object[]{dialog, new Byte(flag ? (byte) 1 : (byte) 0)}, null,
                        VideoGuideDialog.changeQuickRedirect, true, 29718,
                        new Class[]{VideoGuideDialog.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, dialog,
                            VideoGuideDialog.changeQuickRedirect, false, 29704, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        // 根据静音状态切换声音按钮图标
                        if (flag) {
                            // flag is true when the player was just muted, since
                            // PlayerController.setMuted sends true after setting the volume to 0.
                            dialog.voiceButton.setImageResource(R.drawable.uilib_icon_prosody);
                        } else {
                            dialog.voiceButton.setImageResource(R.drawable.uilib_icon_voice);
                        }
                    }
                }
            }
        });
        // playerFrame shows the cover picture in the player's place until the video is shown.
        FrescoImageUtils.loadImageWithoutAnimation(playerFrame,
                FrescoImageUtils.getImageUrl(videoGuideDialogVo.getPicUrl(), 0, 90));
        // Runs after dialogVo is stored, so the aspect ratio comes from the video's own width and
        // height instead of the default.
        setDisplayMode(Pattern.NARROW);
        setVideoTotalTime(dialogVo.getRecordTime());
        setMuted(dialogVo.isMute());
        if (dialogVo != null && dialogVo.isAutoPlay()) {
            // With no player yet, togglePlayback takes the playVideo branch, using the muted flag
            // set just above.
            togglePlayback();
        }
    }

    @Override
    public void initViews(DialogPresenter presenter, @NonNull View rootView) {
        if (PatchProxy.proxy(new Object[]{presenter, rootView}, this, changeQuickRedirect, false, 29700, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.rootView = rootView;
        returnButton = rootView.findViewById(R.id.img_dialog_video_guide_return);
        playerView = rootView.findViewById(R.id.exo_dialog_video_guide_player);
        closeButton = rootView.findViewById(R.id.img_dialog_video_guide_close);
        enlargeButton = rootView.findViewById(R.id.img_dialog_video_guide_enlarge);
        playerControllerButton = rootView.findViewById(R.id.img_dialog_video_guide_player_controller);
        playerFrame = rootView.findViewById(R.id.simg_dialog_video_guide_player_frame);
        loadingBar = rootView.findViewById(R.id.pb_dialog_video_guide_loading);
        controllerLayout = rootView.findViewById(R.id.include_dialog_video_controller_layout);
        voiceButton = controllerLayout.findViewById(R.id.img_dialog_video_guide_voice);
        narrowButton = controllerLayout.findViewById(R.id.img_dialog_video_guide_narrow);
        progressTimeText = controllerLayout.findViewById(R.id.tv_dialog_video_guide_progress_time);
        totalTimeText = controllerLayout.findViewById(R.id.tv_dialog_video_guide_total_time);
        progressBar = controllerLayout.findViewById(R.id.sb_dialog_video_guide_total_progress);

        initEvents();
    }

    /**
     * 设置视频播放框的展示模式。
     *
     * @param mode 展示模式。
     */
    public final void setDisplayMode(@Pattern int mode) {
        // Shows the view set for the mode, rounds or squares the corners, and sizes playerView
        // through its ConstraintLayout params.
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 29701, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The ratio is height divided by width. It stays 0.75 when there is no data or either
        // dimension is not positive. For example, 1280 by 720 gives 0.5625, which is formatted as
        // "h,0.562500".
        float whDivide = 0.75f;
        if (dialogVo != null) {
            if (dialogVo.getWidth() > 0 && dialogVo.getHeight() > 0) {
                whDivide = dialogVo.getHeight() * 1.0f / dialogVo.getWidth();
            }
        }

        displayMode = mode;
        // Hidden on each mode switch. onPlaybackStateChanged shows it again when the player
        // buffers.
        loadingBar.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.horizontalBias = 0.5f;

        if (whDivide > 0) {
            // The "h," prefix makes ConstraintLayout derive the height from the width. The value
            // is formatted with the root locale, so the decimal separator is always a dot.
            layoutParams.dimensionRatio = String.format(Locale.ROOT, "h,%f", whDivide);
        }

        int radiusId = R.dimen.common_dialog_btn_corners_radius;
        RoundingParams params = new RoundingParams();

        switch (mode) {
            case Pattern.ENLARGE:
                // Enlarged mode shows the playback controls and the return button and hides close
                // and enlarge.
                controllerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                returnButton.setVisibility(View.VISIBLE);
                enlargeButton.setVisibility(View.GONE);
                playerView.setOutlineProvider(new RoundedOutlineProvider(0));
                playerView.setClipToOutline(true);
                rootView.setBackgroundColor(context.getResources().getColor(R.color.black));
                params.setCornersRadius(0);
                // A width of 0 makes ConstraintLayout size the width from the constraints, and the
                // "h," ratio then sets the height. The view is centred vertically.
                layoutParams.width = 0;
                layoutParams.verticalBias = 0.5f;
                // The seek bar's max is set to 100 only when no video is playing. seekBarListener
                // treats progress as a percentage of the duration.
                if (playerController == null || !playerController.isPlaying()) {
                    progressBar.setMax(100);
                }
                break;

            case Pattern.NARROW:
                // Narrow mode hides the controls and shows close and enlarge, with rounded
                // corners.
                controllerLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                returnButton.setVisibility(View.GONE);
                enlargeButton.setVisibility(View.VISIBLE);
                playerView.setOutlineProvider(
                        new RoundedOutlineProvider(context.getResources()
                                .getDimension(radiusId)));
                playerView.setClipToOutline(true);
                rootView.setBackground(null);
                params.setCornersRadius(context.getResources().getDimension(radiusId));
                // A fixed width from the dimension resource. The height still follows the ratio,
                // and a bias of 0.4 places the player above centre.
                layoutParams.width = (int) (context.getResources().getDimension(R.dimen.common_dialog_root_width));
                layoutParams.verticalBias = 0.4f;
                break;
        }

        // The cover gets the same corner radius as the player outline, so both show matching
        // corners. Setting the params again applies the new width, bias and ratio.
        playerFrame.getHierarchy().setRoundingParams(params);
        playerView.setLayoutParams(layoutParams);
    }

    /**
     * 初始化事件监听。
     */
    private void initEvents() {
        // onClick on this dialog handles every button and the cover, while touches on the player
        // area go to VideoGuideTouchListener.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton.setOnClickListener(this);
        enlargeButton.setOnClickListener(this);
        playerControllerButton.setOnClickListener(this);
        narrowButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        playerFrame.setOnClickListener(this);
        playerView.setOnTouchListener(new VideoGuideTouchListener(this));
    }

    /**
     * 设置视频时长
     *
     * @param duration 时长。
     */
    private void setVideoTotalTime(long duration) {
        // duration is passed to formatTime, so it is treated as milliseconds. The progress text
        // starts at formatTime(0), which is "0:00".
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 29713, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progressTimeText.setText(formatTime(0));
        totalTimeText.setText(formatTime(duration));
        progressBar.setOnSeekBarChangeListener(seekBarListener);
        // A new updater is made on each call, and it replaces the runnable that
        // scheduleProgressUpdate posts.
        progressRunnable = new VideoProgressUpdater(this);
    }

    /**
     * 切换播放状态：播放完毕则重播，尚无播放器则开始播放，
     * 播放中时全屏模式下暂停、小窗模式下放大，否则继续播放。
     */
    public final void togglePlayback() {
        // Needs playerController to be set, so bindData must already have found data.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isComplete is checked first. isPlaying only reads playWhenReady, which can still be true
        // after the video ends, so without this order a finished video would be paused or enlarged
        // instead of replayed.
        if (playerController.isComplete()) {
            playerController.reset();
        } else if (!playerController.hasPlayer()) {
            playerController.playVideo(muted);
        } else if (playerController.isPlaying()) {
            switch (displayMode) {
                case Pattern.ENLARGE:
                    playerController.pause();
                    break;

                // In narrow mode, a tap on a playing video enlarges it and does not pause it.
                case Pattern.NARROW:
                    setDisplayMode(Pattern.ENLARGE);
                    break;
            }
        } else {
            playerController.resume();
        }
    }

    /**
     * 格式化时间。
     *
     * @param milSeconds 毫秒数。
     * @return 格式化后的时间。
     */
    public final String formatTime(long milSeconds) {
        // Rounds to the nearest second with halves going up, then splits the result into minutes
        // and seconds. Minutes are not capped at 59. For example, 61500 ms becomes 62 s, shown as
        // "1:02", and 3725000 ms is shown as "62:05".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(milSeconds)}, this, changeQuickRedirect, false, 29715, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long seconds = milSeconds / 1000;
        if (milSeconds % 1000 >= 500) {
            seconds += 1;
        }
        long minutes = seconds / 60;
        seconds = seconds - minutes * 60;
        return String.format(Locale.CHINESE, "%d:%02d", minutes, seconds);
    }

    /**
     * 设置是否关闭声音
     *
     * @param mute true为关闭，false为打开。
     */
    public final void setMuted(boolean mute) {
        if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29702, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is stored even when there is no controller, so it can be given to playVideo
        // when the first play starts.
        muted = mute;
        if (playerController != null) {
            playerController.setMuted(mute);
        }
    }

    /**
     * 调度更新进度条的方法。
     */
    private void scheduleProgressUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // removeCallbacks before postDelayed keeps at most one pending post of progressRunnable,
        // so repeated calls push the next update back to 500 ms from now instead of stacking
        // posts.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 500);
    }

    @Override
    public void onDialogCreate(final Bundle savedInstanceState) {
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog closes whenever it receives onStop.
        closeDialog();
    }

    @Override
    public void dismiss(final int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 29712, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Dereferences playerController without a check, so dismiss relies on bindData having
        // created it. After release, hasPlayer is false.
        playerController.release();

        if (cover != null && !cover.isRecycled()) {
            cover.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket every path, including the early return after a proxy.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29709, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v == closeButton) {
            closeDialog();
        } else if (v == enlargeButton) {
            setDisplayMode(Pattern.ENLARGE);
        } else if (v == playerControllerButton || v == playerFrame) {
            togglePlayback();
        } else if (v == returnButton) {
            // The return button closes the dialog just as the close button does, and does not go
            // back to narrow mode.
            closeDialog();
        } else if (v == narrowButton) {
            setDisplayMode(Pattern.NARROW);
        } else if (v == voiceButton) {
            setMuted(!muted);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sendResult(1000);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guarded because bindData leaves the controller null when there is no data.
        if (playerController != null) {
            playerController.pause();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playerController != null) {
            // resume starts playback whenever playWhenReady is false, so a video the user paused
            // before onPause also starts again here.
            playerController.resume();
        }
    }

    /**
     * 一个接口，用于改变播放器静音状态的回调。
     */
    public interface MuteListener {

        /**
         * switchOn is true when the volume has just been set to 0.
         */
        void onMuteChanged(boolean switchOn);

        /**
         * 播放出错，播放器已释放；默认不做处理，封面图保持展示。
         */
        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    /**
     * 负责播放视频的视频播放器。
     */
    public class PlayerController {
        /**
         * Each method of PlayerController begins with a PatchProxy check against this field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null until playVideo and null again after release. hasPlayer, isPlayerMissing and the
         * getters all test this field.
         */
        public SimpleExoPlayer exoPlayer; //视频播放器。

        public PlayerView playerView; //视频容器。

        public Player.EventListener playerListener; //播放状态变化的监听器。

        public VideoGuideDialogVo dialogVo; //视频对象。

        public MuteListener callback; //视频静音状态变化监听。

        /**
         * Stores its arguments only. No player is built until playVideo.
         */
        public PlayerController(@NonNull PlayerView playerView,
                                @NonNull VideoGuideDialogVo dialogVo,
                                @NonNull MuteListener callback) {
            this.playerView = playerView;
            this.dialogVo = dialogVo;
            this.callback = callback;
        }

        /**
         * 播放视频的方法。
         *
         * @param mute 是否关闭声音。
         */
        void playVideo(boolean mute) {
            if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29730, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Reuses a SimpleExoPlayer already attached to the view. In that case no new listener
            // is added and the resize mode is left as it was.
            if (playerView.getPlayer() instanceof SimpleExoPlayer) {
                exoPlayer = (SimpleExoPlayer) playerView.getPlayer();
            }

            if (exoPlayer == null) {
                exoPlayer = new SimpleExoPlayer.Builder(playerView.getContext())
                        .setTrackSelector(new DefaultTrackSelector(playerView.getContext()))
                        .setLoadControl(new DefaultLoadControl.Builder().createDefaultLoadControl())
                        .build();

                playerView.setPlayer(exoPlayer);
                // Landscape video (width greater than height) fixes the height, and all other
                // videos fix the width.
                if (dialogVo.getWidth() > dialogVo.getHeight()) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                } else {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                }

                // The listener is kept in a field so that release can remove it before freeing the
                // player.
                playerListener = new PlayerStateListener(this);
                exoPlayer.addListener(playerListener);
            }

            // The uri stays null when the data has no video URL.
            Uri uri = null;
            if (dialogVo.getVideoUrl() != null) {
                uri = Uri.parse(dialogVo.getVideoUrl());
            }

            MediaSource videoSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));

            // setMuted must follow player creation, because it returns early while exoPlayer is
            // null. setPlayWhenReady(true) then starts playback as soon as the player is ready.
            exoPlayer.prepare(videoSource);

            //初始化静音状态
            setMuted(mute);
            exoPlayer.setPlayWhenReady(true);
            VideoGuideDialog.this.playerView.setPlayer(exoPlayer);
        }

        /**
         * 获取当前播放进度。
         */
        public long getPosition() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29740, new Class[0], Long.TYPE);
            if (result.isSupported) {
                return (Long) result.result;
            }
            // Returns 0 when there is no player.
            if (isPlayerMissing()) {
                return 0;
            }
            return exoPlayer.getCurrentPosition();
        }

        /**
         * 获取视频时长。
         *
         * @return 视频时长。
         */
        public long getDuration() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29735, new Class[0], Long.TYPE);
            if (result.isSupported) {
                return (Long) result.result;
            }
            // Returns 0 without a player. With a player, ExoPlayer reports an unset duration until
            // the media's length is known.
            if (isPlayerMissing()) {
                return 0;
            }
            return exoPlayer.getDuration();
        }

        /**
         * 捕捉当前播放帧。
         *
         * @return 当前的播放画面。
         */
        @Nullable
        public Bitmap captureFrame() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29736, new Class[0], Bitmap.class);
            if (result.isSupported) {
                return (Bitmap) result.result;
            }
            // Returns a frame only while playWhenReady is true and the surface is a TextureView.
            // Otherwise it returns null.
            if (isPlaying() && playerView.getVideoSurfaceView() instanceof TextureView) {
                return ((TextureView) playerView.getVideoSurfaceView()).getBitmap();
            }
            return null;
        }

        public boolean hasPlayer() {
            return exoPlayer != null;
        }

        /**
         * 已缓冲的百分比。
         */
        public int getBufferedPercent() {
            // Returns 0 without a player.
            return exoPlayer == null ? 0 : exoPlayer.getBufferedPercentage();
        }

        public boolean getPlayWhenReady() {
            return exoPlayer != null && exoPlayer.getPlayWhenReady();
        }

        public int getPlaybackState() {
            // Returns STATE_IDLE when no player exists.
            return exoPlayer == null ? Player.STATE_IDLE : exoPlayer.getPlaybackState();
        }

        /**
         * 播放状态变化：缓冲时显示加载圈，就绪后隐藏加载圈并开始刷新进度。
         */
        public void onPlaybackStateChanged(int playbackState) {
            // The bar is visible only in STATE_BUFFERING. Each move to STATE_READY restarts the
            // 500 ms delay for the next progress update.
            loadingBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            if (playbackState == Player.STATE_READY) {
                scheduleProgressUpdate();
            }
        }

        public final boolean isPlayerMissing() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29742, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Logs each time it finds the player missing, so a caller that polls it will log
            // repeatedly.
            if (exoPlayer == null) {
                Logger2.log(20, "exoPlayer == null");
                return true;
            }
            return false;
        }

        public boolean isPlaying() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29746, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Reflects playWhenReady only, so it is also true while buffering or after the end is
            // reached with playWhenReady still set.
            return exoPlayer != null
                    && exoPlayer.getPlayWhenReady();
        }

        /**
         * 暂停播放。
         */
        public void pause() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29734, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (isPlayerMissing()) {
                return;
            }

            // Flips playWhenReady only when it is currently true.
            if (isPlaying()) {
                exoPlayer.setPlayWhenReady(false);
            }
        }

        /**
         * 释放资源。
         */
        public void release() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29743, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (exoPlayer != null) {
                // The listener is removed before release. Setting exoPlayer to null makes a later
                // togglePlayback build a new player through playVideo.
                exoPlayer.removeListener(playerListener);
                exoPlayer.release();
                exoPlayer = null;
                VideoGuideDialog.this.playerView.setPlayer(null);
            }
        }

        /**
         * 重置视频播放状态，
         */
        public void reset() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29731, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Seeks first, then turns playWhenReady on if it was off. After the end, playWhenReady
            // is usually still true, so the seek alone restarts playback.
            seekTo(0);
            resume();
        }

        /**
         * 继续播放。
         */
        public void resume() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29733, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (isPlayerMissing()) {
                return;
            }

            boolean shouldPlay = false;

            // A second proxy check covers the decision on its own. Without a patch, shouldPlay is
            // true only while playWhenReady is false.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29747, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                shouldPlay = (Boolean) result.result;
            } else {
                shouldPlay = exoPlayer != null
                        && !exoPlayer.getPlayWhenReady();
            }

            if (shouldPlay) {
                exoPlayer.setPlayWhenReady(true);
            }
        }

        /**
         * 进度调整。
         */
        public void seekTo(long position) {
            if (PatchProxy.proxy(new Object[]{new Long(position)}, this, changeQuickRedirect, false, 29732, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (isPlayerMissing()) {
                return;
            }
            // position is in milliseconds and is passed through without clamping.
            exoPlayer.seekTo(position);
        }

        /**
         * 判断视频是否播放完毕。
         */
        public boolean isComplete() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29748, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A released or never-created player gives false here. Before the duration is known,
            // getDuration is not positive and the video does not count as complete.
            return exoPlayer != null && getDuration() > 0 && getPosition() >= getDuration();
        }

        /**
         * 设置视频静音。
         *
         * @param mute true为关闭声音，false为打开。
         */
        public void setMuted(boolean mute) {
            if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29745, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (exoPlayer == null) {
                return;
            }

            // The volume changes only when it differs from the target, so the callback fires only
            // on a real change and repeated calls do nothing.
            if (mute && exoPlayer.getVolume() != 0) {
                exoPlayer.setVolume(0);
                callback.onMuteChanged(true);
            } else if (!mute && exoPlayer.getVolume() != 1) {
                exoPlayer.setVolume(1);
                callback.onMuteChanged(false);
            }
        }
    }
}
