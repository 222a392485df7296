/*
 * Finishes one zip upload for the sender. It clears its sending flag, updates the network-recover
 * log flag for its send type and completes the callbacks waiting on this upload. On success both
 * the zip and the log directory are removed. On failure only the zip is removed, so the logs stay.
 */
package app.lego.logsend

import android.content.Context
import java.io.File

internal class LogUploadTask(private val uploader: LegoLogSender, private val success: Boolean, private val response: String, private val context: Context, private val logZip: File, private val logDir: File) : Runnable {

    override fun run() {
        uploader.sending = false

        if (success) {
            // runCatching turns a thrown exception into null, which the log line then shows.
            val zipDelete = runCatching { logZip.delete() }.getOrNull()
            val logDirDelete = runCatching { logDir.deleteRecursively() }.getOrNull()
            uploader.logger.debug(
                uploader.logTag,
                "@s@ sendLegoLog zip send successful, response=$response, logZipDelete=$zipDelete, logDirDelete=$logDirDelete"
            )

            uploader.legoClient.networkRecoverChecker.saveLogFlag(context, false, uploader.sendType)
            uploader.legoClient.networkRecoverChecker.isSendDue(context)

            uploader.dispatchCallbackAndClear(uploader.sendingCallbacks, true, "上传成功")
        } else {
            // A true flag records that logs for this send type are still unsent.
            uploader.legoClient.networkRecoverChecker.saveLogFlag(context, true, uploader.sendType)
            val zipDelete = runCatching { logZip.delete() }.getOrNull()

            uploader.logger.debug(uploader.logTag, "@s@ sendLegoLog failed, response=$response, logZipDelete=$zipDelete")
            uploader.dispatchCallbackAndClear(uploader.sendingCallbacks, false, "上传失败: $response")
        }

        // Callbacks still pending trigger another send request.
        if (uploader.pendingCallbacks.isNotEmpty()) {
            uploader.legoClient.sendLog(11)
        }
    }

}
