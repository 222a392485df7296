package app.activity

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Description : referer生成器
 */
class RefererGenerator(val appCodeName: String, val appT: String) : ActivityNameProvider {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun getActivityName(activity: Activity?): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                activity
            ), this, changeQuickRedirect, false, 20294, arrayOf<Class<*>>(
                Activity::class.java
            ), String::class.java
        )
        // If the Robust patch proxy reports the call as supported, its result is returned and the
        // body below is skipped.
        if (result.isSupported) {
            return result.result as String
        }
        val className: StringBuilder = StringBuilder()
            .append("app")
            .append("://")
            .append(appCodeName)
            .append('/')
            .append(appT)
            .append('/')
            .append(activity?.javaClass?.simpleName ?: "unsupported")
        return className.toString()
    }
}
