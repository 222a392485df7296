/*
 * Callback taking a relationship result: it saves the returned attention code on the item and asks
 * the adapter to redraw that row's relation view from the same code.
 */
package com.ralsavex.zennolio.business.peers.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.vo.RelationshipVo

class UnfollowResultHandler(private val item: PeersDataVo, private val adapter: PeersAdapter, private val holder: BaseViewHolder) :
    (RelationshipVo) -> Unit {
    override fun invoke(relationshipVo: RelationshipVo) {
        // The item is updated before the view, so both hold the same code if the row is rebound.
        item.relationship = relationshipVo.attentionRelationCode
        adapter.setRelation(
            holder,
            relationshipVo.attentionRelationCode
        )
    }
}
