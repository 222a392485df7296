/*
 * A shared permission-result callback that ignores whether access was granted.
 */
package com.ralsavex.module.media.store.videocapture.txcloud

internal object VideoPermissionCallback : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        //do nothing
    }
}
