/*
 * On click, reports to auto-tracking, then has the real-price view notify its item-click with the
 * bound record and a fixed type code.
 */
package app.zennolio.clue.click

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordInfoVo
import com.ralsavex.zennolio.business.clue.view.HeroRealPriceView
import app.callback.DataItem

/**
 * 实价子项点击监听器
 */
class RealPriceFirstClickListener(
    private val priceView: HeroRealPriceView,
    private val recordItem: DataItem
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // The cast throws ClassCastException unless recordItem is a HeroClueRecordInfoVo; by then
        // the tracking call has already run.
        priceView.notifyItemClick(recordItem as HeroClueRecordInfoVo, 30002)
    }
}
