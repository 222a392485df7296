/*
 * Forwards events to ApmLog, dropping any with a blank module or event; toSafeString renders null
 * as "null".
 */
package app.util2

import apm.log.ApmLog

internal object Reporter {
    fun toSafeString(value: Any?): String = value?.toString() ?: "null"

    fun report(module: String?, event: String?, params: Map<String, String>?) {
        if (module.isNullOrBlank() || event.isNullOrBlank()) {
            return
        }
        ApmLog.logInfo(module, event, params)
    }
}
