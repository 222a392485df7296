/*
 * Orders log entries by timestamp with the latest first, for the sort in LogcatAdapter.setData.
 */
package com.ralsavex.module.rn.debugger.plugin.logcat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.rn.debug.RNLogcatInterceptor
import java.util.Comparator
import kotlin.comparisons.compareValues

// 比较器：按时间倒序排列（新日志在上方）
class TimeDescComparator : Comparator<RNLogcatInterceptor.RNLogEntry> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun compare(
        o1: RNLogcatInterceptor.RNLogEntry,
        o2: RNLogcatInterceptor.RNLogEntry
    ): Int {
        // When PatchProxy handles the call, its Int result decides the order instead.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 24047, arrayOf<Class<*>>(Any::class.java, Any::class.java), Int::class.javaPrimitiveType)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // The arguments are swapped to reverse the natural order: if o1 is older than o2,
        // compareValues(o2, o1) is positive, so o1 sorts after o2. Equal timestamps give 0.
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
