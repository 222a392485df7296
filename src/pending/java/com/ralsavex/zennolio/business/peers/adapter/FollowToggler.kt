/*
 * Permission listener that, once granted, chooses between the adapter's unfollow and follow
 * handlers based on the item's current relationship code.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2 as UserPermissionGrantedVo
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.util.CommonUtils

class FollowToggler(
    private val vo: PeersDataVo,
    private val adapter: PeersAdapter,
    private val holder: BaseViewHolder
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo) {
        super.onGranted(grantedData)
        // A null relationship does nothing at all: neither handler runs.
        vo.relationship?.let {
            // A code that CommonUtils treats as non-zero leads to the unfollow handler; any other
            // code leads to the follow handler.
            if (CommonUtils.isNonZeroCode(it)) {
                //取关
                adapter.onUnFollowClick(holder, vo);
            } else {
                //关注
                adapter.onFollowClick(holder, vo);
            }
        };
    }
}
