/*
 * Holds one traced method's class name and method name and formats them as text. toString wraps
 * the text from getMethodName with a "method=" label and an elapsedTime that is always written as
 * 0.
 */
package app.vellatia.startup

import app.analytics.appendIntAndChar
import app.analytics.newBuilderFromString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MethodTrace {
    private val className: String? = null
    private val methodName: String? = null

    fun getMethodName(): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2568, arrayOf<Class<*>>(), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        // Slashes in the class name become dots, so class "a/b/C" with method "run" gives
        // "a.b.C.run(:" before the builder is passed to appendIntAndChar with 0 and ')'.
        return appendIntAndChar(StringBuilder().append(className!!.replace("/", ".")).append('.').append(methodName).append("(:"), 0, ')')
    }

    override fun toString(): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2569, arrayOf<Class<*>>(), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return newBuilderFromString("method=").append(getMethodName()).append(" elapsedTime=").append(0L).toString()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
