/*
 * Handles JavaScript engine exceptions in three steps: it tracks a JSEngineException event,
 * reports the exception with a JSException prefix through the holder's logger, and forwards it to
 * the holder's own handler when one is set.
 */
package app.rn.runtime

import app.analytics.newBuilderFromString
import app.analytics.reportExceptionMessage
import app.rn.support.RnPageTracker
import com.facebook.react.bridge.JSExceptionHandler
import com.ralsavex.module.rn.core.ReactInstanceHolder

/**
 * 监听JSContext执行异常
 *
 * 异常上报和埋点
 */
class RnExceptionHandler(val reactInstanceHolder: ReactInstanceHolder) : JSExceptionHandler {
    override fun handleException(e: Exception) {
        // The arguments after the event name are alternating key and value pairs, and a null
        // message is sent as the text "null".
        RnPageTracker.track(
            "JSEngineException",
            "appName", reactInstanceHolder.appName,
            "rnRoute", reactInstanceHolder.extraInfo,
            "bundleMD5", reactInstanceHolder.sourceInfo,
            "errorMsg", e.message.toString()
        )

        // 监听JSContext异常补充
        reportExceptionMessage(e, newBuilderFromString("JSException error: "), reactInstanceHolder.logger)
        reactInstanceHolder.exceptionHandler?.handleException(e)
    }
}
