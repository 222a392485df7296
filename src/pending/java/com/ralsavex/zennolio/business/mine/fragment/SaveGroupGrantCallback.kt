/*
 * After the permission is granted, routes the chat-group fragment to the save-group page built
 * from a fixed route string, then flags the fragment for refresh. Base listener handling runs
 * before either step.
 */
package com.ralsavex.zennolio.business.mine.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SaveGroupGrantCallback(
    private val fragment: MineChatGroupFragment
) : DefaultPermissionResultListener() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf(grantedData), this, changeQuickRedirect, false, 7503,
                arrayOf(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) return
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString("https://m.shop.example/u/hunter_m_hero/group-chat/save-group?needHideHead=1")
            .injectFragment(fragment)
        // needRefresh is set right after the route is dispatched, and it is set only on this
        // granted path. The fragment decides when to act on the flag.
        fragment.needRefresh = true
    }
}
