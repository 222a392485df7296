/*
 * Wraps the platform VideoView so that each start or pause call made through it also notifies one
 * optional PlayPauseListener, after the underlying player has acted.
 */
package com.ralsavex.zennolio.common.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HunterVideoView extends VideoView {

    /**
     * Holds at most one listener; a null value means start and pause run without any callback.
     */
    public PlayPauseListener playPauseListener;

    public HunterVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HunterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HunterVideoView(Context context) {
        super(context);
    }

    @Override
    public void pause() {
		// When PatchProxy reports the call as supported, the method returns before both the player
		// pause and the listener callback.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12668, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.pause();
        if(playPauseListener != null) {
            playPauseListener.onPause();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setPlayPauseListener(PlayPauseListener l) {
        playPauseListener = l;
    }

    public interface PlayPauseListener {
        void onPlay();
        void onPause();
    }

    @Override
    public void start() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12669, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The base player starts first, so onPlay fires only after start has returned.
		super.start();
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }

    }

	public static ChangeQuickRedirect changeQuickRedirect;
}
