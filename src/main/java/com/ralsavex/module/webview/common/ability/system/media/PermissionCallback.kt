/*
 * Adapts a Kotlin lambda to the permission library's ResultCallback, passing the granted flag
 * straight through.
 */
package com.ralsavex.module.webview.common.ability.system.media

import app.privacy.permission.event.ResultCallback

internal class PermissionCallback(private val callback: (Boolean) -> Unit) : ResultCallback<Boolean> {
    override fun onResult(granted: Boolean) {
        callback(granted)
    }
}
