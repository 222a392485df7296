/*
 * Removes this subscription from the shared Battery listener map. When the map is empty, it also
 * unregisters the battery broadcast receiver.
 */
package app.privacy.device

import com.ralsavex.module.privacy.information.Battery

class BatterySubscription : Subscription {
    override fun unsubscribe() {
        val b = Battery
        b.listeners.remove(this)
        // compareAndSet(true, false) lets only one caller flip the flag, so the receiver is
        // unregistered at most once.
        if (b.listeners.isEmpty() && b.context != null && b.registered.compareAndSet(true, false)) {
            b.context!!.unregisterReceiver(b.batteryBroadcastReceiver)
        }
    }

    override fun isUnsubscribed(): Boolean {
        return !Battery.listeners.containsKey(this)
    }
}
