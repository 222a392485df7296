/*
 * Decides whether the feature is on for the logged-in user and applies that choice.
 * updateEnabledByUid checks login, the config and the uid against the config's uid list, then
 * calls setEnabled. setEnabled stores the flag, runs applyEnabledState and then persists the flag.
 * Turning on starts a battery subscription unless both the reading and the subscription are
 * already held. Turning off unsubscribes and clears both.
 */
package vellatia.config

import app.base.util.ServiceRegistry
import app.config.callback.LoginInfoService
import app.monitor.MonitorSwitches
import app.privacy.device.BatteryInfo
import app.privacy.device.Subscription
import app.base.util.ContextResources
import com.ralsavex.zennolio.vellatia.vo.VellatiaConfigVo
import com.ralsavex.module.privacy.information.Battery

object VellatiaManager {

    var config: VellatiaConfigVo? = null

    // Kept as a plain field so it does not clash with setEnabled(Boolean)
    @JvmField
    var enabled = false

    var subscription: Subscription? = null

    var batteryInfo: BatteryInfo? = null

    fun updateEnabledByUid() {
        val currentConfig = config

        if (!LoginInfoService.getInstance().isLoggedIn  || currentConfig == null) {
            setEnabled(false)
            return
        }

        val uid = LoginInfoService.getInstance().uid

        if (uid.isNullOrEmpty()) {
            setEnabled(false)
            return
        }

        // A null uid list counts as not listed, so the feature stays off.
        setEnabled(currentConfig.uidList?.contains(uid) == true)
    }

    fun applyEnabledState() {
        if (enabled) {
            val hasBatteryInfo = batteryInfo != null
            val hasSubscription = subscription != null

            if (!hasBatteryInfo || !hasSubscription) {
                // BatteryStatusListener fills batteryInfo and subscription once an update arrives.
                val context = (ServiceRegistry.contextResources as ContextResources).applicationContext
                Battery.subscribeBatteryStatus(context, BatteryStatusListener())
            }
        } else {
            try {
                // A failing unsubscribe is only logged, so both fields below are still cleared.
                subscription?.unsubscribe()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            batteryInfo = null
            subscription = null
        }

        MonitorSwitches.setEnabled(enabled)
        MonitorSwitches.setBatteryEnabled(enabled)
        MonitorSwitches.setConfigEnabled(enabled)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled

        applyEnabledState()

        ServiceRegistry.trueModeSwitch.putBoolean("vellatia_is_enable", enabled)
    }
}
