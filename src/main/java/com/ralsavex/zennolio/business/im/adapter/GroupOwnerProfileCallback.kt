/*
 * When the user is granted permission, this callback opens the profile of the group's owner.
 * Before navigating, it records the group on the adapter through setNotifyId. A PatchProxy check
 * runs first and can take over the method.
 */
package com.ralsavex.zennolio.business.im.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo
import com.ralsavex.zennolio.util.CommonUtils

internal class GroupOwnerProfileCallback(private val vo: ChatGroupVo?, private val adapter: ChatGroupAdapter) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(
                arrayOf<Any>(grantedData),
                this,
                GroupOwnerProfileCallback.changeQuickRedirect,
                false,
                5263,
                arrayOf(UserPermissionGrantedVo2::class.java),
                Void.TYPE
            ).isSupported
        ) return
        super.onGranted(grantedData)
        // If the group, its owner or the owner's uid is null, the method returns before
        // setNotifyId and no profile opens.
        val uid = vo?.owner?.uid ?: return
        adapter.setNotifyId(vo)
        CommonUtils.jumpToUserDetailByUid(uid)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
