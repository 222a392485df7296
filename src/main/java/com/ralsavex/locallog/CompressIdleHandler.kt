/*
 * An idle handler that starts a log upload once its message queue has no pending work, then
 * unregisters itself.
 */
package com.ralsavex.locallog

import android.os.MessageQueue
import app.log.LocalLogUploader
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CompressIdleHandler : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19326, arrayOf<Class<*>>(), Boolean::class.java)
                .run { if (isSupported) return result as Boolean }
        LocalLogUploader.upload()
        // Returning false tells MessageQueue to drop this handler, so each registration uploads
        // only once.
        return false
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val instance = CompressIdleHandler()
    }
}
