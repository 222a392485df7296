/*
 * Forwards a click on a record to the record view's item-click callback with the bound item, after
 * auto-tracking the click.
 */
package app.zennolio.clue.click

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.clue.view.HeroClueRecordView
import app.callback.DataItem

/**
 * 记录点击监听器
 */
class RecordClickListener(
    private val recordView: HeroClueRecordView,
    private val recordItem: DataItem
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // Position is always -1; if the record view has no callback set, the click is only
        // tracked.
        recordView.onItemClick?.onItemClick(recordItem, -1, 30002)
    }
}
