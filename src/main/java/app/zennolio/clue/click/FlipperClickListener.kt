/*
 * Forwards a click on a flipper child to the flipper's item-click callback with the record and
 * position bound at construction, after reporting the click to auto-tracking.
 */
package app.zennolio.clue.click

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.clue.view.HeroClueFlipperView
import app.callback.DataItem

/**
 * ViewFlipper点击监听器
 */
class FlipperClickListener(
    private val flipperView: HeroClueFlipperView,
    private val recordItem: DataItem,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // The stored position is sent, not one read from the clicked view, so each child needs its
        // own listener instance.
        flipperView.onItemClick?.onItemClick(recordItem, position, 30006)
    }
}
