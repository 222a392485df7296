/*
 * Plays video inside a FrameLayout: a full-size black container holds a TextureView, and a
 * controller view is layered on top of it. A caller sets url, and optionally headers and a
 * controller, then calls initPlayer. initPlayer creates the VideoPlayerImpl and the TextureView
 * and attaches the texture to the container. When the texture's surface becomes available, the
 * player gets its data source and is prepared asynchronously. The int field state is shared by
 * every playback method: it guards initPlayer, pause and resume, and each change is forwarded with
 * reportTag to the controller's onPlayerStateChanged. When videoWhRatio is positive, onMeasure
 * shrinks the container to the video's aspect ratio.
 */
package com.ralsavex.uilib.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.beauty.ui.MediaPlayerControl;
import app.base.widget.video.player.MediaPlayerListeners;
import app.base.widget.video.player.VideoPlayerImpl;
import app.log.Logger2;

import java.io.IOException;
import java.util.Map;

/**
 * 统一的播放器组件，可以配置控制器部分的显示
 */
public class ZZVideoPlayer extends FrameLayout implements MediaPlayerControl, TextureView.SurfaceTextureListener {
    /**
     * Each PatchProxy.proxy call in this class passes this field; when the proxy reports
     * isSupported, the method returns at once (or returns the proxy's result) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 内部变量
    public TextureView textureView;
    /**
     * Holds the first texture handed to onSurfaceTextureAvailable. While it is non-null, later
     * availability callbacks reattach it instead of reopening the player. Both release and
     * initPlayer (when leaving an error or completed state) release it and null it.
     */
    public SurfaceTexture surfaceTexture;
    public FrameLayout container;
    // 0 为空闲状态
    public int state = 0;
    /**
     * Created lazily by initMedia and set back to null by release and by initPlayer.
     */
    public VideoPlayerImpl mediaPlayer;
    // 控制器
    public ZZControllerProtocol controller;
    // 外部变量
    public String url;
    public Context context;
    /**
     * Sent unchanged alongside every state code given to the controller; release puts it back to
     * 10.
     */
    public int reportTag = 10;
    /**
     * Passed to setDataSource together with url; it may stay null.
     */
    public Map<String, String> headers;
    /**
     * Returned as-is by getBufferPercentage; no method of this class assigns it.
     */
    public int bufferPercentage;
    /**
     * Video width divided by height. A value of 0 or below leaves the container at full size in
     * onMeasure.
     */
    public float videoWhRatio = 0;
    // 播放器回调
    public MediaPlayerListeners.VideoSizeListener videoSizeListener = new MediaPlayerListeners.VideoSizeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
    };
    public MediaPlayerListeners.ProgressListener progressListener = new MediaPlayerListeners.ProgressListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
    };
    public MediaPlayerListeners.PrepareListener prepareListener = new MediaPlayerListeners.PrepareListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
    };
    public MediaPlayerListeners.StateListener stateListener = new MediaPlayerListeners.StateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
    };
    public MediaPlayerListeners.ErrorListener errorListener = new MediaPlayerListeners.ErrorListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
    };
    public MediaPlayerListeners.InfoListener infoListener = new MediaPlayerListeners.InfoListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
    };

    public ZZVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public ZZVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews runs in the constructor, so container exists before setController, initPlayer or
     * onMeasure touch it.
     */
    public ZZVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31494, new Class[0], void.class).isSupported) {
            return;
        }
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Centering keeps a shrunken container in the middle, leaving equal bars on both sides.
        params.gravity = Gravity.CENTER;
        // The container is the first child, so a controller added later by setController draws
        // over the video.
        addView(container, params);
    }


    ////////////////////////////////////////////////////////////////
    //           TextureView对应的各种操作
    ////////////////////////////////////////////////////////////////

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 31498, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoWhRatio > 0) {
            // 计算宽高比
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // A height of 0 or below would divide by zero. Using 0.01 instead makes any positive
            // videoWhRatio take the width-based branch.
            float whRatio = height <= 0 ? 0.01f : width * 1f / height;
            // 对容器大小进行计算
            if (videoWhRatio >= whRatio) {
                // 视频相对更宽，按宽度计算容器高度
                final int suggestHeight = Math.round(width * 1f / videoWhRatio);
                // Changing the child's layout params during measurement is deferred with post, so
                // the new height is applied after the current pass and setContainerHeight asks for
                // a fresh layout. Only the height changes; a width set earlier by the other branch
                // stays as it was.
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        // preRunMethod and sufRunMethod bracket the body. The early-return path
                        // also calls sufRunMethod, so every pre call gets its matching suf call.
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31514, new Class[0], void.class).isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        setContainerHeight(suggestHeight);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            } else {
                // 视频相对更高，按高度计算容器宽度
                final int suggestWidth = Math.round(height * 1f * videoWhRatio);
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31515, new Class[0], void.class).isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        setContainerWidth(suggestWidth);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Size changes are ignored; the container's size comes only from onMeasure.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (PatchProxy.proxy(new Object[]{surfaceTexture, width, height}, this, changeQuickRedirect, false, 31503, new Class[]{SurfaceTexture.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only the first texture opens the player. A later callback means the view made a fresh
        // texture, for example after being reattached, and swapping the stored one back in keeps
        // the player drawing into the Surface it already has.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
            openMediaPlayer();
        } else {
            textureView.setSurfaceTexture(this.surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the texture itself. That keeps the
        // texture alive while this class holds it, so it can be reattached; once surfaceTexture is
        // null, the view may release it.
        return this.surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    ////////////////////////////////////////////////////////////////
    //           播放器对应的各种操作
    ////////////////////////////////////////////////////////////////

    /**
     * 设置视频宽高比并重新布局
     */
    public void setVideoWhRatio(float videoWhRatio) {
        if (PatchProxy.proxy(new Object[]{videoWhRatio}, this, changeQuickRedirect, false, 31497, new Class[]{float.class}, void.class).isSupported) {
            return;
        }
        this.videoWhRatio = videoWhRatio;
        // Triggers onMeasure again so the container is resized for the new ratio.
        requestLayout();
    }

    public void setController(ZZControllerProtocol controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 31499, new Class[]{ZZControllerProtocol.class}, void.class).isSupported) {
            return;
        }
        // The old controller is detached first so only one controller sits over the container. The
        // argument must not be null, because setVideoPlayer is called on it.
        removeView(this.controller);
        this.controller = controller;
        // Passes this view as the MediaPlayerControl, through which the controller can read
        // position, duration and buffer percentage.
        controller.setVideoPlayer(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(this.controller, params);
    }

    public ZZControllerProtocol getController() {

        return this.controller;
    }

    public String getUrl() {

        return this.url;
    }

    public void setContainerHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 31495, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Changes only the height on the container's layout params from initViews; the width keeps
        // whatever value it had.
        container.getLayoutParams().height = height;
        container.requestLayout();
    }

    public void setContainerWidth(int width) {
        if (PatchProxy.proxy(new Object[]{width}, this, changeQuickRedirect, false, 31496, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        container.getLayoutParams().width = width;
        container.requestLayout();
    }

    /**
     * 初始化需要的播放器和初始数据
     */
    public void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31506, new Class[0], void.class).isSupported) {
            return;
        }
        // 仅在空闲、出错或播放完成时初始化
        if (state == 0 || state == -1 || state == 7) {
            // From error (-1) or completion (7), the old player and texture are released. Nulling
            // surfaceTexture makes the next availability callback call openMediaPlayer again
            // instead of just reattaching. In any state other than 0, -1 or 7, initPlayer does
            // nothing.
            if (state != 0) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                container.removeView(textureView);
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                    surfaceTexture = null;
                }
            }
            // The player is created before the texture view is attached, so mediaPlayer already
            // exists when onSurfaceTextureAvailable leads to openMediaPlayer.
            initMedia();
            initTexture();
            addView2Container();
        }
    }

    private void initMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31500, new Class[0], void.class).isSupported) {
            return;
        }
        // An existing player is reused; after release or a reinitialization it is null and gets
        // rebuilt.
        if (mediaPlayer == null) {
            mediaPlayer = new VideoPlayerImpl();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Asks the player to keep the screen on while playback runs, and routes audio through
            // the music stream.
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.videoSizeListener = videoSizeListener;
            mediaPlayer.progressListener = progressListener;
            mediaPlayer.prepareListener = prepareListener;
            mediaPlayer.stateListener = stateListener;
            mediaPlayer.errorListener = errorListener;
            mediaPlayer.infoListener = infoListener;
        }
    }

    private void initTexture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31501, new Class[0], void.class).isSupported) {
            return;
        }
        // The TextureView is created once and kept through release and initPlayer; only its place
        // in the container changes.
        if (textureView == null) {
            textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(this);
        }
    }

    private void addView2Container() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31502, new Class[0], void.class).isSupported) {
            return;
        }
        // A view that still has a parent cannot be added again, so it is removed first. Index 0
        // puts the texture beneath any other child of the container.
        container.removeView(textureView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.addView(textureView, 0, params);
    }

    private void openMediaPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31504, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // url must be set before the texture arrives, and controller must be non-null. On an
            // IOException or IllegalStateException the error is logged and the state becomes -1,
            // which is reported to the controller.
            mediaPlayer.setDataSource(context.getApplicationContext(), Uri.parse(url), headers);
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.prepareAsync();
            // The state becomes 1 only after all three calls succeed; a throw from any of them
            // jumps straight to the error path.
            state = 1;
            controller.onPlayerStateChanged(reportTag, 1);
            Logger2.log("STATE_PREPARING");
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            Logger2.logError(30, "打开播放器发生错误", e);
            state = -1;
            controller.onPlayerStateChanged(reportTag, -1);
        }
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31508, new Class[0], void.class).isSupported) {
            return;
        }
        // Playing (3) becomes paused (4), and buffering-while-playing (5) becomes buffering-paused
        // (6). The second check cannot fire after the first, because 4 is not 5. Every other state
        // is left alone.
        if (state == 3) {
            mediaPlayer.pause();
            state = 4;
            controller.onPlayerStateChanged(reportTag, 4);
            Logger2.log("STATE_PAUSED");
        }
        if (state == 5) {
            mediaPlayer.pause();
            state = 6;
            controller.onPlayerStateChanged(reportTag, 6);
            Logger2.log("STATE_BUFFERING_PAUSED");
        }
    }

    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31507, new Class[0], void.class).isSupported) {
            return;
        }
        // Mirrors pause: 4 goes back to 3 and 6 goes back to 5, and any other state is ignored.
        if (state == 4) {
            mediaPlayer.start();
            state = 3;
            controller.onPlayerStateChanged(reportTag, 3);
            Logger2.log("STATE_PLAYING");
        }
        if (state == 6) {
            mediaPlayer.start();
            state = 5;
            controller.onPlayerStateChanged(reportTag, 5);
            Logger2.log("STATE_BUFFERING_PLAYING");
        }
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31512, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The TextureView leaves the container but is kept for reuse. Its texture is released and
        // nulled, so the next attach opens a fresh player.
        container.removeView(textureView);
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (controller != null) {
            controller.reset();
        }
        // Returning to 0 lets a later initPlayer rebuild the player, texture and container
        // contents.
        state = 0;
        reportTag = 10;
    }

    public void seekTo(long pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 31509, new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        // Without a player the call is dropped; the position goes through unchanged, whatever the
        // current state.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(pos);
        }
    }

    public boolean isPlaying() {
        // Only state 3 counts as playing; buffering while playing (5) returns false.
        return state == 3;
    }

    public boolean isPaused() {
        // Only state 4 counts as paused; buffering-paused (6) returns false.
        return state == 4;
    }

    @Override
    public long getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31511, new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Returns 0 when there is no player, for example after release.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0L;
    }


    @Override
    public long getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31510, new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Likewise 0 when no player exists.
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }
}
