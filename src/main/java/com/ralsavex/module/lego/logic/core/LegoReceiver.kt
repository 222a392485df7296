/*
 * Listens for connectivity-change broadcasts and, when the active network is connected, asks every
 * registered LegoClient to send log 24. Intents with no action or any other action are ignored.
 */
package com.ralsavex.module.lego.logic.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import lego.log.Logger2

class LegoReceiver : BroadcastReceiver() {
    private val tag: String = Logger2.classTag(LegoReceiver::class.java)

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        if (TextUtils.isEmpty(action)) {
            return
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
            updateNetWorkState(context)
        }
    }


    private fun updateNetWorkState(context: Context) {
        val connectivityManager = context.getSystemService("connectivity")
        // Any exception while querying the network or notifying clients is caught and dropped, so
        // it does not escape onReceive.
        kotlin.runCatching {
            (connectivityManager as? ConnectivityManager)?.activeNetworkInfo?.takeIf { it.isConnected }?.run {
                LegoClient.getClients().forEach {
                    // 可连接 有网络
                    it.sendLog(24)
                }
            }
        }
    }
}
