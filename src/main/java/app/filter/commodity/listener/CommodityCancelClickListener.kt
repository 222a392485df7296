/*
 * Forwards a click on the commodity panel's cancel control to the panel as the "cancel" action.
 */
package app.filter.commodity.listener

import android.view.View
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel

/**
 * @Description : 取消
 */
class CommodityCancelClickListener(val panel: FilterItemCommodityPanel) :
	View.OnClickListener {

	override fun onClick(v: View?) {
		panel.onAction("cancel")
	}

}
