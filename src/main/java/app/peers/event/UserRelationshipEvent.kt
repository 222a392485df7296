/*
 * Carries a user's uid together with their relationship object and numeric relationship code.
 */
package app.peers.event

import app.net.request.NetRequest
import com.ralsavex.zennolio.common.vo.RelationshipVo

class UserRelationshipEvent(
    val uid: String, val relationship: RelationshipVo,
    val relationshipCode: Int
) : NetRequest()
