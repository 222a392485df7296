/*
 * Turns a label chosen at a position into a new node that keeps the captured node's currentSelect,
 * then adds it with no children if it is the last level or loads its children otherwise.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo
import kotlin.collections.emptyList

class FilterItemDevicePanelSetDadaInner2(private val publishLabelNodeVo: PublishLabelNodeVo, private val panel: FilterItemDevicePanel) : Function2<PublishLabelVo, Int, Unit> {
	override fun invoke(label: PublishLabelVo, position: Int) {
		// When an installed patch supports this call, it takes the call over and the rest is
		// skipped.
		if (PatchProxy.proxy(
				arrayOf<Any>(label, position),
				this,
				changeQuickRedirect,
				false,
				12871,
				arrayOf<Class<*>?>(PublishLabelVo::class.java, Int::class.javaPrimitiveType),
				Void.TYPE
			).isSupported
		) {
			return
		}
		val vo = PublishLabelNodeVo(label.labelLevel, position, publishLabelNodeVo.currentSelect, label)
		if (label.isLast == true) {
			// 表示到了最后一级，没有目录
			panel.addNode(vo, emptyList())
		} else {
			// Reached when isLast is false or null, so the children are fetched.
			panel.getBrandModelLabels(vo)
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

}
