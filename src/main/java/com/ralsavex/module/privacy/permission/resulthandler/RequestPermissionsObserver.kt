/*
 * Watches the requesting activity's lifecycle. On ON_DESTROY it unregisters itself and removes its
 * token's callback from the shared ResultHandler.callbackMap, and it ignores every other event.
 */
package com.ralsavex.module.privacy.permission.resulthandler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class RequestPermissionsObserver(
    private val activity: FragmentActivity,
    private val handlerToken: Long
) : LifecycleEventObserver {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (PatchProxy.proxy(arrayOf(source, event), this, changeQuickRedirect, false, 22973, arrayOf(LifecycleOwner::class.java, Lifecycle.Event::class.java), Void.TYPE).isSupported) {
            return
        }
        // Drop the pending callback once the requesting activity is gone
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer is removed from the activity passed to the constructor, not from
            // source.
            activity.lifecycle.removeObserver(this)
            // After this, a later deliverResultAndFinish with this token runs no callback.
            ResultHandler.callbackMap.remove(handlerToken)
        }
    }
}
