/*
 * Writes the relationship code returned after an unfollow action into a feed item and rebinds that
 * item's row in the fragment's adapter. Its body matches FollowRelationshipUpdater, so a change to
 * how relationship codes are applied has to be made in both to keep them alike.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.vo.RelationshipVo

class UnFollowRelationshipUpdater(
    private val item: PeersDataVo,
    private val fragment: PeersFragment,
    private val position: Int
) : (RelationshipVo) -> Unit {
    override fun invoke(relationshipVo: RelationshipVo) {
        if (PatchProxy.proxy(arrayOf<Any>(relationshipVo), this, changeQuickRedirect, false, 8792, arrayOf<Class<*>?>(RelationshipVo::class.java), Void.TYPE).isSupported) {
            return
        }
        item.relationship = relationshipVo.attentionRelationCode
        // notifyItemChanged rebinds only this row, so position must still point at item when the
        // result arrives.
        fragment.mAdapter.notifyItemChanged(position)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
