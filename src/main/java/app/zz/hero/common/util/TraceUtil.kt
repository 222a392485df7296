package app.zz.hero.common.util

import com.ralsavex.module.lego.logic.core.LegoClient

/**
 * Writes a tracking event (page type and action type) to the app's lego log clients.
 */
object TraceUtil {

    @JvmStatic
    fun trace(pageType: String, actionType: String) {
        for (client in LegoClient.getClients()) {
            client.writeLog(pageType, actionType, null, null)
        }
    }
}
