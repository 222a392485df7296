/*
 * Permission listener that, once granted, forwards a thumb toggle for the item to the adapter's
 * listener, passing the inverse of the current isThumb state and the row's position.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2 as UserPermissionGrantedVo
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class ThumbClickListener(private val vo: PeersDataVo,
    private val adapter: PeersAdapter,
    private val holder: BaseViewHolder) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo) {
        super.onGranted(grantedData)
        vo.contentId?.let {
            // A null or empty contentId, or a null mListener, means nothing is sent.
            if (it.isNotEmpty()) {
                adapter.mListener?.onPeersClick(it, !vo.isThumb, holder.adapterPosition);
            }
        };
    }
}
