/*
 * Forwards a title click to the title view's item-click callback after auto-tracking, with no item
 * attached.
 */
package app.zennolio.clue.click

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.clue.view.HeroClueTitleView

/**
 * 标题点击监听器
 */
class TitleClickListener(
    private val titleView: HeroClueTitleView
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // Passes a null item and position -1, so receivers must handle a null item for this type.
        titleView.onItemClick?.onItemClick(null, -1, 30010)
    }
}
