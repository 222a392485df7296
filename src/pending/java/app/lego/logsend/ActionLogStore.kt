package app.lego.logsend

import android.content.Context
import com.ralsavex.module.lego.logic.core.LegoClient
import lego.log.Logger2

/**
 * Tracks the pending-send flag for action logs.
 */
internal class ActionLogStore(private val client: LegoClient) {

    private val tag = Logger2.createTag(ActionLogStore::class.java)

    fun isSendDue(context: Context): Boolean {
        val safeInterval = if (client.reportInterval <= 0) 120000L else client.reportInterval
        val lastSendTime = client.kvCache.getLong(context, "actionlog_sendlog_time")
        val passedTime = System.currentTimeMillis() - lastSendTime
        val overTime = passedTime > safeInterval
        client.logger.debug(tag, "isOverTime=$overTime, lastSendTime=$lastSendTime interval=$safeInterval")
        return overTime
    }

    fun hasPreLog(context: Context): Boolean = client.kvCache.getInt(context, "actionlog_haslog") > 0

    /**
     * Sets or clears the given flag bits in the stored pending-log flags.
     */
    fun saveLogFlag(context: Context, hasLogData: Boolean, flag: Int) {
        var oldFlag = client.kvCache.getInt(context, "actionlog_haslog")
        oldFlag = oldFlag and flag.inv()
        if (hasLogData) {
            oldFlag = oldFlag or flag
        }
        client.kvCache.saveInt(context, "actionlog_haslog", oldFlag)
    }
}
