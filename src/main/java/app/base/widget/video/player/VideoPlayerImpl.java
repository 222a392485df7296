/*
 * The constructor installs one platform listener per callback, and each reads its field when the
 * event arrives. A listener can therefore be set, swapped or cleared after construction, and the
 * change applies from the next event. Completion and seek-complete both go to stateListener.
 */
package app.base.widget.video.player;

import android.media.MediaPlayer;

/**
 * The platform MediaPlayer with its callbacks handed to the listener fields that a player view
 * sets (MediaPlayerListeners); a listener left null is skipped.
 */
public class VideoPlayerImpl extends MediaPlayer {

    public MediaPlayerListeners.VideoSizeListener videoSizeListener;
    public MediaPlayerListeners.ProgressListener progressListener;
    public MediaPlayerListeners.PrepareListener prepareListener;
    public MediaPlayerListeners.StateListener stateListener;
    public MediaPlayerListeners.ErrorListener errorListener;
    public MediaPlayerListeners.InfoListener infoListener;

    public VideoPlayerImpl() {
        super();
        setOnVideoSizeChangedListener((mp, width, height) -> {
            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(width, height);
            }
        });
        setOnBufferingUpdateListener((mp, percent) -> {
            if (progressListener != null) {
                progressListener.onBufferingUpdate(percent);
            }
        });
        setOnPreparedListener(mp -> {
            if (prepareListener != null) {
                prepareListener.onPrepared();
            }
        });
        setOnCompletionListener(mp -> {
            if (stateListener != null) {
                stateListener.onCompletion();
            }
        });
        setOnSeekCompleteListener(mp -> {
            if (stateListener != null) {
                stateListener.onSeekComplete();
            }
        });
        // With no errorListener the result is false, which tells MediaPlayer the error was not
        // handled, so it goes on to call the completion listener.
        setOnErrorListener((mp, what, extra) -> errorListener != null && errorListener.onError(what, extra));
        // Info events likewise report false when no infoListener is set.
        setOnInfoListener((mp, what, extra) -> infoListener != null && infoListener.onInfo(what, extra));
    }

    /**
     * Seeks to the position in milliseconds; positions past Integer.MAX_VALUE are clamped.
     */
    public void seekTo(long msec) {
        // Example: 3000000000L exceeds the int range and becomes 2147483647 instead of wrapping to
        // a negative value in the cast.
        seekTo((int) Math.min(msec, Integer.MAX_VALUE));
    }
}
