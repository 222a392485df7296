/*
 * Function object that builds a Handler bound to the main thread's Looper, so anything posted to
 * it runs on the UI thread. It can be passed wherever a () -> Handler factory is expected.
 */
package com.ralsavex.zennolio.business.findpeer

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object LoopRequestHandlerInitializer : () -> Handler {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Handler {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4664, arrayOf(), Handler::class.java)
        val loopRequestHandler = if (!result.isSupported) {
            Handler(Looper.getMainLooper())
        } else {
            result.result as Handler
        }
        return loopRequestHandler
    }

}
