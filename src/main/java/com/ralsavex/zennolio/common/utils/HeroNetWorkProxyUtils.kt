package com.ralsavex.zennolio.common.utils

import android.content.Context
import app.service.adapter.ServiceRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The network engine's proxy switch, kept in preferences so it applies from the next process
 * start (the notice tells the user to restart).
 */
object HeroNetWorkProxyUtils {

    private const val PREFS_NAME = "hero_network_proxy"
    private const val KEY_PROXY = "engine_proxy"

    /** Flips the stored proxy switch and tells the user what changed. */
    fun setProxy() {
        val context = ServiceRegistry.getBaseService().context
        CoroutineScope(Dispatchers.IO).launch {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val proxy = prefs.getBoolean(KEY_PROXY, false)
            prefs.edit().putBoolean(KEY_PROXY, !proxy).commit()
            setProxyNotice(proxy)
        }
    }
}
