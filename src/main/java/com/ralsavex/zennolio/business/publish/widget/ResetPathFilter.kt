/*
 * Predicate that keeps label nodes deeper than the level given at construction. For example, with
 * level 1 a node at level 2 passes and a node at level 1 does not.
 */
package com.ralsavex.zennolio.business.publish.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo

/**
 * description：重置路径时使用的过滤条件
 * 规则为：深度 大于 给定深度的标签返回 true
 */
internal class ResetPathFilter(private val level: Int?) : (PublishLabelNodeVo) -> Boolean {

    override fun invoke(p: PublishLabelNodeVo): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(p), this, changeQuickRedirect, false, 10018,
            arrayOf<Class<*>>(PublishLabelNodeVo::class.java), Boolean::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // A node with no level returns false. A null constructor level throws only when a node
        // that has a level is tested.
        return p.level != null && p.level!! > level!!
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
