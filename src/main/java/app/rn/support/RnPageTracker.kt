/*
 * Sends RN page events to the main event logger under the RNPage category.
 */
package app.rn.support

import lego.logic.MainLegoLogger

/**
 * rn页面打点工具，参数按 key、value 成对传入
 */
object RnPageTracker{
    fun track(actionType: String,  vararg params : String?) {
        // An odd count drops the event; null keys or values become empty strings, and a repeated
        // key keeps its last value.
        if(params.size % 2 != 0){
            return
        }
        val paramMap = mutableMapOf<String, String>()
        for ( i in params.indices step 2){
            val key = params[i].orEmpty()
            val value = params[i + 1].orEmpty()
            paramMap[key] = value

        }
        MainLegoLogger.sendEventLog("RNPage", actionType, null, paramMap)
    }
}
