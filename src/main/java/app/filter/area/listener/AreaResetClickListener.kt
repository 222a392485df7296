/*
 * Forwards a click on the area panel's reset control to the panel as the "reset" action.
 */
package app.filter.area.listener

import android.view.View
import com.ralsavex.zennolio.common.uilib.filter.panel.area.FilterItemAreaPanel

/**
 * @Description : 重置
 */
class AreaResetClickListener(val panel: FilterItemAreaPanel) :
	View.OnClickListener {

	override fun onClick(v: View?) {
		panel.onAction("reset")
	}

}
