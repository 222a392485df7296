/*
 * Receives an upload result and posts a LogUploadTask holding it, the context and both files to
 * the lego client's handler, which then processes the result.
 */
package app.lego.logsend

import android.content.Context
import lego.callback.ResultCallback
import java.io.File

/**
 * Posts the response result to the client's handler.
 */
internal class ResponseDispatcher(
        private val host: LegoLogSender,
        private val context: Context,
        private val logFile: File,
        private val tempFile: File) : ResultCallback {

    override fun onResult(success: Boolean, response: String) {
        host.legoClient.getHandler().post(LogUploadTask(host, success, response, context, logFile, tempFile))
    }
}
