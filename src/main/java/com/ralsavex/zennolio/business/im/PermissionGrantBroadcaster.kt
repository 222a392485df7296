/*
 * Permission listener that, after the default grant handling, gives the supplied Intent a fixed
 * action and sends it through LocalBroadcastManager. Only receivers inside this app process that
 * are registered for that action hear of the grant.
 */
package com.ralsavex.zennolio.business.im

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 发送权限申请结果的广播
 *
 */
class PermissionGrantBroadcaster(private val intent: Intent, private val context: Context) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf<Any>(grantedData), this, changeQuickRedirect, false, 5203, arrayOf(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onGranted(grantedData)
        // This changes the caller's own Intent object, so its extras go out with the broadcast and
        // the caller sees the new action afterwards.
        this.intent.setAction("action_conversation_item_click_permission_granted")
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(this.intent)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
