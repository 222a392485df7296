/*
 * Callback taking a relationship result: it stores the new attention code on the item and has the
 * adapter redraw the row's relation state from that code.
 */
package com.ralsavex.zennolio.business.peers.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.vo.RelationshipVo

class FollowResultHandler(private val item: PeersDataVo, private val adapter: PeersAdapter, private val holder: BaseViewHolder) :
    (RelationshipVo) -> Unit {
    override fun invoke(relationshipVo: RelationshipVo) {
        // Writing the item first means a later rebind of this row shows the same code.
        item.relationship = relationshipVo.attentionRelationCode
        adapter.setRelation(
            holder,
            relationshipVo.attentionRelationCode
        )
    }
}
