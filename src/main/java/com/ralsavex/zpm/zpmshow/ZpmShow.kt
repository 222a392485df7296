/*
 * Keeps a map from a page's annotation id to a weak reference to that page, and passes page-show
 * reports on to PageTracker2. updatePageRecord adds and removes entries only through getRecords,
 * so every caller works on the same lazily created map. Each public method first offers the call
 * to PatchProxy and returns early if a patch handles it.
 */
package com.ralsavex.zpm.zpmshow

import android.app.Activity
import app.zpm.track.PageTracker2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zpm.ZPMManager
import java.lang.ref.WeakReference

class ZpmShow {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The map is created on the first read of value. Weak references let a page be
     * garbage-collected even while its entry is still in the map.
     */
    @JvmField
    val records = lazy { mutableMapOf<String, WeakReference<Any>>() }



    /**
     * 更新页面跟踪记录
     */
    fun updatePageRecord(destroy: Boolean, page: Any) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (destroy) 1 else 0).toByte(), page), this, changeQuickRedirect, false, 33378, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Object::class.java), Void.TYPE).isSupported) {
            return
        }
        // A page with no annotation yields null and is ignored. A second page with the same id
        // replaces the earlier entry, and a destroy removes whichever page currently holds that
        // id.
        PageTracker2.getPageAnnotation(page)?.let {
            if (destroy) {
                getRecords().remove(it.id)
            } else {
                getRecords()[it.id] = WeakReference(page)
            }
        }
    }

    /**
     * 获取所有的页面
     */
    fun getRecords(): MutableMap<String, WeakReference<Any>> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33377, arrayOf<Class<*>>(), MutableMap::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableMap<String, WeakReference<Any>>
        }

        return records.value
    }

    /**
     * 绑定页面
     */
    fun attachPage(activity: Activity?, page: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, page), this, changeQuickRedirect, false, 33379, arrayOf<Class<*>>(Activity::class.java, java.lang.Object::class.java), Void.TYPE).isSupported) {
            return
        }
        // The shared ZPMManager.stateHolder is passed with every report, so all pages report
        // against the same state.
        PageTracker2.reportPageShow(activity, page, ZPMManager.stateHolder)
    }
}
