/*
 * Predicate bound to one HeroDialogDataVo that returns true for any other entry with the same id.
 * When PatchProxy reports the call as supported, its Boolean result is used in place of that
 * comparison.
 */
package com.ralsavex.zennolio.common.config

import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.vo.HeroDialogDataVo

class HeroDialogCacheManagerQueueFilter(val data: HeroDialogDataVo<DataItem>) :
    Function1<HeroDialogDataVo<DataItem>, Boolean> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(vo: HeroDialogDataVo<DataItem>) = PatchProxy.proxy(
        arrayOf<Any>(vo),
        this,
        changeQuickRedirect,
        false,
        12138,
        arrayOf<Class<*>>(HeroDialogDataVo::class.java),
        Boolean::class.javaObjectType
    ).let {
        if (it.isSupported) {
            it.result as Boolean
        } else {
            // Only ids are compared, so entries that carry different DataItem contents but an
            // equal id still match.
            vo.id == data.id
        }
    }
}
