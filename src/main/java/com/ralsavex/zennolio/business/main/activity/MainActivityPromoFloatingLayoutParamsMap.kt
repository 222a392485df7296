/*
 * Supplies the per-tab layout-params map as a no-argument function. Unless a patch answers the
 * call through PatchProxy, each invoke returns a new, empty mutable map.
 */
package com.ralsavex.zennolio.business.main.activity

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.main.enums.MainTab
import kotlin.jvm.functions.Function0

object MainActivityPromoFloatingLayoutParamsMap : Function0<MutableMap<MainTab, ViewGroup.LayoutParams>> {

    // Hook set by the Robust hotfix runtime when a patch is loaded
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): MutableMap<MainTab, ViewGroup.LayoutParams> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6620, arrayOf<Class<*>>(), Map::class.java)
        if (result.isSupported) {
            // The cast cannot check the key and value types at runtime, so a patched map is
            // trusted to hold MainTab keys.
            return result.result as MutableMap<MainTab, ViewGroup.LayoutParams>
        }
        return mutableMapOf()
    }
}
