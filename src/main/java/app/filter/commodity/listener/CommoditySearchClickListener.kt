/*
 * Opens the model search page through the router. It passes the panel's category ids and tab type
 * and sets request code 100.
 */
package app.filter.commodity.listener

import android.view.View
import app.router.Router
import app.router.module
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel

/**
 * @Description : 搜索
 */
class CommoditySearchClickListener(val panel: FilterItemCommodityPanel) :
	View.OnClickListener {

	override fun onClick(v: View?) {
		// Joins every category id in the adapter, not only the selected one, so ids a and b become
		// "a,b".
		val cateIds = panel.cateAdapter.data.joinToString(",") { it.id }
		val bus = Router.create()
		bus.module = "core"
		bus.page = "modelSearch"
		bus.action = "jump"
		val routeBus = bus.putString("key_cate_id_str", cateIds)
			.putInt("key_tab_type", panel.pageType.getTabType().value)
		// The request code is set on the bus returned by the put calls, before start.
		routeBus.requestCode = 100
		routeBus.start(panel.context)
	}


}
