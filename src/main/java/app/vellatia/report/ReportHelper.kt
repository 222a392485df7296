/*
 * Sends each named action and its string parameters to two places: the shared tagged logger and
 * ApmLog under the "Vellatia" tag.
 */
package app.vellatia.report

import apm.log.ApmLog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ReportHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Created once with the object, so every report goes through the same "Vellatia-Report" logger.
     */
    val reporter = TagLogger.create("Report")

    /**
     * A null params map is passed on as it is, and in the log line it prints as "params=null".
     */
    fun report(actionType: String, params: Map<String, String>?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(actionType, params), this, changeQuickRedirect, false, 2551, arrayOf<Class<*>>(String::class.java, Map::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        reporter.log("action=" + actionType + " params=" + params)
        ApmLog.logInfo("Vellatia", actionType, params)
    }
}
