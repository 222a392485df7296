package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.os.Handler
import android.os.Looper

/**
 * Function object; each invoke returns a fresh main-looper Handler, never a shared one.
 */
internal object PreviewVideoDetailHandler : () -> Handler {

    // Each call creates a new handler bound to the main thread.
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

}
