/*
 * An overlay of video controls above a player: it inflates its layout, wires the click and seek
 * listeners, and changes the preview image, loading, error, replay and play/pause icon each time
 * the player reports a state code. setVideoPlayer must run before any click, drag or state 2
 * arrives, because those paths call the player without a null check. A Timer runs
 * ProgressTimerTask every 300 ms from state 2 until state -1, state 7 or reset. A drag made while
 * the player is in state 0 is kept as a percentage and turned into a position at state 2. State 3
 * then seeks to that position.
 */
package com.ralsavex.base.preview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;
import com.ralsavex.uilib.video.ZZControllerProtocol;
import com.ralsavex.uilib.video.ZZVideoPlayer;

import lib.shared.base.LogLevels;
import lib.shared.base.OfflineUtil;
import app.color.ViewIds;
import video.player.ui2.MessageUtil;
import video.player.ui2.ProgressTimerTask;
import app.service.adapter.ServiceRegistry;
import app.image.fresco.FrescoImageUtils;
import app.beauty.ui.MediaPlayerControl;

import java.util.Timer;
import java.util.TimerTask;

@NBSInstrumented
public class BigImageController extends ZZControllerProtocol
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView centerStartButton;
    public ZZSimpleDraweeView preImage;
    public ImageView replayButton;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public LinearLayout seekLayout;
    public ImageView startOrPauseButton;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public TextView totalTimeText;
    public ImageView smallScreenButton;

    public TextView loadText;

    /**
     * Typed as MediaPlayerControl, but every use except getDuration casts it to ZZVideoPlayer. It
     * must therefore be a ZZVideoPlayer.
     */
    public MediaPlayerControl videoPlayer;
    /**
     * timer and timerTask are created only in startTimer and cleared only in cancelTimer. Both are
     * null while no progress updates are running.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * The position to seek to at the next state 3. Zero means nothing is pending, so a wanted seek
     * to 0 is never applied.
     */
    public int lastPosition;
    /**
     * A seek-bar percentage (0 to 100) from a drag made while the player was in state 0. Zero
     * means nothing is pending.
     */
    public int pendingSeekProgress;
    public Runnable smallScreenRunnable;
    /**
     * A long parsed in setInitUi and shown as the total-time text, both there and in reset.
     */
    public long savedPosition;

    public BigImageController(@NonNull Context context) {
        super(context);
    }

    public BigImageController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigImageController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot true makes the layout's views children of this controller,
        // so the findViewById calls below can find them.
        LayoutInflater.from(this.mContext).inflate(LogLevels.big_image_controller, this, true);
        preImage = findViewById(ViewIds.sd_pre_image);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) preImage.getLayoutParams();
        // -1 is RelativeLayout.TRUE, so this rule centres the preview image in the controller.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        preImage.setLayoutParams(params);
        centerStartButton = findViewById(ViewIds.center_start);
        seekLayout = findViewById(ViewIds.layout_seek);
        startOrPauseButton = findViewById(ViewIds.iv_start_or_pause);
        smallScreenButton = findViewById(ViewIds.img_smallscreen);
        currentTimeText = findViewById(ViewIds.tv_current_time);
        seekBar = findViewById(ViewIds.seek);
        totalTimeText = findViewById(ViewIds.tv_total_time);
        loadingLayout = findViewById(ViewIds.loading);
        loadText = findViewById(ViewIds.load_text);
        errorLayout = findViewById(ViewIds.error);
        replayButton = findViewById(ViewIds.center_replay);

        centerStartButton.setOnClickListener(this);
        startOrPauseButton.setOnClickListener(this);
        smallScreenButton.setOnClickListener(this);
        currentTimeText.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        // 扩大进度条区域的触摸范围
        Rect rect=new Rect(0,0, ServiceRegistry.getGroup().getScreenWidth(),
                ServiceRegistry.getNetwork().dp2px(40.0F));
        // The rect is in seekLayout's own coordinates: from 0 to the screen width, and from 0 to
        // 40 dp high.
        seekLayout.setTouchDelegate(new TouchDelegate(rect, seekLayout));
        // The controller also listens to taps on itself. No branch in onClick matches this view,
        // so such taps only pass through the tracking calls.
        setOnClickListener(this);
    }

    /**
     * onClick runs this runnable when smallScreenButton is tapped. While it is null, that button
     * does nothing.
     */
    public void setSmallScreenRunnable(Runnable smallScreenRunnable) {
        this.smallScreenRunnable = smallScreenRunnable;
    }

    @Override
    public void onPlayStateChanged(int playMode, int playState) {
        if (PatchProxy.proxy(new Object[]{playMode, playState}, this, changeQuickRedirect, false, 1221, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each case only changes visibility, icons, the timer or seek state. Codes not listed are
        // ignored.
        switch (playState) {
            // Stops progress updates and shows the error layout. The loading layout keeps whatever
            // visibility it had.
            case -1:
                cancelTimer();
                errorLayout.setVisibility(VISIBLE);
                break;
            case 1:
                loadingLayout.setVisibility(VISIBLE);
                errorLayout.setVisibility(GONE);
                replayButton.setVisibility(GONE);
                centerStartButton.setVisibility(GONE);
                break;
            case 2:
                // 拖动进度条时尚未准备好，准备完成后再定位到拖动的位置
                if (pendingSeekProgress > 0) {
                    int seekPostion = (int) (pendingSeekProgress * videoPlayer.getDuration() / 100f);
                    // Cleared here so the drag is turned into a position only once.
                    pendingSeekProgress = 0;
                    setLastPosition(seekPostion);
                }
                startTimer();
                break;
            case 3:
                // Seeks to the deferred position once and then clears it, so a later state 3 does
                // not seek again.
                if (lastPosition > 0) {
                    ((ZZVideoPlayer)videoPlayer).seekTo(lastPosition);
                    lastPosition = 0;
                }
                preImage.setVisibility(GONE);
                loadingLayout.setVisibility(GONE);

                startOrPauseButton.setImageResource(OfflineUtil.ic_pause);
                break;
            case 4:
                loadingLayout.setVisibility(GONE);
                startOrPauseButton.setImageResource(OfflineUtil.ic_start);
                break;
            case 5:
                // Cases 5 and 6 both show loading. Their icons match onClick, which pauses in
                // state 5 and restarts in state 6.
                loadingLayout.setVisibility(VISIBLE);
                startOrPauseButton.setImageResource(OfflineUtil.ic_pause);
                break;
            case 6:
                loadingLayout.setVisibility(VISIBLE);
                startOrPauseButton.setImageResource(OfflineUtil.ic_start);
                break;
            case 7:
                // Stops updates, shows the preview and replay button, and fills the bar. The
                // replay button restarts playback only in this state.
                cancelTimer();
                preImage.setVisibility(VISIBLE);
                replayButton.setVisibility(VISIBLE);
                seekBar.setProgress(100);
                startOrPauseButton.setImageResource(OfflineUtil.ic_start);
                break;
            default:
                break;
        }
    }

    /**
     * Can be called at any time. The null checks make repeated calls do nothing.
     */
    public final void cancelTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both objects are nulled after cancel. A cancelled java.util.Timer cannot schedule again,
        // so startTimer has to build a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Puts the controls back as they look before playback. The total time comes from the value
        // last parsed by setInitUi.
        cancelTimer();
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        centerStartButton.setVisibility(VISIBLE);
        preImage.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        replayButton.setVisibility(GONE);
        currentTimeText.setText(formatTime(0L));
        totalTimeText.setText(formatTime(savedPosition));
    }

    /**
     * 视频预览图
     */
    public void loadPreImage(String trueImage, String localImage) {
        if (PatchProxy.proxy(new Object[]{trueImage, localImage}, this, changeQuickRedirect, false, 1228, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The local image is requested at size 800. trueImage is passed ahead of it to
        // loadFirstAvailableImage.
        String image = FrescoImageUtils.getResizedUrl(localImage, 800);
        FrescoImageUtils.loadFirstAvailableImage(preImage, trueImage, image);
    }

    /**
     * 播放控制相关按钮的点击处理
     */
    @Override
    public void onClick(View v) {
        // Every path out of this method, including the early return, calls onClickEventExit after
        // this enter call.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1226, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        if (v == centerStartButton) {
            MessageUtil.showMessage("pageVideoPre", "centerStartClick");
            // The centre button starts playback only when the player is in state 0. In any other
            // state the tap is only logged.
            if (((ZZVideoPlayer)videoPlayer).currentPlayState == 0) {
                ((ZZVideoPlayer)videoPlayer).start();
            }
        } else if (v == startOrPauseButton || v == currentTimeText) {
            MessageUtil.showMessage("pageVideoPre", "startOrPauseClick");
            // The order matters. Playing or state 5 pauses, paused or state 6 restarts, and
            // anything else starts. Tapping the current-time text acts the same as the play/pause
            // button.
            if (((ZZVideoPlayer)videoPlayer).isPlaying()) {
                ((ZZVideoPlayer)videoPlayer).pause();
            } else if (((ZZVideoPlayer)videoPlayer).currentPlayState == 5) {
                ((ZZVideoPlayer)videoPlayer).pause();
            } else if (((ZZVideoPlayer)videoPlayer).isPaused()) {
                ((ZZVideoPlayer)videoPlayer).restart();
            } else if (((ZZVideoPlayer)videoPlayer).currentPlayState == 6) {
                ((ZZVideoPlayer)videoPlayer).restart();
            } else {
                ((ZZVideoPlayer)videoPlayer).start();
            }
        } else if (v == replayButton) {
            MessageUtil.showMessage("pageVideoPre", "centerStartClick");
            // Replay restarts only in state 7, which is the state where the replay button is
            // shown.
            if (((ZZVideoPlayer)videoPlayer).currentPlayState == 7) {
                ((ZZVideoPlayer)videoPlayer).restart();
            }
        } else if (v == smallScreenButton && smallScreenRunnable != null) {
            // The null check in the branch condition means a tap with no runnable set does
            // nothing.
            smallScreenRunnable.run();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void startTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first means at most one Timer from this controller runs. After that the null
        // checks are always true, so a new Timer and task are made each time.
        cancelTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new ProgressTimerTask(this);
        }
        // Runs ProgressTimerTask with no delay and then every 300 ms, on the Timer's own thread.
        timer.schedule(timerTask, 0L, 300L);
    }

    /**
     * The bar is acted on only when a drag ends. Changes during the drag and the start of a drag
     * are ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 1227, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackSeekBarOnStopTrackingTouch(seekBar);
        MessageUtil.showMessage("pageVideoPre", "progressBarDrag");
        // Restarts a paused player, or one in state 6, before seeking, so playback resumes at the
        // new point.
        if (((ZZVideoPlayer)videoPlayer).currentPlayState == 6 || ((ZZVideoPlayer)videoPlayer).isPaused()) {
            ((ZZVideoPlayer)videoPlayer).restart();
        }
        // Example: progress 25 and a duration of 200000 give 25 * 200000 / 100f = 50000.
        int seekPostion = (int) (seekBar.getProgress() * videoPlayer.getDuration() / 100f);
        ((ZZVideoPlayer)videoPlayer).seekTo(seekPostion);
        // In state 0 the seek above may not take effect. The percentage is kept for case 2 and
        // playback is started. A drag to 0 is not kept, because case 2 ignores zero.
        if (((ZZVideoPlayer)videoPlayer).currentPlayState == 0) {
            pendingSeekProgress = seekBar.getProgress();
            ((ZZVideoPlayer)videoPlayer).start();

        }
    }

    /**
     * 视频进度条初始化
     */
    public void setInitUi(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1218, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null url leaves savedPosition and the total-time text unchanged. parseLong is given 0L
        // as its default.
        if (url != null) {
            savedPosition = ServiceRegistry.getOrder()
                    .parseLong(url, 0L);
            totalTimeText.setText(formatTime(savedPosition));
        }
    }

    @Override
    public void setVideoPlayer(MediaPlayerControl videoPlayer) {
        // Must be called before the controller handles clicks, drags or state 2. Those paths use
        // the player without checking for null.
        this.videoPlayer = videoPlayer;
    }

    public void setLastPosition(int lastPosition) {
        // The value is applied at the next state 3 only if it is greater than 0.
        this.lastPosition = lastPosition;
    }

    public void setPreImageHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 1220, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before initView has found preImage, or while the view has no layout params.
        if (preImage != null && preImage.getLayoutParams() != null) {
            preImage.getLayoutParams().height = height;
            preImage.requestLayout();
        }
    }
}
