/*
 * Shares one ACTION_BATTERY_CHANGED receiver among many subscribers. subscribeBatteryStatus stores
 * each listener under a new subscription and registers the receiver on the application context
 * when needed. For each broadcast, onReceive builds one BatteryInfo and passes it to every stored
 * listener together with its subscription. The listener map, flag and context are public fields,
 * so other code can change them.
 */
package com.ralsavex.module.privacy.information

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.privacy.device.BatteryInfo
import app.privacy.device.BatteryListener
import app.privacy.device.BatterySubscription
import app.privacy.device.Subscription
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 电池状态订阅：第一个订阅注册系统广播，每次电量变化通知所有订阅者
 */
object Battery {

    /**
     * A concurrent map, so a broadcast can iterate while subscribers are added or removed on other
     * threads without a ConcurrentModificationException.
     */
    @JvmField
    val listeners: MutableMap<Subscription, BatteryListener> = ConcurrentHashMap()

    @JvmField
    val registered = AtomicBoolean(false)

    /**
     * The context the receiver was last registered on; it is the application context whenever that
     * is not null.
     */
    @JvmField
    var context: Context? = null

    @JvmField
    val batteryBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // Missing extras read as -1. Charging is true for both CHARGING and FULL, so a full
            // battery on the charger still reports charging.
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val info = BatteryInfo(
                intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1),
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1),
                status,
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            )
            listeners.forEach { (subscription, listener) -> listener.onBatteryChanged(info, subscription) }
        }
    }

    @JvmStatic
    fun subscribeBatteryStatus(context: Context, listener: BatteryListener): Subscription {
        val subscription = BatterySubscription()
        // Checked before the put, so it is true only when the new subscriber will be the only one.
        val first = listeners.isEmpty()
        listeners[subscription] = listener
        // BatterySubscription unregisters the receiver with the last listener and leaves the flag
        // set, so the first new listener registers it again.
        if (!registered.getAndSet(true) || first) {
            val app = context.applicationContext ?: context
            this.context = app
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state to
            // onReceive right away.
            app.registerReceiver(batteryBroadcastReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }
        return subscription
    }
}
