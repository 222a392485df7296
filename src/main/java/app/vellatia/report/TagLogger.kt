/*
 * Builds loggers whose names carry a "Vellatia-" prefix; create is the entry point that adds the
 * prefix, while the constructor takes the name exactly as given.
 */
package app.vellatia.report

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TagLogger(val name: String) {
    fun log(msg: String) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false, 2544, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun create(name: String): TagLogger {
            val patchRedirect = PatchProxy.proxy(arrayOf<Any>(name), this, changeQuickRedirect, false, 2550, arrayOf<Class<*>>(String::class.java), TagLogger::class.java)
            // When a patch is installed in changeQuickRedirect, PatchProxy runs it in place of
            // this method; its result must then be a TagLogger, or the cast throws.
            if (patchRedirect.isSupported) {
                return patchRedirect.result as TagLogger
            }
            // The prefix is added here, so a name passed to create is logged as, e.g.,
            // "Vellatia-Report".
            return TagLogger("Vellatia-" + name)
        }
    }
}
