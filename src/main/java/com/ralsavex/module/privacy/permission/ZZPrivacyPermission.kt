package com.ralsavex.module.privacy.permission

import androidx.fragment.app.FragmentActivity
import app.privacy.permission.event.PermissionDetailsCallback

/**
 * Entry of the scene permission requests: builds the block that reports each requested
 * permission's system and scene state to the callback once the request is over.
 */
object ZZPrivacyPermission {

    fun requestPermissionCallback(
        params: RequestParams,
        callback: PermissionDetailsCallback,
        activity: FragmentActivity
    ): () -> Unit {
        return RequestPermissionAction(params, callback, activity)
    }
}
