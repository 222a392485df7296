/*
 * Binds a coroutine scope to an activity. On ON_DESTROY it cancels the scope and unregisters
 * itself from the activity's lifecycle.
 */
package com.ralsavex.zennolio.privacy

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 用户协议的生命周期观察，主要用于持有的页面（Activity）销毁时，取消协程并解除与页面的绑定关系。
 */
class PrivacyLifecycleObserver(
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            scope.cancel()
            // Removing itself after destroy means the activity's lifecycle no longer holds this
            // observer or its references.
            activity.lifecycle.removeObserver(this)
        }
    }

}
