/*
 * Permission listener that, once granted, builds a route to the core module's userDetail page. It
 * tags the route with the target uid, whether that uid is the signed-in user, the fragment's
 * keyword, and the card's type and position, then jumps from the row's context.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.config.callback.LoginInfoService
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2 as UserPermissionGrantedVo
import app.router2.RouteDispatcher
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class UserDetailJumper(private val vo: PeersDataVo, private val adapter: PeersAdapter, private val holder: BaseViewHolder) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo) {
        super.onGranted(grantedData)
        RouteDispatcher.newBus().apply {
            moduleName = "core"
            targetPath = "userDetail"
            tradeline = "jump"
            // arg_status is "1" only when the logged-in uid equals the item's uid, and "0"
            // otherwise.
            putString("arg_status", if (LoginInfoService.getInstance().uid == vo.uid) "1" else "0")
            putString("targetUid", vo.uid)
            putString("higerfromkeyword", adapter.mFragment.getLegoParams()["keyWord"])
            // A contentType of 1 maps to "1"; any other value, null included, maps to "2".
            putString("higerfromcardattribute", if (vo.contentType == 1) "1" else "2")
            putString("higerfromcardtype", "2")
            // adapterPosition is read at jump time, so it reflects the row's current place in the
            // list.
            putInt("higerfromcardindex", holder.adapterPosition)
            jumpFromContext(holder.itemView.context);
        };
    }
}
