/*
 * Base for debugger tabs; each holds its PluginHost and RN container and supplies title, enabled
 * flag, order and fragment.
 */
package debugger.plugin2

import app.rn.container.host.RNContainerHost
import com.ralsavex.module.rn.debugger.plugin.IWebDebuggerFragment

/**
 * 调试工具插件基类
 */
abstract class DebuggerPlugin(@JvmField val host: PluginHost, @JvmField val rnContainer: RNContainerHost) {

	abstract fun getTitle(): String

	abstract fun isEnabled(): Boolean

	abstract fun getOrder(): Int

	abstract fun createFragment(): IWebDebuggerFragment
}
