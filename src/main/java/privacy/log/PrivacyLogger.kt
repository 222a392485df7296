/*
 * Tagged wrapper over Logger2 for privacy features. The constructor is private, so create is the
 * only way to get an instance. It builds the tag as "AppPrivacy-<name>", and info and error prefix
 * each message with "[tag]".
 */
package privacy.log

import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 隐私功能自定义日志
 */
class PrivacyLogger private constructor(private val tag: String) {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        fun create(name: String): PrivacyLogger {
            // A handled proxy call returns the proxy's instance instead of a new one.
            val result = PatchProxy.proxy(arrayOf<Any?>(name), this, changeQuickRedirect, false, 23041, arrayOf(String::class.java), PrivacyLogger::class.java)
            if (result.isSupported) {
                return result.result as PrivacyLogger
            }
            // For example, create("auth") logs lines that start with "[AppPrivacy-auth]".
            return PrivacyLogger("AppPrivacy-$name")
        }
    }

    fun info(msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 23035, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger2.log("[$tag] $msg")
    }

    fun error(msg: String, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg, throwable), this, changeQuickRedirect, false, 23037, arrayOf(String::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        // Unlike info, this passes an explicit priority of 30 and forwards the throwable, which
        // may be null.
        Logger2.logWithPriority(30, "[$tag] $msg", throwable)
    }

}
