/*
 * Wraps one DataItem as a suspend block that, when invoked with a coroutine scope, adds the item
 * to HeroDialogCacheManager through addBeanDialog. If PatchProxy reports the call as supported,
 * its result is cast to Unit and returned, and nothing is added.
 */
package com.ralsavex.zennolio.common.config

import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.CoroutineScope

class HeroDialogCacheManagerPromotionalDialog(val data: DataItem) :
    suspend (CoroutineScope) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun invoke(p1: CoroutineScope) = PatchProxy.proxy(
        arrayOf<Any>(p1),
        this,
        changeQuickRedirect,
        false,
        12157,
        arrayOf<Class<*>>(Any::class.java),
        Any::class.java
    ).let {
        if (it.isSupported) {
            it.result as Unit
        } else {
            HeroDialogCacheManager.addBeanDialog(data)
        }
    }
}
