/*
 * Applies a tap in the model list to the panel's model adapter, choosing the change by the row's
 * item type, then refreshes the panel's adapters.
 */
package app.filter.commodity.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.ModelAdapter

/**
 * @Description : 型号点击
 */
class CommodityModelItemClickListener(val panel: FilterItemCommodityPanel) :
	BaseQuickAdapter.OnItemClickListener {

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
		// Rows are read from panel.modelAdapter, not from the adapter argument of the callback.
		val entity = panel.modelAdapter.data[position] as ModelAdapter.ItemEntity
		// Item types other than 0, 2 and 3 change nothing and trigger no refresh.
		when (entity.itemType) {
			0 -> {
				panel.modelAdapter.selectAll()
				panel.notifyAdaptersChanged()
			}
			2 -> {
				panel.modelAdapter.selectModelAll(position)
				panel.notifyAdaptersChanged()
			}
			3 -> {
				panel.modelAdapter.selectModel(position)
				panel.notifyAdaptersChanged()
			}
		}
	}

}
