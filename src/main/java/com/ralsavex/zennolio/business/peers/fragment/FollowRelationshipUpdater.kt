/*
 * Copies the relationship code returned after a follow action into a feed item, then asks the
 * fragment's adapter to redraw that one row.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.vo.RelationshipVo

class FollowRelationshipUpdater(
    private val item: PeersDataVo,
    private val fragment: PeersFragment,
    private val position: Int
) : (RelationshipVo) -> Unit {
    override fun invoke(relationshipVo: RelationshipVo) {
        if (PatchProxy.proxy(arrayOf<Any>(relationshipVo), this, changeQuickRedirect, false, 8789, arrayOf<Class<*>?>(RelationshipVo::class.java), Void.TYPE).isSupported) {
            return
        }
        item.relationship = relationshipVo.attentionRelationCode
        // Only this row is rebound, so position must still index item in the adapter when the
        // result arrives.
        fragment.mAdapter.notifyItemChanged(position)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
