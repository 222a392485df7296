/*
 * Permission callback that, once access is granted, opens the home page of the user who posted a
 * goods item. It tells the router whether that user is the logged-in account, and passes the
 * fragment's tracking parameters and search id.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import lib.base.account.core.session.LoginManager
import app.permission.callback.DefaultPermissionResultListener as PermissionCallback
import app.permission.model.UserPermissionGrantedVo2 as GrantedData
import lib.base.app.user.UserHomeRouter

class TrackUserClickAction(private val vo: MineGoodsItemVo, private val fragment: PeersGoodsSearchResultFragment) : PermissionCallback() {
    override fun onGranted(grantedData: GrantedData) {
        if (PatchProxy.proxy(arrayOf<Any?>(grantedData), this, changeQuickRedirect, false, 4317, arrayOf<Class<*>>(GrantedData::class.java), Void.TYPE).isSupported) {
            return
        }
        // The base listener's onGranted runs before any navigation.
        super.onGranted(grantedData)
        // Nothing opens when the item has no user info or its uid is null.
        vo.userInfo?.uid?.let { uid ->
            val isSelf = vo.userInfo?.uid == LoginManager.getInstance().currentUid()
            UserHomeRouter.open(uid, isSelf, fragment.legoParams, "25", fragment.mSearchID)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
