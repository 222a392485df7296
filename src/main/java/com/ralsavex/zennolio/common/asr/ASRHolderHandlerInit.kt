/*
 * Each call creates a Handler bound to the main looper, so posted work runs on the UI thread.
 */
package com.ralsavex.zennolio.common.asr

import android.os.Handler
import android.os.Looper

internal object ASRHolderHandlerInit : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
