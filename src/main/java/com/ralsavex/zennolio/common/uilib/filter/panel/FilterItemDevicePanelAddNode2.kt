/*
 * Supplies a predicate that is true only when a node sits strictly deeper than the node captured
 * at construction, judged by comparing their levels.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo

class FilterItemDevicePanelAddNode2(private val node: PublishLabelNodeVo) : Function1<PublishLabelNodeVo, Boolean> {
	override fun invoke(vo: PublishLabelNodeVo): Boolean {
		val result = PatchProxy.proxy(
			arrayOf<Any>(vo),
			this,
			changeQuickRedirect,
			false,
			12854,
			arrayOf<Class<*>>(PublishLabelNodeVo::class.java),
			Boolean::class.javaObjectType
		)
		if (result.isSupported) {
			return result.result as Boolean
		}
		// A missing level on either side gives false; with a captured level of 2, a node at level
		// 3 gives true and a node at level 2 gives false.
		return vo.level != null && node.level != null && vo.level!! > node.level!!
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
