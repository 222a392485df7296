/*
 * Forwards a click on a rank entry to the rank view's item-click callback with the entry and its
 * rank, after reporting the click to auto-tracking.
 */
package app.zennolio.clue.click

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.clue.view.HeroMineRankView
import com.ralsavex.zennolio.business.mine.vo.AddressRanklistVo

/**
 * 排行点击监听器
 */
class RankClickListener(
    private val rankView: HeroMineRankView,
    private val addressRank: AddressRanklistVo,
    private val rank: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // rank fills the position argument; nothing happens if the rank view has no callback set.
        rankView.onItemClick?.onItemClick(addressRank, rank, 30030)
    }
}
