/*
 * Each call returns a new Handler on the main looper, so posted work runs on the main thread.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Handler
import android.os.Looper

object LeadsFragmentLoopRequestHandlerLambda : Function0<Handler> {
    override fun invoke(): Handler = createHandler()
    private fun createHandler(): Handler = Handler(Looper.getMainLooper())
}
