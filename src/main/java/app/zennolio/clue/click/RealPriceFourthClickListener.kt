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

class RealPriceFourthClickListener(
    private val priceView: HeroRealPriceView,
    private val recordItem: DataItem
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // Sends 30008, while the first, second and third listeners send 30002; the cast throws
        // ClassCastException for any other DataItem.
        priceView.notifyItemClick(recordItem as HeroClueRecordInfoVo, 30008)
    }
}
