/*
 * An idle handler that prunes expired dated log directories and then starts an upload, running
 * once per registration. It walks two levels below the log directory: each subdirectory of logDir
 * is scanned, and each directory inside it whose name parses as a date older than the cutoff is
 * deleted with its contents. Plain files at either level are ignored.
 */
package com.ralsavex.locallog

import android.os.MessageQueue
import app.log.FileUtils
import app.log.LocalLogUploader
import app.log.ZLogManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.text.SimpleDateFormat
import java.util.Locale

class DeleteExpiredIdleHandler : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19330, arrayOf<Class<*>>(), Boolean::class.java)
                .run { if (isSupported) return result as Boolean }
        // Cleanup runs only if neither hot patch check on LocalLogUploader's redirect reports a
        // patch; the upload below happens either way.
        if (!PatchProxy.proxy(arrayOf<Any>(), null, LocalLogUploader.changeQuickRedirect, true, 19321,
                        arrayOf<Class<*>>(), Void.TYPE).isSupported
                && !PatchProxy.proxy(arrayOf<Any>(), null, LocalLogUploader.changeQuickRedirect, true, 19319,
                        arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            val logDir = ZLogManager.get().logDir
            if (logDir != null && logDir.exists()) {
                // Date-named log directories older than ten days are deleted
                val expireTime = System.currentTimeMillis() - 864000000L
                val format = SimpleDateFormat("y-M-d", Locale.getDefault())
                logDir.listFiles()?.forEach { file ->
                    if (!file.isFile) {
                        file.listFiles()?.forEach dirs@{ dir ->
                            if (!dir.isFile) {
                                try {
                                    // Parsing uses the default locale's time zone. A name that
                                    // fails to parse is skipped and kept, while a null date counts
                                    // as time 0 and is deleted.
                                    val date = format.parse(dir.name)
                                    if ((date?.time ?: 0L) >= expireTime) return@dirs
                                } catch (e: Throwable) {
                                    return@dirs
                                }
                                FileUtils.deleteRecursively(dir)
                            }
                        }
                    }
                }
            }
        }
        LocalLogUploader.upload()
        return false
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val instance = DeleteExpiredIdleHandler()
    }
}
