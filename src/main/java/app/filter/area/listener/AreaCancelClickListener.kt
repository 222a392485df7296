/*
 * Forwards a click on the area panel's cancel control to the panel as the "cancel" action.
 */
package app.filter.area.listener

import android.view.View
import com.ralsavex.zennolio.common.uilib.filter.panel.area.FilterItemAreaPanel

/**
 * @Description : 面板取消
 */
class AreaCancelClickListener(val panel: FilterItemAreaPanel) :
	View.OnClickListener {

	override fun onClick(v: View?) {
		panel.onAction("cancel")
	}

}
