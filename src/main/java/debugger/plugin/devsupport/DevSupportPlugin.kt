/*
 * Debugger plugin that offers the RN developer-support panel, shown only when the container has a
 * JS container host.
 */
package debugger.plugin.devsupport

import debugger.plugin2.DebuggerPlugin
import debugger.plugin2.PluginHost
import app.rn.container.host.RNContainerHost
import com.ralsavex.module.rn.debugger.plugin.devsupport.RNDevSupportDebuggerFragment

/**
 * 文件名: DevSupportPlugin
 * 描述: RN开发调试器插件
 */
class DevSupportPlugin(host: PluginHost, rnContainer: RNContainerHost) : DebuggerPlugin(host, rnContainer) {
	override fun getTitle(): String = "开发调试器"

	/**
	 * A null jsContainerHost disables this tab.
	 */
	override fun isEnabled(): Boolean = rnContainer.jsContainerHost != null

	/**
	 * Order value 140, the highest among the plugins in these files.
	 */
	override fun getOrder(): Int = 140

	override fun createFragment(): RNDevSupportDebuggerFragment = RNDevSupportDebuggerFragment(this)
}
