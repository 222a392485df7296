/*
 * Ignores both arguments, posts a sticky FollowEvent(1), then reloads mine data for belongUid
 * through the fragment's viewModel, which must be non-null or !! throws.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.common.vo.FollowVo
import lib.shared.app.business.mine.event.FollowEvent
import lib.shared.bus.core.dispatch.EventDispatcher

class MineFragmentInitViewClosure3x1(

        val fragment: MineFragment

) : Function2<Int, FollowVo?, Unit> {

    override fun invoke(state: Int, data: FollowVo?) {
        EventDispatcher.publishStickEvent(FollowEvent(1))
        fragment.viewModel!!.getMineData(fragment, fragment.belongUid)
    }
}
