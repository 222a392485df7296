/*
 * Holds the process-wide state that the permission result actions share: a map from request token
 * to the callback waiting for that result, and the record of the current request. The map is built
 * on the first read of callbackMap through CallbackMapInitializer. Each accessor first offers the
 * call to PatchProxy and returns the patch's value when one is supplied.
 */
package com.ralsavex.module.privacy.permission.resulthandler

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import privacy.log.PrivacyLogger

internal object ResultHandler {

    class RequestRecord {
        var token: Long = 0L

        var name: String? = null

        /**
         * Stays 0 until deliverResultAndFinish stamps it for a record whose token matches.
         */
        var completionTime: Long = 0L

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    val logger = PrivacyLogger.create("ResultHandler")

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Kotlin's default lazy mode synchronizes only the first creation, and the map it returns has
     * no locking of its own.
     */
    private val callbackMapLazy = lazy(CallbackMapInitializer)

    val callbackMap: MutableMap<Long, () -> Unit>
        get() {
            // Robust hotfix hook: a loaded patch may supply the result instead
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22965, arrayOf(), MutableMap::class.java)
            if (result.isSupported) {
                return result.result as MutableMap<Long, () -> Unit>
            }
            return callbackMapLazy.value
        }

    /**
     * Null when no request is recorded, and the token is compared against it before stamping.
     */
    var currentRecord: RequestRecord? = null

    private object CallbackMapInitializer : () -> MutableMap<Long, () -> Unit> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(): MutableMap<Long, () -> Unit> {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22971, arrayOf(), Any::class.java)
            if (result.isSupported) {
                return result.result as MutableMap<Long, () -> Unit>
            }
            return createMap()
        }

        fun createMap(): MutableMap<Long, () -> Unit> {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22970, arrayOf(), MutableMap::class.java)
            if (result.isSupported) {
                return result.result as MutableMap<Long, () -> Unit>
            }
            return mutableMapOf()
        }
    }
}
