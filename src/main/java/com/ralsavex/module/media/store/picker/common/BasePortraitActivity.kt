/*
 * Base activity that locks the screen to portrait. onCreate runs the BaseActivity setup and then
 * requests SCREEN_ORIENTATION_PORTRAIT. That request goes through the overridden
 * setRequestedOrientation, which forwards it to the platform. Subclasses can still request other
 * orientations later, because the override forwards any value unchanged.
 */
package com.ralsavex.module.media.store.picker.common

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseActivity

/**
 * 仅支持竖屏的 BaseActivity
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class BasePortraitActivity : BaseActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // When a patch set on changeQuickRedirect reports isSupported, the patch handles the call
        // and none of the steps below run.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                21891,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // 锁定竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(requestedOrientation),
                this,
                changeQuickRedirect,
                false,
                21892,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        try {
            // Any Throwable from the platform call is dropped, so a rejected request keeps the
            // current orientation instead of failing onCreate.
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: Throwable) {
            // ignore
        }
    }

}
