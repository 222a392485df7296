/*
 * Returns a new, empty mutable map from Activity to Int each time it is invoked.
 */
package com.ralsavex.module.webview.common.ability.app.callback

import android.app.Activity

object ActivityStacksProvider :
    () -> Map<Activity, Int> {
    override fun invoke(): MutableMap<Activity, Int> {
        return mutableMapOf()
    }
}
