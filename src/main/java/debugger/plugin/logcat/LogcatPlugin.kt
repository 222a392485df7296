/*
 * Debugger plugin for the JS log panel; always enabled, with order value 120.
 */
package debugger.plugin.logcat

import debugger.plugin2.DebuggerPlugin
import debugger.plugin2.PluginHost
import app.rn.container.host.RNContainerHost
import com.ralsavex.module.rn.debugger.plugin.logcat.RNLogcatDebuggerFragment

/**
 * 文件名: LogcatPlugin
 * 描述: 日志插件
 */
class LogcatPlugin(host: PluginHost, rnContainer: RNContainerHost) : DebuggerPlugin(host, rnContainer) {
	override fun getTitle(): String = "JS日志"

	override fun getOrder(): Int = 120

	/**
	 * Unlike the dev-support and invoke-log plugins, this tab depends on no container state.
	 */
	override fun isEnabled(): Boolean = true

	override fun createFragment(): RNLogcatDebuggerFragment = RNLogcatDebuggerFragment(this)
}
