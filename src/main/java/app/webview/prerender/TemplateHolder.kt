/*
 * Pairs a template with a load counter and a load time. Both start at zero and are changed
 * directly by whoever holds the instance.
 */
package app.webview.prerender

import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.webview.prerender.TemplateModel

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class TemplateHolder(
		val template: TemplateModel
) {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	var loadCount: Int = 0
	var loadTime: Long = 0
}
