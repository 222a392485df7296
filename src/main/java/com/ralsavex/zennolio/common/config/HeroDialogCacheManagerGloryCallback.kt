/*
 * Queues dialog data with HeroDialogCacheManager and asks it to show, using the owner's lifecycle
 * scope. On success the item is added, then after a 300 ms pause show is called. On failure
 * nothing is added, and show is called only while the owner is at least STARTED. Each handler
 * first offers the call to PatchProxy and returns early when that reports it as supported.
 */
package com.ralsavex.zennolio.common.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.tracking.click.callback.DataCallback
import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeroDialogCacheManagerGloryCallback(val lifecycleOwner: LifecycleOwner) :
    DataCallback<DataItem> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onData(data: DataItem) {
        if (PatchProxy.proxy(
                arrayOf<Any>(data),
                this,
                changeQuickRedirect,
                false,
                12144,
                arrayOf<Class<*>>(DataItem::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // lifecycleScope cancels this coroutine when the owner is destroyed, so show is skipped if
        // that happens during the delay.
        lifecycleOwner.lifecycleScope.launch {
            HeroDialogCacheManager.addBeanDialog(data)
            delay(300)
            HeroDialogCacheManager.show()
        }
    }

    override fun onFailure() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12145,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This check means a failure reported while the owner is stopped or in the background
        // never triggers show.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleOwner.lifecycleScope.launch {
                HeroDialogCacheManager.show()
            }
        }
    }
}
