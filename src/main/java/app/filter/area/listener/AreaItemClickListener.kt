/*
 * Sends a tap on an area list row to the panel, which selects the city at that row.
 */
package app.filter.area.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.area.FilterItemAreaPanel

/**
 * @Description : 地区点击监听
 */
class AreaItemClickListener(val panel: FilterItemAreaPanel) :
	BaseQuickAdapter.OnItemClickListener {

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
		// The adapter position is used directly as the city index.
		panel.selectCity(position, true)
	}

}
