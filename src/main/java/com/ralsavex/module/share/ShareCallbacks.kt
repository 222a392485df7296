/*
 * Offers several public names for delivering a share failure. Each one forwards the callback and
 * exception to postError. postError calls onError directly when already on the main thread and
 * otherwise posts it to a main-looper handler, so the callback always runs on the main thread.
 */
package com.ralsavex.module.share

import android.os.Handler
import android.os.Looper
import app.share2.ShareCallback

/**
 * Channels fail from worker threads; every failure reaches the callback on the main thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun postError(callback: ShareCallback, e: ShareException) {
    // On the main thread the call is made synchronously, before postError returns; from other
    // threads it runs later, in queue order.
    if (Looper.myLooper() == Looper.getMainLooper()) callback.onError(e) else mainHandler.post { callback.onError(e) }
}

fun ShareCallback.notifyError(e: ShareException) = postError(this, e)

@JvmName("notifyErrorTo")
fun notifyError(callback: ShareCallback, e: ShareException) = postError(callback, e)

fun ShareCallback.reportError(e: ShareException) = postError(this, e)

fun ShareCallback.dispatchFailure(e: ShareException) = postError(this, e)

fun ShareCallback.dispatchError(e: ShareException) = postError(this, e)

fun onError(callback: ShareCallback, e: ShareException) = postError(callback, e)

fun totalFail(callback: ShareCallback, e: ShareException) = postError(callback, e)

fun notifyShareFailed(callback: ShareCallback, e: ShareException) = postError(callback, e)
