/*
 * Holds the process-wide PluginConfig; reading it or its delegate set before assignment throws
 * UninitializedPropertyAccessException.
 */
package webview.plugin

import webview.delegate.DefaultDelegateSet

object PluginConfigHolder {
    lateinit var pluginConfig: PluginConfig

    fun getDelegateSet(): DefaultDelegateSet {
        return pluginConfig.delegateSet
    }
}
