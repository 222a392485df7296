/*
 * A permission listener that, once permission is granted, opens the user page of the goods item's
 * owner. It keeps the item and the fragment. It passes whether the uid belongs to the current
 * session, the fragment's track params, "25" and the fragment's searchId.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import lib.base.account.login.session.UserSession
import app.permission.callback.DefaultPermissionResultListener as PermissionCallback
import app.permission.model.UserPermissionGrantedVo2 as GrantedData
import lib.base.module.user.UserPageNavigator

class PeersGoodsSearchResultGrantedCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: PeersGoodsSearchResultFragment
) : PermissionCallback() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onGranted(grantedData: GrantedData) {
        if (PatchProxy.proxy(arrayOf(grantedData), this, changeQuickRedirect, false, 4859, arrayOf(
                GrantedData::class.java
            ), Void.TYPE).isSupported
        ) return
        // The superclass handling runs first, before the user page is opened.
        super.onGranted(grantedData)
        // If userInfo or uid is null, nothing opens. The second argument is true only when the uid
        // equals UserSession's current uid.
        vo.userInfo?.uid?.let { uid ->
            UserPageNavigator.open(
                uid, uid == UserSession.getInstance().getUid(),
                fragment.buildTrackParams(),
                "25",
                fragment.searchId
            )
        }
    }
}
