/*
 * Receives battery updates and stores the latest reading and its subscription on VellatiaManager,
 * which later uses them to unsubscribe.
 */
package vellatia.config

import app.privacy.device.BatteryListener
import app.privacy.device.Subscription

class BatteryStatusListener : BatteryListener {
    override fun onBatteryChanged(
        batteryInfo: app.privacy.device.BatteryInfo,
        subscription: Subscription
    ) {
        VellatiaManager.subscription = subscription
        VellatiaManager.batteryInfo = batteryInfo
    }
}
