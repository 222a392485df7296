/*
 * Permission listener that, once granted, hands the item to the adapter's jumpDetail with the code
 * 1002 and the row's current adapter position.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2 as UserPermissionGrantedVo
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class ContentDetailJumper(private val adapter: PeersAdapter, private val vo: PeersDataVo, private val holder: BaseViewHolder) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo) {
        super.onGranted(grantedData)
        // adapterPosition is read at grant time, not at construction, so it reflects any shifts in
        // the list made in between.
        adapter.jumpDetail(
            vo,
            1002,
            holder.adapterPosition
        )
    }
}
