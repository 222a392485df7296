/*
 * Orders items by their permission value using compareValues, which puts null before any non-null
 * value.
 */
package privacy.comparator

import app.permission.request.PermissionInfo2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.comparisons.compareValues

/**
 * @Description 隐私权限排序比较帮助类
 *
 */
class PrivacyItemComparator<T> : Comparator<T> {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun compare(o1: T, o2: T): Int {
        // When the proxy handles the call, its result is returned as the comparison outcome.
        val result = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 22972, arrayOf(Object::class.java, Object::class.java), Integer::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        // Both elements must be PermissionInfo2 despite the generic T; other types fail the cast.
        return compareValues((o1 as PermissionInfo2).permission,
                (o2 as PermissionInfo2).permission)
    }
}
