/*
 * Reacts to log files being ready by switching to the main thread and queueing a one-shot idle
 * handler that uploads logs, unless a hot patch takes over the call.
 */
package com.ralsavex.locallog

import app.log.FileListCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class CompressAndUploadCallback : FileListCallback {

    override fun onFilesReady(logFileList: List<File>) {
        PatchProxy.proxy(arrayOf<Any>(logFileList), this, changeQuickRedirect, false, 19322,
                arrayOf<Class<*>>(List::class.java), Void.TYPE).run { if (isSupported) return }
        // Dispatchers.Main makes Looper.myQueue() in the task return the main thread's queue.
        GlobalScope.launch(Dispatchers.Main) { compressIdleHandlerTask() }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val instance = CompressAndUploadCallback()
    }
}
