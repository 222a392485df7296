package app.base.widget.video.player;

/**
 * The callbacks of VideoPlayerImpl. Every method has an empty default, so a player view implements
 * only the ones it needs.
 */
public interface MediaPlayerListeners {

    interface VideoSizeListener {
        default void onVideoSizeChanged(int width, int height) {
        }
    }

    interface ProgressListener {
        default void onBufferingUpdate(int percent) {
        }
    }

    interface PrepareListener {
        default void onPrepared() {
        }
    }

    interface StateListener {
        default void onCompletion() {
        }

        default void onSeekComplete() {
        }
    }

    interface ErrorListener {
        /**
         * True when the error was handled; false lets the player report completion as well.
         */
        default boolean onError(int what, int extra) {
            return false;
        }
    }

    interface InfoListener {
        default boolean onInfo(int what, int extra) {
            return false;
        }
    }
}
