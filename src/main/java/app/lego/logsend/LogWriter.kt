/*
 * Appends each action record as one URL-encoded line to openclient.txt or marking.txt in the
 * client's log directory, marks that kind of log as pending, and may start an upload.
 */
package app.lego.logsend

import com.ralsavex.module.lego.logic.core.LegoClient
import lego.log.Logger2
import lego.util.FileAppender
import java.io.File
import java.net.URLEncoder

/**
 * Writes one log line to marking/openclient.txt file.
 */
internal class LogWriter(private val client: LegoClient) {

    private val tag = Logger2.classTag(LogWriter::class.java)

    fun flushLog(record: LogRecord?) {
        if (record == null) return
        var content = record.toString()
        content = content.trim()
        writeLogToFile(content, record.openClient)
        val store = client.networkRecoverChecker
        // This is read before the flag is set below, so a send is tried only when some log was
        // already pending; the first write after a cleared flag only marks it.
        val hasLog = store.hasPreLog(client.context)
        // Flag bit 1 marks open-client logs, bit 2 marks lego logs
        store.saveLogFlag(client.context, true, if (record.openClient) 1 else 2)
        client.networkRecoverChecker.run {
            if (hasLog) {
                // A send happens when the interval has passed, when immediate reporting is on, or
                // while reportImmediatelyEndTimestamp lies in the future.
                if (isSendDue(client.context) || client.reportImmediately || (client.reportImmediatelyEndTimestamp > 0 && client.reportImmediatelyEndTimestamp - System.currentTimeMillis() > 0)) {
                    client.sendLog(10)
                }
            }
        }
    }

    private fun writeLogToFile(content: String?, openClient: Boolean) {
        if (content.isNullOrEmpty()) {
            return
        }
        try {
            val dir = client.logDir
            if (!dir.exists()) {
                dir.mkdirs()
                client.logger.debug(tag, "@W@ writeLogToFile logDir mkdirs")
            }
            val file: File = if (openClient) File(dir, "openclient.txt") else File(dir, "marking.txt")
            // Encoding keeps each record on one line ending in CRLF; any failure is only logged.
            FileAppender.appendToFile(file, URLEncoder.encode(content, "utf-8") + "\r\n")
            client.logger.warn(tag, "@W@ writeLegoLog content** $content")
        } catch (e: Throwable) {
            client.logger.error(e, tag, "@W@ writeLogToFile Error")
        }
    }
}
