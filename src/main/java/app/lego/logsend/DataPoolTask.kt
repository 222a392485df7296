/*
 * Delivers one tracked event. Every registered listener sees it first. The send listener may then
 * intercept it. Otherwise the caller's dataPool map is filled in place with common and trace
 * parameters and flushed as a record without openClient.
 */
package app.lego.logsend

import com.ralsavex.module.lego.logic.core.LegoClient

class DataPoolTask(private val client: LegoClient, private val pageType: String, private val actionType: String, private val vo: String?, private val dataPool: HashMap<String, String>) : Runnable {

    override fun run() {
        // Listeners are copied into an array under the lock so that callbacks run outside it.
        val listeners = synchronized(client.listenersLock) {
            client.logListeners.value.toTypedArray()
        }
        for (listener in listeners) {
            listener.trackEvent(pageType, actionType, vo, dataPool)
        }

        val uri = client.sendListener
        // A true result stops here, after the listeners have already been called.
        if (uri?.intercept(client.context, pageType, actionType, vo, dataPool) == true) {
            client.logger.debug(client.tag, "log transform intercepted, pageType=$pageType, actionType=$actionType")
            return
        }

        client.fillCommonParams(dataPool, pageType, actionType)

        synchronized(client.paramsLock) {
            if (client.commonTraceParams.isNotEmpty()) {
                dataPool.putAll(client.commonTraceParams)
            }
        }

        val uid = client.getUid()
        client.stateTracker.flushLog(
            LogRecord.create(uid, pageType, actionType, vo, dataPool, openClient = false)
        )
    }

}
