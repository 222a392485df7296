/*
 * Requests and gives up transient audio focus for media playback. On Android O and later it uses
 * the AudioFocusRequest API; on earlier versions it uses the deprecated listener-based calls. One
 * lazily built listener serves both paths and only logs focus changes. On O and later, the request
 * built on first use is cached so that releasing abandons that same object.
 */
package com.ralsavex.module.media.store.base.utils

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import app.log.Logger2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object MediaStoreAudioUtils {

    @RequiresApi(Build.VERSION_CODES.O)
    fun createAudioFocusRequest(): AudioFocusRequest {

        val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build()
        // Builds a transient-gain request, meaning focus is expected to return to others soon,
        // tied to the shared listener. Each call yields a new object, so callers should go through
        // requestAudioFocus to reuse the cached one.
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setOnAudioFocusChangeListener(audioFocusChangeListener).setAudioAttributes(audioAttributes).build()
    }

    /**
     * Built once so the same instance is passed to both requestAudioFocus and abandonAudioFocus on
     * older versions, where focus is matched by listener.
     */
    val audioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener focus@{ focusChange ->
            Logger2.log(30, "[MediaStoreAudioUtils] -> OnAudioFocusChangeListener focusChange=$focusChange")
        }
    }

    /**
     * The request last granted by [requestAudioFocus]; [releaseAudioFocus] gives the same one back.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * 申请短暂的音频焦点（播放有声视频时）
     */
    fun requestAudioFocus(context: Context) {
        // A missing service or one that is not an AudioManager makes the call a silent no-op.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = audioFocusRequest ?: createAudioFocusRequest().also { audioFocusRequest = it }
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
    }

    /**
     * 释放音频焦点（静音或停止播放时）
     */
    fun releaseAudioFocus(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If requestAudioFocus never ran on O or later, the cached request is null and nothing
            // is abandoned.
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(audioFocusChangeListener)
        }
    }
}
