/*
 * Forwards ExoPlayer play-when-ready changes, playback state changes and errors to the matching
 * handlers on a VideoPreviewFragment. Each override calls the interface's default implementation
 * first.
 */
package com.ralsavex.zennolio.common.media.fragment

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class PlayerEventListener(
    private val fragment: VideoPreviewFragment,
) : Player.EventListener {

    /**
     * run is called on the Unit returned by super, so the fragment handler runs after it.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) =
        super.onPlayWhenReadyChanged(playWhenReady, reason).run {
            fragment.handlePlayWhenReadyChanged(playWhenReady, reason)
        }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        fragment.handlePlaybackStateChanged(state)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        fragment.handlePlayerError(error)
    }
}
