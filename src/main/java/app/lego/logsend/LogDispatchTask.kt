/*
 * Sends stored logs from the optional openClient helper with no callback, then from the marking
 * helper with pendingLog.
 */
package app.lego.logsend

import com.ralsavex.module.lego.logic.core.LegoClient
import lego.callback.ResultCallback

class LogDispatchTask(private val client: LegoClient, private val pendingLog: ResultCallback?) : Runnable {
    override fun run() {
        client.openClientFileHelper?.sendLegoLog(null)
        client.markingFileHelper.sendLegoLog(pendingLog)
    }
}
