/*
 * Wraps a possibly null AppUpdateConfigVo as a suspend block that, when run in a coroutine scope,
 * passes it to HeroDialogCacheManager.addBeanDialog. When PatchProxy reports the call as
 * supported, the patched result is cast to Unit and returned without adding.
 */
package com.ralsavex.zennolio.common.config

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.update.vo.AppUpdateConfigVo
import kotlinx.coroutines.CoroutineScope

class HeroDialogCacheManagerUpdateDialog(val data: AppUpdateConfigVo?) :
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
        12140,
        arrayOf<Class<*>>(Any::class.java),
        Any::class.java
    ).let {
        if (it.isSupported) {
            it.result as Unit
        } else {
            // data is passed on without a null check, so addBeanDialog's parameter must accept a
            // null config.
            HeroDialogCacheManager.addBeanDialog(data)
        }
    }
}
