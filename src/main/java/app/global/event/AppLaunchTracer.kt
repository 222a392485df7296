/*
 * Logs begin and end marks of named launch steps into one shared LaunchSession, writing a log line
 * only when the session accepts the mark.
 */
package app.global.event

import app.vellatia.report.TagLogger
import com.meituan.robust.ChangeQuickRedirect

object AppLaunchTracer {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val logger = TagLogger.create("AppLaunch")
    val session = LaunchSession()

    @JvmStatic
    fun markBegin(tag: String) {
        if (session.addSpanFirst(tag))
            logger.log("$tag begin")
    }

    @JvmStatic
    fun markEnd(tag: String) {
        if (session.addSpanLast(tag))
            logger.log("$tag end")
    }
}
