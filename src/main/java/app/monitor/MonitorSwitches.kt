package app.monitor

import app.global.GlobalState

/**
 * On/off switches of the performance monitor, set from the remote vellatia config. The main switch
 * drives the launch and page-launch tracing flags in [GlobalState.flags].
 */
object MonitorSwitches {
    @JvmStatic
    var isBatteryEnabled = false
        private set

    @JvmStatic
    var isConfigEnabled = false
        private set

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        GlobalState.flags.launchEnabled = enabled
        GlobalState.flags.pageLaunchEnabled = enabled
    }

    @JvmStatic
    fun setBatteryEnabled(enabled: Boolean) {
        isBatteryEnabled = enabled
    }

    @JvmStatic
    fun setConfigEnabled(enabled: Boolean) {
        isConfigEnabled = enabled
    }
}
