/*
 * When the user is granted permission, this callback marks the group on the adapter through
 * setNotifyId and then opens the group conversation for the group's id. A PatchProxy check runs
 * first and can replace the whole method.
 */
package com.ralsavex.zennolio.business.im.adapter

import app.ui.strings.ImSessionManager
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo

internal class GroupChatOpenCallback(private val vo: ChatGroupVo?, private val adapter: ChatGroupAdapter) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(
                arrayOf<Any>(grantedData),
                this,
                GroupChatOpenCallback.changeQuickRedirect,
                false,
                5261,
                arrayOf(UserPermissionGrantedVo2::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // Runs the parent listener's handling before this class's own steps.
        super.onGranted(grantedData)
        val chatId = vo?.id
        // A missing or empty group id returns before setNotifyId, so the adapter is left unchanged
        // and no screen opens.
        if (chatId.isNullOrEmpty()) {
            return
        }
        // The group is recorded on the adapter before the conversation screen is started.
        adapter.setNotifyId(vo)
        // Opens the group conversation screen for this group id
        ImSessionManager.startGroup(chatId)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
