package app.apm

import android.content.Context
import app.log.Logger2

/**
 * The APM event sink behind ApmLog: every checked event is written to the app log with its page
 * type, action type ("apmInfo", "apmWarn", "apmError") and parameters.
 */
object ApmTracker {

    @JvmStatic
    fun onEvent(context: Context, pageType: String, actionType: String, params: Map<String, String>) {
        Logger2.log(if (actionType == "apmError") 30 else 20, "[APM] %s %s %s", pageType, actionType, params)
    }
}
