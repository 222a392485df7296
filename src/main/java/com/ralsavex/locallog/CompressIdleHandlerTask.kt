/*
 * Registers the shared upload idle handler on the calling thread's message queue, so the caller
 * must run on a thread with a Looper.
 */
package com.ralsavex.locallog

import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

internal suspend fun compressIdleHandlerTask() {
    PatchProxy.proxy(arrayOf<Any>(Unit), null, changeQuickRedirect, false, 19323, arrayOf<Class<*>>(Any::class.java),
            Any::class.java).run { if (isSupported) return }
    Looper.myQueue().addIdleHandler(CompressIdleHandler.instance)
}
