/*
 * A runnable that smoothly scrolls a list so that one adapter position ends up centred. It uses a
 * centring scroller built from the panel's context.
 */
package app.filter.commodity.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.HeroCenterSmoothScroller

/**
 * @Description : 平滑滚动，使指定位置居中
 */
class CenterScrollRunnable(
	val recyclerView: RecyclerView,
	val panel: FilterItemCommodityPanel,
	val position: Int
) : Runnable {

	override fun run() {
		// Returns without scrolling when the layout manager is missing or is not a
		// LinearLayoutManager.
		val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
		val linearSmoothScroller = HeroCenterSmoothScroller(panel.context).apply {
			// The target position must be set before startSmoothScroll runs.
			targetPosition = position
		}
		layoutManager.startSmoothScroll(linearSmoothScroller)
	}

}
