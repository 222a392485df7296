/*
 * Keeps the ordered list of URL appenders, preset to TtUrlAppender and then VersionUrlAppender,
 * and defines the UrlAppender contract they implement. Implementers must supply appendParam.
 * appendParamForFragment has a default that delegates to appendParam unless a patch answers first.
 */
package app.web.urlparams

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class UrlAppenderRegistry {

    /**
     * This list is public and mutable, so entries can be added or removed after construction; the
     * init block sets only the starting contents and their order.
     */
    @JvmField
    val appenders: ArrayList<UrlAppender> = ArrayList()

    init {
        appenders.add(TtUrlAppender())
        appenders.add(VersionUrlAppender())
    }

    interface UrlAppender {
        fun appendParam(url: String, viewModelProvider: ViewModelProvider): String
        fun appendParamForFragment(fragment: Fragment, url: String, viewModelProvider: ViewModelProvider): String{
            // The default method is proxied with a null receiver and the appender passed as the
            // first argument.
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(this, fragment, url, viewModelProvider),
                null,
                changeQuickRedirect,
                true,
                18314,
                arrayOf<Class<*>>(
                    UrlAppender::class.java,
                    Fragment::class.java,
                    String::class.java,
                    ViewModelProvider::class.java
                ),
                String::class.java
            )
            if (result.isSupported) {
                return result.result as String
            }
            // The fragment is not used here; only the URL and provider reach appendParam.
            return appendParam(url, viewModelProvider)
        }
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
