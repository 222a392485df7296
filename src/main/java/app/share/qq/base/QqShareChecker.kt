/*
 * Readiness gate that both QQ base channels call before sharing. It reports the first failing
 * condition to the callback as a ShareException and returns false; otherwise it returns true.
 */
package app.share.qq.base

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareException
import app.share2.ShareCallback
import share.qq.QqSdkHolder

/**
 * QQ分享校验器
 */
object QqShareChecker {
    /**
     * Patch slot passed to PatchProxy; when no patch supports checkReady, the checks below run as
     * written.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun checkReady(activity: Activity, callback: ShareCallback): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf<Any>(activity, callback), this, changeQuickRedirect, false, 24791, arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java), Boolean::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        // 检查SDK是否初始化
        if (!QqSdkHolder.hasInitialized(activity.applicationContext)) {
            callback.onError(ShareException("QQ分享SDK未初始化"))
            return false
        }
        // 检查是否安装QQ
        if (!QqSdkHolder.isQQInstall(activity.applicationContext)) {
            callback.onError(ShareException("QQ未安装，请安装后再试"))
            return false
        }
        return true
    }
}
