/*
 * Takes only the FollowVo and ignores it. It clears the fragment's loading state, posts a sticky
 * FollowEvent(1), then reloads mine data.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.common.vo.FollowVo
import lib.shared.app.business.mine.event.FollowEvent
import lib.shared.bus.core.dispatch.EventDispatcher

class MineFragmentInitViewClosure3x2(

        val fragment: MineFragment

) : Function1<FollowVo?, Unit> {

    override fun invoke(data: FollowVo?) {
        fragment.setLoading(false)
        EventDispatcher.publishStickEvent(FollowEvent(1))
        // viewModel must be set by now, or !! throws.
        fragment.viewModel!!.getMineData(fragment, fragment.belongUid)
    }
}
