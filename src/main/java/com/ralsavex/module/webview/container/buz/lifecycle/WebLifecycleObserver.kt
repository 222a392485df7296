package com.ralsavex.module.webview.container.buz.lifecycle

/**
 * Follows the lifecycle of one web container: the owner calls the method of each event as the
 * container's host passes through it.
 */
interface WebLifecycleObserver {
    fun onCreate()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
