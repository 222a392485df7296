/*
 * Wraps an optional client, and both calls do nothing until client is assigned. sendLog only sets
 * the uid.
 */
package lego.logic

import com.ralsavex.module.lego.logic.core.LegoClient

sealed class LegoClientHolder {
    var client: LegoClient? = null

    fun sendLog(uid: String?) {
        client?.setUid(uid)
    }

    fun sendEventLog(pageType: String?, actionType: String?, vo: String?, params: Map<String, String>?) {
        client?.writeLog(pageType, actionType, vo, params)
    }
}
