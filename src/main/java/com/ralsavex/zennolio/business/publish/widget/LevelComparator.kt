/*
 * Orders label nodes by depth. Each argument is cast to PublishLabelNodeVo and the level values
 * are compared with compareValues, so shallower nodes come first and a null level sorts before any
 * non-null one.
 */
package com.ralsavex.zennolio.business.publish.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import kotlin.comparisons.compareValues

/**
 * description： 按标签深度（level）比较
 */
internal class LevelComparator<T> : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(a, b),
            this,
            changeQuickRedirect,
            false,
            10013,
            arrayOf<Class<*>>(
                Any::class.java,
                Any::class.java
            ),
            Int::class.javaPrimitiveType
        )
        // An argument that is not a PublishLabelNodeVo makes the cast fail. Example: levels 2 and
        // 5 give a negative result, so the level-2 node sorts first.
        return if (proxy.isSupported) {
            proxy.result as Int
        } else compareValues(
            (a as PublishLabelNodeVo).level,
            (b as PublishLabelNodeVo).level
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
