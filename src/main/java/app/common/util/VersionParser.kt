/*
 * Parses a version string as a decimal Int, mapping null, empty, non-numeric or out-of-range input
 * to 0.
 */
package app.common.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object VersionParser {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun parseVersionInt(value: String?): Int {
        val supported = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 25867, arrayOf<Class<*>>(String::class.java), Int::class.javaPrimitiveType)
        return if (supported.isSupported) {
            supported.result as Int
        } else if (value != null && value.isNotEmpty()) {
            try {
                // Signs are accepted, so -3 gives -3; 1a prints a trace and gives 0.
                value.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
    }
}
