/*
 * Base for QQ image shares: its activity check uses the same QqShareChecker readiness test as the
 * link base, unless a patch reached through changeQuickRedirect supplies the Boolean result.
 */
package app.share.qq.base

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.share2.ImageChannel
import app.share2.ShareCallback

abstract class QqShareBase : ImageChannel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(activity, callback), this, changeQuickRedirect, false, 24788, arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java), Boolean::class.javaPrimitiveType)
        return if (result.isSupported) {
            result.result as Boolean
        } else QqShareChecker.checkReady(activity, callback)
    }
}
