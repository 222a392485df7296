/*
 * Debugger plugin for the JS API call log; it is enabled only when the monitor holds native logs
 * for this container's request id.
 */
package debugger.plugin.invokelog2

import debugger.plugin2.DebuggerPlugin
import debugger.plugin2.PluginHost
import app.rn.container.host.RNContainerHost
import com.ralsavex.module.rn.debugger.plugin.invokelog.RNInvokeLogDebuggerFragment
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor

/**
 * 文件名: InvokeLogPlugin
 * 描述: JS API调用日志插件
 */
class InvokeLogPlugin(host: PluginHost, rnContainer: RNContainerHost) : DebuggerPlugin(host, rnContainer) {
	override fun isEnabled(): Boolean {
		// Logs are looked up by the container's requestUniqueId.
		val logMonitor = JSInvokeLogMonitor.getNativeLogs(rnContainer.requestUniqueId())
		// Null and empty results both disable the plugin.
		return !(logMonitor == null || logMonitor.isEmpty())
	}

	override fun getOrder(): Int = 110
	override fun getTitle(): String = "JSAPI调用"
	override fun createFragment(): RNInvokeLogDebuggerFragment = RNInvokeLogDebuggerFragment(this)
}
