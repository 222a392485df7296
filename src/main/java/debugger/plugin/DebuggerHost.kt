package debugger.plugin

/**
 * web debugger plugin host
 */
interface DebuggerHost {
    /**
     * 切换至另外一个插件的页面
     */
    fun switchToPlugin(plugin: DebuggerPlugin)

    /**
     * 当前可用的所有 plugin
     */
    fun getPlugins(): List<DebuggerPlugin>
}
