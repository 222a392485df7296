/*
 * Callbacks letting plugins list all plugins and switch to one.
 */
package debugger.plugin2

/**
 * 提供给插件使用的一些交互回调
 */
interface PluginHost {
    fun switchToPlugin(plugin: DebuggerPlugin)
    fun getPlugins(): List<DebuggerPlugin>
}
