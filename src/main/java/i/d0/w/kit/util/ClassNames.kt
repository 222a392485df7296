/*
 * Turns a KClass into its Java canonical name; an installed ChangeQuickRedirect can supply the
 * string instead.
 */
package i.d0.w.kit.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.reflect.KClass

object ClassNames {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun kClassName(kc: KClass<*>): String {
        val kClassNameResult = PatchProxy.proxy(
            arrayOf<Any>(kc),
            null, // receiver
            changeQuickRedirect,
            true,
            33580,
            arrayOf<Class<*>>(KClass::class.java),
            String::class.java
        )
        
        if (kClassNameResult.isSupported) {
            return kClassNameResult.result as String
        }
        // canonicalName is null for anonymous and local classes, which then yield an empty string;
        // String::class gives "java.lang.String".
        return kc.java.canonicalName ?: ""
    }
}
