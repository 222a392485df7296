/*
 * Validates APM events and forwards them to ApmTracker.onEvent tagged apmInfo, apmWarn or
 * apmError. Map entry points go straight to log. Vararg entry points pass alternating keys and
 * values to logWithParams, which folds them into a map for log. log needs init to have stored an
 * Application, and pageType and event must pass isValidName. The debug flag from init decides
 * whether a failure throws AssertionError or silently drops the event. Every method first offers
 * the call to PatchProxy and skips its own body when that reports isSupported.
 */
package apm.log

import android.app.Application
import android.content.Context
import app.apm.ApmTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONArray

object ApmLog {

    /**
     * Patch hook shared by every method of this object; PatchProxy consults it before each body
     * runs.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Null until init; while it is null, log drops every event, or throws in debug.
     */
    private var application: Application? = null
    /**
     * When true, validation failures and odd parameter counts throw AssertionError instead of
     * being dropped or wrapped.
     */
    private var debug: Boolean = false

    fun init(application: Application, debug: Boolean) {
        if (PatchProxy.proxy(arrayOf(application, debug), this, changeQuickRedirect, false, 19384,
                arrayOf(Application::class.java, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        this.application = application
        this.debug = debug
    }

    /**
     * Each static entry point fixes the action type; the map form goes to log and the vararg form
     * to logWithParams.
     */
    @JvmStatic
    fun logError(pageType: String, event: String, map: Map<String, String?>?) {
        if (PatchProxy.proxy(arrayOf(pageType, event, map), null, changeQuickRedirect, true, 19391,
                arrayOf(String::class.java, String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }
        log(pageType, "apmError", event, map)
    }

    @JvmStatic
    fun logErrorParams(pageType: String, event: String, vararg parameters: String?) {
        if (PatchProxy.proxy(arrayOf(pageType, event, parameters), null, changeQuickRedirect, true, 19390,
                arrayOf(String::class.java, String::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }
        logWithParams(pageType, "apmError", event, parameters)
    }

    @JvmStatic
    fun logInfo(pageType: String, event: String, map: Map<String, String?>?) {
        if (PatchProxy.proxy(arrayOf(pageType, event, map), null, changeQuickRedirect, true, 19387,
                arrayOf(String::class.java, String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }
        log(pageType, "apmInfo", event, map)
    }

    @JvmStatic
    fun logInfoParams(pageType: String, event: String, vararg parameters: String?) {
        if (PatchProxy.proxy(arrayOf(pageType, event, parameters), null, changeQuickRedirect, true, 19386,
                arrayOf(String::class.java, String::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }
        logWithParams(pageType, "apmInfo", event, parameters)
    }

    @JvmStatic
    fun logWarnParams(pageType: String, event: String, vararg parameters: String) {
        if (PatchProxy.proxy(arrayOf(pageType, event, parameters), null, changeQuickRedirect, true, 19388,
                arrayOf(String::class.java, String::class.java, Array<String>::class.java), Void.TYPE).isSupported) {
            return
        }
        logWithParams(pageType, "apmWarn", event, parameters)
    }

    /**
     * Accepts only non-empty names made of ASCII letters, digits and underscores: page_1 passes,
     * while page-1, an empty string or a name containing é fails.
     */
    private fun isValidName(name: String): Boolean {
        val result = PatchProxy.proxy(arrayOf(name), this, changeQuickRedirect, false, 19398,
            arrayOf(String::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (name.isEmpty()) {
            return false
        }
        for (char in name) {
            val isLetter = (char in 'a'..'z') || (char in 'A'..'Z')
            val isNumber = char in '0'..'9'
            val isUnderScore = char == '_'
            if (isLetter || isNumber || isUnderScore) {
                continue
            }
            return false
        }
        return true
    }

    fun log(pageType: String, actionType: String, event: String, map: Map<String, String?>?) {
        if (PatchProxy.proxy(arrayOf(pageType, actionType, event, map), this, changeQuickRedirect, false, 19395,
                arrayOf(String::class.java, String::class.java, String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }

        // Checks run as initialisation, then pageType, then event, so in debug only the first
        // failure is thrown.
        val isValid = run {
            val result = PatchProxy.proxy(arrayOf(application, pageType, event), this, changeQuickRedirect, false, 19397,
                arrayOf(Context::class.java, String::class.java, String::class.java), Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                result.result as Boolean
            } else if (application == null) {
                if (debug) {
                    throw AssertionError("[APMLog] uninitialized")
                }
                false
            } else if (!isValidName(pageType)) {
                if (debug) {
                    throw AssertionError("[APMLog] invalid pageType: $pageType")
                }
                false
            } else if (!isValidName(event)) {
                if (debug) {
                    throw AssertionError("[APMLog] invalid event: $event")
                }
                false
            } else {
                true
            }
        }

        if (!isValid) {
            return
        }

        // _event_ goes in first, so a caller key of the same name overwrites it. Empty keys are
        // skipped and null values become empty strings, so event click with {id=null, ""=x} sends
        // {_event_=click, id=}.
        val newMap = mutableMapOf("_event_" to event)
        var paramMessage = ""

        if (map != null) {
            for ((key, value) in map) {
                if (key.isEmpty()) {
                    continue
                }

                newMap[key] = value ?: ""
            }
        }

        // If a patched check accepted the event while application is still null, this skips the
        // tracker call.
        application?.let {
            ApmTracker.onEvent(it, pageType, actionType, newMap)
        }

        if (debug && map != null) {
            for ((key, value) in map) {
                paramMessage = "$paramMessage$key=$value "
            }
        }
    }

    /**
     * Null or empty parameters give a null map, so log sends only _event_.
     */
    fun logWithParams(pageType: String, actionType: String, event: String, parameters: Array<out String?>?) {
        if (PatchProxy.proxy(arrayOf(pageType, actionType, event, parameters), this, changeQuickRedirect, false, 19394,
                arrayOf(String::class.java, String::class.java, String::class.java, Array<String>::class.java),
                Void.TYPE).isSupported) {
            return
        }

        // parameters are key/value pairs laid out one after another
        val result = PatchProxy.proxy(arrayOf(parameters), this, changeQuickRedirect, false, 19396,
            arrayOf(Array<String>::class.java), Map::class.java)
        // Pairs are read two at a time, so a, 1, b, null becomes {a=1, b=}. Pairs with a null or
        // empty key are dropped, and a repeated key keeps its last value.
        val map = if (result.isSupported) {
            result.result as Map<String, String?>?
        } else if (parameters.isNullOrEmpty()) {
            null
        } else if (parameters.size % 2 != 0) {
            if (debug) {
                throw AssertionError("[APMLog] invalid parameters size: ${parameters.size}")
            }
            mutableMapOf("_invalid_apm_parameters_" to JSONArray(parameters).toString())
        } else {
            linkedMapOf<String, String?>().apply {
                for (index in 0 until parameters.size step 2) {
                    val key = parameters[index]
                    if (key.isNullOrEmpty()) {
                        continue
                    }
                    val value = parameters[index + 1]
                    put(key, value ?: "")
                }
            }
        }

        log(pageType, actionType, event, map)
    }
}
