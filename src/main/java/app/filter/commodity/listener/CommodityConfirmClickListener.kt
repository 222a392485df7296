/*
 * On confirm, posts a reset event through SkuFilterEvents and then passes the "confirm" action to
 * the commodity panel.
 */
package app.filter.commodity.listener

import android.view.View
import app.filter.anim.SkuFilterEvents
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel

/**
 * @Description : 确认选择
 */
class CommodityConfirmClickListener(val panel: FilterItemCommodityPanel) :
	View.OnClickListener {

	override fun onClick(v: View?) {
		// The reset event is posted before the panel handles confirm.
		SkuFilterEvents.postReset()
		panel.onAction("confirm")
	}

}
