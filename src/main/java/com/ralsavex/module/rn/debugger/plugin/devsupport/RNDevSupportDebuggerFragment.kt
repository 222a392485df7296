/*
 * Builds the dev-support panel for the React Native container held by the plugin. It reads the
 * container's dev support manager and, only when that manager's settings are DevInternalSettings,
 * shows the packager host and a bundle URL derived from it, and wires the action buttons and
 * setting switches. Each control writes straight back to the manager or settings, so the fragment
 * keeps no state of its own and the view shows values as of its creation.
 */
package com.ralsavex.module.rn.debugger.plugin.devsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.devsupport.DevInternalSettings
import com.ralsavex.module.rn.debugger.databinding.RnDebuggerFragmentDevSupportBinding
import com.ralsavex.module.rn.debugger.plugin.IWebDebuggerFragment
import debugger.plugin.devsupport.DevSupportPlugin

/**
 * Description: debugger RN 开发支持插件，显示子页面
 */
class RNDevSupportDebuggerFragment(plugin: DevSupportPlugin) :
    IWebDebuggerFragment(plugin) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = RnDebuggerFragmentDevSupportBinding.inflate(inflater, container, false)

        val manager = plugin.rnContainer.devSupportManager
        // A null manager or settings of another type both end up null here, which sends every
        // later branch down the disabled path.
        val internalSettings = manager?.devSettings as? DevInternalSettings

        // Checked only when a manager exists and reports dev support on; a null manager shows the
        // switch as off.
        binding.switchDevSupport.isChecked = manager?.devSupportEnabled == true

        if (internalSettings != null) {
            // Any exception while reading the host, or a null host, falls back to an empty string,
            // so the text fields never show null.
            val devHost = runCatching {
                internalSettings.packagerConnectionSettings.debugServerHost ?: ""
            }.getOrDefault("").ifEmpty { "" }
            binding.devServerHostValue.text = devHost
            binding.devBundleUrlValue.text = if (devHost.isNotEmpty()) {
                "http://$devHost/index.bundle?platform=android&dev=true&minify=false"
            } else {
                ""
            }
        } else {
            binding.devServerHostValue.text = ""
            binding.devBundleUrlValue.text = ""
        }

        // The listener is attached after the initial checked state is set, so filling in the
        // switch does not write the value back to the manager.
        binding.switchDevSupport.setOnCheckedChangeListener { _, isChecked ->
            manager?.devSupportEnabled = isChecked
        }

        // internalSettings is non-null only when manager is non-null, so the manager calls inside
        // this block always reach a manager.
        if (internalSettings != null) {
            // Dev actions are only wired up when the dev settings are available
            binding.devOpenMenuBtn.setOnClickListener {
                manager?.showDevOptionsDialog()
            }
            binding.devReloadJsBtn.setOnClickListener {
                manager?.handleReloadJS()
            }
            binding.devToggleInspectorBtn.setOnClickListener {
                manager?.toggleElementInspector()
            }

            // Each switch is given its current value before its listener is attached, so only user
            // taps change the settings.
            binding.switchJsDev.isChecked = internalSettings.isJSDevModeEnabled
            binding.switchJsDev.setOnCheckedChangeListener { _, isChecked ->
                internalSettings.setJSDevModeEnabled(isChecked)
            }

            binding.switchHmr.isChecked = internalSettings.isHotModuleReplacementEnabled
            binding.switchHmr.setOnCheckedChangeListener { _, isChecked ->
                internalSettings.setHotModuleReplacementEnabled(isChecked)
            }

            binding.switchRemoteDebug.isChecked = internalSettings.isRemoteJSDebugEnabled
            binding.switchRemoteDebug.setOnCheckedChangeListener { _, isChecked ->
                internalSettings.setRemoteJSDebugEnabled(isChecked)
            }

            binding.switchFps.isChecked = internalSettings.isFpsDebugEnabled
            binding.switchFps.setOnCheckedChangeListener { _, isChecked ->
                internalSettings.setFpsDebugEnabled(isChecked)
            }
        } else {
            // With no usable settings, the switches stay visible but cannot be toggled, and the
            // buttons get no click handlers.
            binding.switchJsDev.isEnabled = false
            binding.switchHmr.isEnabled = false
            binding.switchRemoteDebug.isEnabled = false
            binding.switchFps.isEnabled = false
        }

        return binding.root
    }
}
