/*
 * Returns elapsed-realtime nanoseconds since boot as a string, callable like a function.
 */
package com.ralsavex.module.webview.container.widget

import android.os.SystemClock

object UniqueId : () -> String {

    override fun invoke(): String {
        return SystemClock.elapsedRealtimeNanos().toString()
    }
}
