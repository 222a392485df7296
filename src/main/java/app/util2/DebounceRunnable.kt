/*
 * Runs a debounced action when it fires, then drops its key from DebounceThrottleUtils.debounceMap
 * so the map no longer holds an entry for that key.
 */
package app.util2

import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils

class DebounceRunnable(val action: () -> Unit, val key: String) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(action, key), null, DebounceThrottleUtils.changeQuickRedirect, true, 13503, arrayOf<Class<*>>(Function0::class.java, String::class.java), Void.TYPE).isSupported) return
            action()
            // Removal comes after the action, so if the action throws, the entry stays in the map.
            DebounceThrottleUtils.debounceMap.remove(key)
        }
    }
