/*
 * Holds one prerender result in read-only properties: its type code, the template it used, the
 * container that rendered it, and its start and end times. It has no behaviour of its own.
 */
package app.webview.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.prerender.TemplateModel

class PrerenderRecord (
		/**
		 * 预渲染类型
		 */
		val type: Int,
		/**
		 * 模板
		 */
		val template: TemplateModel,
		/**
		 * [WebContainerLayout]
		 */
		val layout: WebContainerLayout,
		/**
		 * 开始时间
		 */
		val startTime: Long,
		/**
		 * 结束时间
		 */
		val endTime: Long
) {

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
