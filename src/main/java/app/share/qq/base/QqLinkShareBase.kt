/*
 * Checks a QQ link share before it is sent. checkActivity hands the SDK and QQ-install checks to
 * QqShareChecker, and validate rejects a missing title or URL. A failed check sends a
 * ShareException to the callback and returns false. Each method first asks PatchProxy whether a
 * patch replaces it, and if so returns the patch's Boolean result.
 */
package app.share.qq.base

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareException
import app.share2.LinkChannel
import app.share2.ShareCallback

abstract class QqLinkShareBase : LinkChannel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(activity, callback), this, changeQuickRedirect, false, 24789, arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java), Boolean::class.javaPrimitiveType)
        return if (result.isSupported) {
            result.result as Boolean
        } else QqShareChecker.checkReady(activity, callback)
    }

    override fun validate(callback: ShareCallback): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 24790, arrayOf<Class<*>>(ShareCallback::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The title is checked before the URL, so when both are null or empty only the title error
        // reaches the callback.
        if (title.isNullOrEmpty()) {
            callback.onError(ShareException("标题不能为空"))
            return false
        }
        if (url.isNullOrEmpty()) {
            callback.onError(ShareException("链接不能为空"))
            return false
        }
        return true
    }
}
