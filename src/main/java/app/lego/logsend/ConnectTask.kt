/*
 * Builds one connect event for page main with the client's common parameters and uid, then flushes
 * it with openClient set.
 */
package app.lego.logsend

import com.ralsavex.module.lego.logic.core.LegoClient

class ConnectTask(private val client: LegoClient) : Runnable {

    override fun run() {
        val data = mutableMapOf<String, String>()
        client.fillCommonParams(data, "main", "connect")

        val uid = client.getUid()
        client.stateTracker.flushLog(
            LogRecord.create(uid, "main", "connect", null, data, openClient = true)
        )
    }

}
