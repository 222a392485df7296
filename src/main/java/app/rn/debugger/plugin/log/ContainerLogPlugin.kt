/*
 * Adds an always-enabled container-log panel to the debugger with sort order 130, backed by an
 * RNLoggerDebuggerFragment built around this plugin.
 */
package app.rn.debugger.plugin.log

import app.rn.container.host.RNContainerHost
import debugger.plugin2.DebuggerPlugin
import debugger.plugin2.PluginHost
import com.ralsavex.module.rn.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.rn.debugger.plugin.rnlogger.RNLoggerDebuggerFragment

class ContainerLogPlugin(host: PluginHost, rnContainer: RNContainerHost) :
    DebuggerPlugin(host, rnContainer) {
    override fun getTitle(): String {
        return "容器日志"
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getOrder(): Int {
        return 130
    }

    override fun createFragment(): IWebDebuggerFragment {
        // Each call returns a new fragment instance that holds this plugin.
        return RNLoggerDebuggerFragment(this)
    }
}
