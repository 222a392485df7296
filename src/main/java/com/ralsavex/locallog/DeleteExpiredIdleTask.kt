/*
 * Registers the shared cleanup idle handler on the caller's message queue, so expired log folders
 * are removed and an upload starts once that queue goes idle.
 */
package com.ralsavex.locallog

import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

fun deleteExpiredIdleTask() {
    PatchProxy.proxy(arrayOf<Any>(Unit), null, changeQuickRedirect, false, 19327, arrayOf<Class<*>>(Any::class.java),
            Any::class.java).run { if (isSupported) return }
    Looper.myQueue().addIdleHandler(DeleteExpiredIdleHandler.instance)
}
