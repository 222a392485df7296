/*
 * Overview tab plugin that is always enabled and returns the smallest possible order value.
 */
package debugger.plugin2

import app.rn.container.host.RNContainerHost
import com.ralsavex.module.rn.debugger.plugin.WebSummaryDebuggerFragment

/**
 * 文件名: OverviewPlugin
 * 描述: 概览插件
 */
class OverviewPlugin(host: PluginHost, rnContainer: RNContainerHost) : DebuggerPlugin(host, rnContainer) {
	override fun getTitle(): String = "概览"
	override fun isEnabled(): Boolean {
		return true
	}

	override fun getOrder(): Int {
		// No Int is lower, so no other plugin can order before it.
		return Int.MIN_VALUE
	}

	override fun createFragment(): WebSummaryDebuggerFragment = WebSummaryDebuggerFragment(this)
}
