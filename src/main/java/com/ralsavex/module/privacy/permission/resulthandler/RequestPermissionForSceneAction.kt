/*
 * Completes the pending request keyed by the activity's handlerToken and then closes the activity.
 * The token selects both the shared current record and the callback registered in
 * ResultHandler.callbackMap.
 */
package com.ralsavex.module.privacy.permission.resulthandler

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class RequestPermissionForSceneAction(private val activity: ResultHandlerActivity) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23010, arrayOf(), Any::class.java).isSupported) {
            return
        }
        deliverResultAndFinish()
    }

    fun deliverResultAndFinish() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23009, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        val token = activity.handlerToken
        // When a patch claims this step, the record and callback handling are skipped, but finish
        // still runs.
        if (!PatchProxy.proxy(arrayOf(token), ResultHandler, ResultHandler.changeQuickRedirect, false, 22967, arrayOf(Long::class.javaPrimitiveType), Void.TYPE).isSupported) {
            val currentRecord = ResultHandler.currentRecord
            // The token match keeps a record left by a different request from being stamped.
            if (currentRecord != null && currentRecord.token == token) {
                currentRecord.completionTime = System.currentTimeMillis()
            }
            val callback = ResultHandler.callbackMap[token]
            if (callback != null) {
                // A throwing callback is only logged, so the map entry is still removed and the
                // activity still finishes.
                try {
                    callback()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            ResultHandler.callbackMap.remove(token)
        }
        activity.finish()
    }

}
