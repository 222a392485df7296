/*
 * Handles taps on the filter icon, which toggles between selected and unselected states. Each tap
 * records the click for tracking and flips the icon's selected flag. When the icon becomes
 * selected, it reports the currently selected series with SERIES_ARROW. Finally it calls
 * updateFilterIcon.
 */
package app.filter.commodity.listener

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel
import com.ralsavex.zennolio.common.uilib.filter.vo.SeriesSort

/**
 * 品牌型号的特数点击事件放在此处-展开、收缩
 */
internal class FilterIconClickListener(private val panel: FilterItemCommodityPanel) : View.OnClickListener {

    override fun onClick(v: View) {
        AutoTrackClick.autoTrackOnClick(v)
        with(panel) {
            //点击展开、收缩图标
            binding.filterIcon.run { isSelected = !isSelected }
            //图标选中时上报当前选中的系列
            if (seriesAdapter.data.isNotEmpty() && binding.filterIcon.isSelected) {
                // indexOfFirst gives -1 when no series is marked selected, and nothing is reported
                // then.
                val selectedIndex = seriesAdapter.data.indexOfFirst { it.selected }
                if (selectedIndex >= 0) {
                    reportSeriesSwitch(
                        seriesAdapter.data[selectedIndex],
                        SeriesSort.SERIES_ARROW
                    )
                }
            }
            // This runs after the flip, so it sees the new selected state.
            updateFilterIcon()
        }
    }

}
