package app.aspect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.log.Logger2
import kotlin.jvm.functions.Function1

internal object ActivityAspect {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Synchronize on this set for every access, as dispatchEvent does.
     */
    @JvmField
    val listeners = mutableSetOf<ActivityListener>()

    fun dispatchEvent(function: ActivityListener.() -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(function), this, changeQuickRedirect, false, 758, arrayOf<Class<*>>(Function1::class.java), Void.TYPE).isSupported) {

            return
        }

        // A patch may supply the listener array in place of the snapshot taken below.
        val listenersResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 757, arrayOf<Class<*>>(), Array<ActivityListener>::class.java
        )
        val listeners = if (listenersResult.isSupported) {
            listenersResult.result as Array<ActivityListener>?
        } else {
            // Copying under the lock lets listeners run outside it and add or remove listeners
            // without a concurrent modification error. An empty set yields null, so nothing runs.
            synchronized(listeners) {
                if (listeners.size > 0) {
                    listeners.toTypedArray()
                } else null
            }
        }
        listeners?.forEach { listener ->
            try {
                listener.function()
            } catch (throwable: Throwable) {
                Logger2.log(30, "[ActivityAspect] > dispatchEvent error:$throwable")
            }
        }
    }

    /**
     * Without a patch this always returns false, and the predicate is never called.
     */
    fun anyMatch(function: ActivityEvent.() -> Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(function), this, changeQuickRedirect, false, 759, arrayOf<Class<*>>(Function1::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {

            return result.result as Boolean
        }

        return false
    }

}
