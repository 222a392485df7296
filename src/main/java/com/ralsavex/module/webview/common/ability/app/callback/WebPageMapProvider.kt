/*
 * Creates a new, empty ArrayMap from Activity to a weakly held JsContainer on every invocation, so
 * separate calls never share a map.
 */
package com.ralsavex.module.webview.common.ability.app.callback

import android.app.Activity

import androidx.collection.ArrayMap

import jsbridge.ability.JsContainer

import java.lang.ref.WeakReference

object WebPageMapProvider :
    () -> ArrayMap<Activity, WeakReference<JsContainer>> {
    override fun invoke(): ArrayMap<Activity, WeakReference<JsContainer>> =
        ArrayMap<Activity, WeakReference<JsContainer>>()
}
