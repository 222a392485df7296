/*
 * Keeps one app-wide MultimediaUtils that holds at most one ManagedMediaPlayer, which streams an
 * http or https address; pause, resume and release all act on that same player. playOnlineVideo
 * frees any earlier player, builds a new one and lets the prepared callback start it. pauseVideo
 * and resumeVideo decide only from the status the wrapper records in its overridden start, pause,
 * stop, reset and setDataSource. Several methods first ask PatchProxy.proxy whether the redirect
 * in changeQuickRedirect takes the call, and return its result instead when isSupported is true.
 */
package com.ralsavex.module.webview.common.util;

import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public class MultimediaUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced by every playOnlineVideo that passes the url checks and set to null by
     * releasePlayer; pause and resume do nothing while it is null.
     */
    public ManagedMediaPlayer mediaPlayer;

    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees a fully built
     * object.
     */
    public volatile static MultimediaUtils instance;

    public static MultimediaUtils getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25839, new Class[0], MultimediaUtils.class);
        if (result.isSupported) {
            return (MultimediaUtils) result.result;
        }

        // The unlocked test skips locking once the instance exists, and the second test inside the
        // lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (MultimediaUtils.class) {
                if (instance == null) {
                    instance = new MultimediaUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Plays an online audio/video url through the shared player (looping when loop is "1" or
     * "true"). Returns 1 when playback starts, -2 for an empty url, -1 for a url that is not
     * http(s), -3 when the source cannot be opened.
     */
    public int playOnlineVideo(String url, String loop) {
        // Null, "" and "   " all give -2; trim is used only for this test, and the untrimmed url
        // is used afterwards.
        if (url == null || url.trim().isEmpty()) {
            return -2;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return -1;
        }
        // The previous player is freed before a new one is made, so only one native player is held
        // at a time.
        releasePlayer();
        ManagedMediaPlayer player = new ManagedMediaPlayer();
        // Stored before the try so the releasePlayer calls in the catch blocks free this failed
        // player and leave mediaPlayer null.
        mediaPlayer = player;
        try {
            player.setDataSource(url);
            // "1", "true" and "TRUE" loop; null, "0" and "yes" do not, since both comparisons
            // accept null.
            player.setLooping("1".equals(loop) || "true".equalsIgnoreCase(loop));
            // Playback begins only when asynchronous preparation finishes; the call dispatches to
            // ManagedMediaPlayer.start, which records STARTED.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            releasePlayer();
            return -3;
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            releasePlayer();
            return -1;
        }
        // 1 means preparation was queued; start has not run yet when this returns.
        return 1;
    }

    /**
     * Pauses the shared player while it plays.
     */
    public void pauseVideo() {
        // Pauses only from STARTED, so a second call, or a call before the prepared callback has
        // started playback, does nothing.
        if (mediaPlayer != null && mediaPlayer.status == ManagedMediaPlayer.Status.STARTED) {
            mediaPlayer.pause();
        }
    }

    /**
     * Resumes the shared player after pauseVideo.
     */
    public void resumeVideo() {
        // Resumes only from PAUSED, which only pause() sets, so a completed or stopped player is
        // not restarted here.
        if (mediaPlayer != null && mediaPlayer.status == ManagedMediaPlayer.Status.PAUSED) {
            mediaPlayer.start();
        }
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * MediaPlayer subclass that mirrors its state in status by setting it after each overridden
     * super call returns, so a call that throws leaves the status unchanged.
     */
    public static class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Status status = Status.IDLE;

        public enum Status {
            IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED;

            public static ChangeQuickRedirect changeQuickRedirect;
        }

        /**
         * Outside listener, kept here instead of being handed to MediaPlayer, because the player
         * itself is the registered listener.
         */
        public OnCompletionListener completionListener;

        public ManagedMediaPlayer() {
            // Calls super directly, because the override would only store this in
            // completionListener, and onCompletion would then call itself without end.
            super.setOnCompletionListener(this);
        }

        @Override
        public void reset() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25849, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.reset();
            this.status = Status.IDLE;
        }

        @Override
        public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
            if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 25850, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.setDataSource(path);
            this.status = Status.INITIALIZED;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            // Leaves the platform registration in place, so onCompletion still runs first and then
            // forwards here; null stops forwarding.
            this.completionListener = listener;
        }

        @Override
        public void start() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25851, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.start();
            this.status = Status.STARTED;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 25852, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                return;
            }
            // Set before forwarding, so the outside listener already sees COMPLETED.
            this.status = Status.COMPLETED;
            if (this.completionListener != null) {
                this.completionListener.onCompletion(mp);
            }
        }

        @Override
        public void stop() throws IllegalStateException {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25853, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.stop();
            this.status = Status.STOPPED;
        }

        @Override
        public void pause() throws IllegalStateException {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25854, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.pause();
            this.status = Status.PAUSED;
        }
    }
}
