/*
 * Factory object of type () -> Handler that returns a new Handler on the main Looper for each
 * call, so posted callbacks run on the UI thread. Its local path is the same as
 * LoopRequestHandlerInitializer's.
 */
package com.ralsavex.zennolio.business.findpeer.fragment

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FindPeerHandlerProvider : () -> Handler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Handler {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4781, arrayOf(), Handler::class.java)
        val loopRequestHandler = if (!result.isSupported) {
            Handler(Looper.getMainLooper())
        } else {
            result.result as Handler
        }
        return loopRequestHandler
    }
}
/**
 * Handler提供者
 */
