/*
 * Binds a pageType and a fixed set of common parameters, so callers pass only the event and its
 * own parameters. create copies the common parameters into the logger. Each log method then goes
 * through send for vararg pairs or sendWithMap for maps. Both merge in the common parameters and
 * forward to ApmLog.logWithParams or ApmLog.log, so ApmLog.init must have run for anything to be
 * sent.
 */
package apm.log

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ApmPageLogger private constructor(
    private val pageType: String,
    private val commonParams: Map<String, String>
) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * toMutableMap copies commonParams, so later changes to the caller's map do not reach this
         * logger.
         */
        fun create(pageType: String, commonParams: Map<String, String> = emptyMap()): ApmPageLogger {
            val result = PatchProxy.proxy(arrayOf(pageType, commonParams), this, changeQuickRedirect, false, 19415,
                arrayOf(String::class.java, Map::class.java), ApmPageLogger::class.java)
            if (result.isSupported) {
                return result.result as ApmPageLogger
            }
            return ApmPageLogger(pageType, commonParams.toMutableMap())
        }

    }

    fun logInfoParams(event: String, vararg parameters: String) {
        if (PatchProxy.proxy(arrayOf(event, parameters), this, changeQuickRedirect, false, 19403,
                arrayOf(String::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }
        send("apmInfo", event, parameters)
    }

    fun logInfo(event: String, map: Map<String, String?>?) {
        if (PatchProxy.proxy(arrayOf(event, map), this, changeQuickRedirect, false, 19404,
                arrayOf(String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }
        sendWithMap("apmInfo", event, map)
    }

    fun logWarnParams(event: String, vararg parameters: String) {
        if (PatchProxy.proxy(arrayOf(event, parameters), this, changeQuickRedirect, false, 19405,
                arrayOf(String::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }
        send("apmWarn", event, parameters)
    }

    fun logWarn(event: String, map: Map<String, String?>?) {
        if (PatchProxy.proxy(arrayOf(event, map), this, changeQuickRedirect, false, 19406,
                arrayOf(String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }
        sendWithMap("apmWarn", event, map)
    }

    fun logError(event: String, vararg parameters: String) {
        if (PatchProxy.proxy(arrayOf(event, parameters), this, changeQuickRedirect, false, 19407,
                arrayOf(String::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }
        send("apmError", event, parameters)
    }

    /**
     * Common parameters are appended after the caller's pairs, and logWithParams keeps the last
     * value for a key, so the common value wins on a clash; for example a, 1 with common {app=x}
     * becomes a, 1, app, x.
     */
    private fun send(type: String, event: String, parameters: Array<out String?>?) {
        if (PatchProxy.proxy(arrayOf(type, event, parameters), this, changeQuickRedirect, false, 19411,
                arrayOf(String::class.java, String::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }
        // Without common parameters the call passes straight through unchanged.
        if (commonParams.isEmpty()) {
            ApmLog.logWithParams(pageType, type, event, parameters)
            return
        }

        // A null array means there are no caller pairs, so the common map is logged as it is.
        if (parameters == null) {
            ApmLog.log(pageType, type, event, commonParams)
        } else {
            // common params are appended as extra key/value pairs
            val newParameters = parameters.toMutableList()
            // Appending whole pairs keeps the count's parity, so an odd caller count still reaches
            // the invalid-parameters path in ApmLog.
            for ((key, value) in commonParams) {
                newParameters.add(key)
                newParameters.add(value)
            }
            ApmLog.logWithParams(pageType, type, event, newParameters.toTypedArray())
        }
    }

    private fun sendWithMap(type: String, event: String, map: Map<String, String?>?) {
        if (PatchProxy.proxy(arrayOf(type, event, map), this, changeQuickRedirect, false, 19412,
                arrayOf(String::class.java, String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }
        if (commonParams.isEmpty()) {
            ApmLog.log(pageType, type, event, map)
            return
        }

        if (map == null) {
            ApmLog.log(pageType, type, event, commonParams)
        } else {
            // Copying first leaves the caller's map untouched, and putAll afterwards lets common
            // parameters override caller keys; for example {app=y, id=2} with common {app=x} logs
            // {app=x, id=2}.
            val mutableMap = map.toMutableMap()
            mutableMap.putAll(commonParams)
            ApmLog.log(pageType, type, event, mutableMap)
        }
    }

}
