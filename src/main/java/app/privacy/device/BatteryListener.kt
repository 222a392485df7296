/*
 * Callback that receives a BatteryInfo together with a Subscription.
 */
package app.privacy.device

interface BatteryListener {
    fun onBatteryChanged(status: BatteryInfo, subscription: Subscription)
}
