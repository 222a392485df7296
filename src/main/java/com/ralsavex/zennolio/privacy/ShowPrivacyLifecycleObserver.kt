/*
 * It unregisters through the held activity's lifecycle rather than owner, so it should be
 * observing that same activity; cancel then ends every coroutine in the scope.
 */
package com.ralsavex.zennolio.privacy

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 隐私弹窗所在页面销毁时取消弹窗的协程，并移除自身
 */
class ShowPrivacyLifecycleObserver(
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        activity.lifecycle.removeObserver(this)
        scope.cancel()
    }
}
