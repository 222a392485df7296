/*
 * Sends a tap on an area option row to the panel, which selects the province at that row.
 */
package app.filter.area.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.area.FilterItemAreaPanel

/**
 * @Description : 选项点击
 */
class AreaOptionItemClickListener(val panel: FilterItemAreaPanel) :
	BaseQuickAdapter.OnItemClickListener {

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
		// The adapter position is used directly as the province index.
		panel.selectProvince(position, true)
	}

}
