/*
 * Holds no state of its own. equals, hashCode and toString each first offer the call to PatchProxy
 * with this instance as receiver, and use the returned value when the call is reported as handled.
 * Past that point, equals and toString give fixed answers, while hashCode cannot answer without
 * PatchProxy.
 */
package app.list.event

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExposureInfo {

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            33194,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is ExposureInfo) {
            return false
        }
        // There are no fields to compare, so any two ExposureInfo objects are equal here unless a
        // patch answers first.
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            33195,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        // only a hot patch can supply the hash; otherwise this throws
        if (!result.isSupported) {
            throw NullPointerException()
        }
        return result.result as Int
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            33196,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // The fallback text lists every field as null and position as 0.
        return "sectionId='null', infoId='null', metric=null, position=0"
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
