/*
 * Supplies a predicate that picks out nodes deeper than a fixed level given at construction.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo

class FilterItemDevicePanelResetData1(private val level: Int) : Function1<PublishLabelNodeVo, Boolean> {
	override fun invoke(vo: PublishLabelNodeVo): Boolean {
		val result = PatchProxy.proxy(
			arrayOf<Any>(vo),
			this,
			changeQuickRedirect,
			false,
			12867,
			arrayOf<Class<*>>(PublishLabelNodeVo::class.java),
			Boolean::class.javaObjectType
		)
		if (result.isSupported) {
			return result.result as Boolean
		}
		// Nodes with no level never match; with a level of 1, a node at level 2 matches and nodes
		// at levels 1 and 0 do not.
		return vo.level != null && vo.level!! > level
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

}
