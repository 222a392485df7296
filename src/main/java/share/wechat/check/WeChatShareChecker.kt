/*
 * Decides whether a WeChat share may proceed by checking, in a fixed order, that the WeChat API
 * exists, that WeChat is installed and that the installed version supports the API. The first
 * failing check reports a ShareException through callback.onError and yields false, so at most one
 * error reaches the callback per call.
 */
package share.wechat.check

import android.app.Activity
import app.share2.ShareCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.platform.wechat.WeChatShare

internal object WeChatShareChecker {
    fun canShare(activity: Activity, callback: ShareCallback): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(activity, callback),
            this,
            changeQuickRedirect,
            false,
            24852,
            arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java),
            Boolean::class.javaPrimitiveType
        )
        // When PatchProxy reports the call handled, its result is returned and the callback is not
        // touched.
        if (result.isSupported) return result.result as Boolean
        if (WeChatShare.api == null) {
            callback.onError(ShareException("微信SDK未初始化"))
            return false
        }
        if (!WeChatShare.isWeChatInstalled()) {
            callback.onError(ShareException("微信未安装，请安装后再试"))
            return false
        }
        if (!WeChatShare.isSupportAPI()) {
            callback.onError(ShareException("微信版本比较低，建议升级微信"))
            return false
        }
        return true
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
