/*
 * Extends VideoView so that an optional PlayPauseListener hears about each start and pause. Each
 * override first lets a Robust PatchProxy check take the call and return early. Otherwise it runs
 * the base VideoView behaviour and then notifies the listener, so the callback sees the player
 * already started or paused.
 */
package com.ralsavex.zennolio.common.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HunterVideoView extends VideoView {
    /**
     * Robust redirect read by every PatchProxy.proxy call in this class; when a call is reported
     * as supported, the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayPauseListener playPauseListener;
    public HunterVideoView(Context context) {
        super(context);
    }

    public HunterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HunterVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static interface PlayPauseListener {
        // Called after playback has been started.
        void onPlay();

        // Called after playback has been paused.
        void onPause();
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9180, new Class[]{}, Void.TYPE).isSupported)
            return;
        super.pause();
        // A null listener is allowed: playback still pauses, and only the notification is skipped.
        if (playPauseListener != null) {
            playPauseListener.onPause();
        }
    }

    public void setPlayPauseListener(PlayPauseListener playPauseListener) {
        this.playPauseListener = playPauseListener;
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9181, new Class[]{}, Void.TYPE).isSupported)
            return;
        super.start();
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }

    }
}
