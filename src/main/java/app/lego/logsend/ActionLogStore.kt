package app.lego.logsend

import android.content.Context
import com.ralsavex.module.lego.logic.core.LegoClient
import lego.log.Logger2

/**
 * Tracks the pending-send flag for action logs.
 */
internal class ActionLogStore(private val client: LegoClient) {

    private val tag = Logger2.classTag(ActionLogStore::class.java)

    fun isSendDue(context: Context): Boolean {
        val safeInterval = if (client.getMaxCacheSize() <= 0) 120000L else client.getMaxCacheSize()
        val lastSendTime = client.kvCache.getLong(context, "actionlog_sendlog_time")
        val passedTime = System.currentTimeMillis() - lastSendTime
        val overTime = passedTime > safeInterval
        client.logger.debug(tag, "isOverTime=$overTime, lastSendTime=$lastSendTime interval=$safeInterval")
        return overTime
    }

    /**
     * After a send: a successful one records the send time (the base of [isSendDue]) and clears the
     * pending-log flag of its send type; a failed one changes nothing, so the logs stay marked.
     */
    fun recordSendResult(context: Context, success: Boolean, flag: Int) {
        if (success) {
            client.kvCache.saveLong(context, "actionlog_sendlog_time", System.currentTimeMillis())
            saveLogFlag(context, false, flag)
        }
        client.logger.debug(tag, "recordSendResult success=$success flag=$flag")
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
