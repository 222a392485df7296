/*
 * On reset, posts a reset event through SkuFilterEvents and then passes the "reset" action to the
 * commodity panel.
 */
package app.filter.commodity.listener

import android.view.View
import app.filter.anim.SkuFilterEvents
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel

/**
 * @Description : 重置
 */
class CommodityResetClickListener(val panel: FilterItemCommodityPanel) :
	View.OnClickListener {

	override fun onClick(v: View?) {
		SkuFilterEvents.postReset()
		panel.onAction("reset")
	}

}
