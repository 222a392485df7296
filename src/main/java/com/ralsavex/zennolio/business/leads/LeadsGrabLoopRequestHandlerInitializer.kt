/*
 * Builds a new Handler on the main looper, so posted work runs on the UI thread.
 */
package com.ralsavex.zennolio.business.leads

import android.os.Handler
import android.os.Looper

object LeadsGrabLoopRequestHandlerInitializer : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
