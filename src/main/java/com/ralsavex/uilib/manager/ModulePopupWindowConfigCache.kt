/*
 * Keeps a single ModulePopupWindowConfigCache, built on the first read of instance, which holds a
 * private list of PopupWindowSpareConfig.
 */
package com.ralsavex.uilib.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ModulePopupWindowConfigCache private constructor() {
    private val popupWindowSpareConfigList = ArrayList<PopupWindowSpareConfig>()
    companion object {
        /**
         * 通过懒加载来实现单例
         */
        @JvmStatic
        val instance: ModulePopupWindowConfigCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // This runs once, under the lazy lock. When PatchProxy reports a redirect for id
            // 30481, its result becomes the singleton in place of a new object.
            val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30481, arrayOf<Class<*>>(), ModulePopupWindowConfigCache::class.java)
            if (patchPrevious.isSupported) patchPrevious.result as ModulePopupWindowConfigCache else ModulePopupWindowConfigCache()
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
