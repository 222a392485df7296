/*
 * Applies a MessageCountVo to the fragment's three badges. For each of follow, reliable and vote,
 * it sets the matching count description as the text and shows the badge only when that text is
 * non-empty. Being a (MessageCountVo) -> Unit, it can be passed wherever that function type is
 * expected.
 */
package com.ralsavex.zennolio.business.im

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.im.vo.MessageCountVo

internal class BadgeCountUpdater(private val fragment: IMFragment) :
    (MessageCountVo) -> Unit {
    override fun invoke(it: MessageCountVo) {
        // When a Robust patch in changeQuickRedirect supports this call, the patch runs instead
        // and the badges are left untouched.
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 5194, arrayOf(MessageCountVo::class.java), Void.TYPE).isSupported) {
            return
        }
        this.fragment.getMBinding().actionFollowBadge.text = it.getAttentionCountDesc()
        val actionFollowBadge = this.fragment.getMBinding().actionFollowBadge
        // An empty description hides the badge instead of showing an empty bubble.
        actionFollowBadge.visibility = if (it.getAttentionCountDesc().length > 0) View.VISIBLE else View.GONE
        this.fragment.getMBinding().actionReliableBadge.text = it.getReliableAndFraternityAuthCountDesc()
        val actionReliableBadge = this.fragment.getMBinding().actionReliableBadge
        actionReliableBadge.visibility = if (it.getReliableAndFraternityAuthCountDesc().length > 0) View.VISIBLE else View.GONE
        this.fragment.getMBinding().actionVoteBadge.text = it.getApproveAndReplyCountDesc()
        val actionVoteBadge = this.fragment.getMBinding().actionVoteBadge
        actionVoteBadge.visibility = if (it.getApproveAndReplyCountDesc().length > 0) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
